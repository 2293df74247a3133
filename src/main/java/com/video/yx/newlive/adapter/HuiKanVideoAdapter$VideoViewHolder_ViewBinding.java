/*
 * Links the nine view fields of HuiKanVideoAdapter.VideoViewHolder to views found by id under the
 * row's root view, and releases them on unbind. The constructor sets every field before returning,
 * so the holder can be used as soon as construction ends. After unbind the fields are null and
 * this binding cannot be used again.
 */
package com.video.yx.newlive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class HuiKanVideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private HuiKanVideoAdapter.VideoViewHolder target;

  /**
   * Utils.findRequiredViewAsType looks up each id in source and casts the result. A missing id
   * makes ButterKnife throw with the field named in its message, so the item layout must define
   * all nine ids.
   */
  public HuiKanVideoAdapter$VideoViewHolder_ViewBinding(HuiKanVideoAdapter.VideoViewHolder target, View source) {
    this.target = target;

    target.rlLlvIHuiKanTopAll = Utils.findRequiredViewAsType(source, R.id.rl_llVI_huiKanTopAll, "field 'rlLlvIHuiKanTopAll'", RelativeLayout.class);
    target.rll_LlVI_Title = Utils.findRequiredViewAsType(source, R.id.rl_llVI_title, "field 'rll_LlVI_Title'", LinearLayout.class);
    target.riv_llVI_videoPic = Utils.findRequiredViewAsType(source, R.id.riv_llVI_videoPic, "field 'riv_llVI_videoPic'", ImageView.class);
    target.tv_LlVI_CourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_llVI_courseTitle, "field 'tv_LlVI_CourseTitle'", TextView.class);
    target.tv_LlVI_Author = Utils.findRequiredViewAsType(source, R.id.tv_llVI_courseAuthor, "field 'tv_LlVI_Author'", TextView.class);
    target.tv_LlVI_FeiYong = Utils.findRequiredViewAsType(source, R.id.tv_llVI_feiYong, "field 'tv_LlVI_FeiYong'", TextView.class);
    target.tv_LlVI_JxLx = Utils.findRequiredViewAsType(source, R.id.tv_llVI_jxLx, "field 'tv_LlVI_JxLx'", TextView.class);
    target.tv_LlVI_StudyPerson = Utils.findRequiredViewAsType(source, R.id.tv_llVI_studyPerson, "field 'tv_LlVI_StudyPerson'", TextView.class);
    target.tv_LlVI_huiKan = Utils.findRequiredViewAsType(source, R.id.tv_llVI_huiKan, "field 'tv_LlVI_huiKan'", TextView.class);
  }

  @Override
  public void unbind() {
    HuiKanVideoAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.rlLlvIHuiKanTopAll = null;
    target.rll_LlVI_Title = null;
    target.riv_llVI_videoPic = null;
    target.tv_LlVI_CourseTitle = null;
    target.tv_LlVI_Author = null;
    target.tv_LlVI_FeiYong = null;
    target.tv_LlVI_JxLx = null;
    target.tv_LlVI_StudyPerson = null;
    target.tv_LlVI_huiKan = null;
  }
}
