/*
 * Wires the eight views of a SceneTeachLiveAdapter live-item holder to their layout ids and clears
 * them again through the ButterKnife Unbinder contract. The constructor looks up each id in the
 * given root view and casts it to the field's type. unbind later sets the same fields to null, so
 * the holder no longer refers to the views.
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

public class SceneTeachLiveAdapter$LiveViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected
   * and rejected.
   */
  private SceneTeachLiveAdapter.LiveViewHolder target;

  public SceneTeachLiveAdapter$LiveViewHolder_ViewBinding(SceneTeachLiveAdapter.LiveViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source lacks the id or the view
    // has another type, so the card layout must contain all eight ids.
    target.rlLlzITopAll = Utils.findRequiredViewAsType(source, R.id.rl_llzI_topAll, "field 'rlLlzITopAll'", RelativeLayout.class);
    target.rlLLzITitle = Utils.findRequiredViewAsType(source, R.id.rl_llzI_title, "field 'rlLLzITitle'", LinearLayout.class);
    target.rivLLzILivePic = Utils.findRequiredViewAsType(source, R.id.riv_llzI_livePic, "field 'rivLLzILivePic'", ImageView.class);
    target.tvLLzICourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_llzI_courseTitle, "field 'tvLLzICourseTitle'", TextView.class);
    target.tvLlzIAuthor = Utils.findRequiredViewAsType(source, R.id.tv_llzI_courseAuthor, "field 'tvLlzIAuthor'", TextView.class);
    target.tvLlzIFeiYong = Utils.findRequiredViewAsType(source, R.id.tv_llzI_feiYong, "field 'tvLlzIFeiYong'", TextView.class);
    target.tvLlzIJxLx = Utils.findRequiredViewAsType(source, R.id.tv_llzI_jxLx, "field 'tvLlzIJxLx'", TextView.class);
    target.tvLlzIStudyPerson = Utils.findRequiredViewAsType(source, R.id.tv_llzI_studyPerson, "field 'tvLlzIStudyPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneTeachLiveAdapter.LiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLlzITopAll = null;
    target.rlLLzITitle = null;
    target.rivLLzILivePic = null;
    target.tvLLzICourseTitle = null;
    target.tvLlzIAuthor = null;
    target.tvLlzIFeiYong = null;
    target.tvLlzIJxLx = null;
    target.tvLlzIStudyPerson = null;
  }
}
