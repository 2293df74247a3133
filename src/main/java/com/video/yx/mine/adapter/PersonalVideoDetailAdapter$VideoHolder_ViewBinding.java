/*
 * Connects the views of one PersonalVideoDetailAdapter row to the fields of its VideoHolder, and
 * later clears them. The constructor looks up each id in the row view and assigns it to the holder
 * field. It fails at once if an id is absent or its view has another type. unbind nulls the same
 * fields so the holder stops referencing the views. The constructor must run before any field is
 * read, and unbind may run only once.
 */
package com.video.yx.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.video.yx.R;
import com.video.yx.view.TagTextView;
import com.video.yx.zixing.view.Love;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PersonalVideoDetailAdapter$VideoHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings were already
   * released.
   */
  private PersonalVideoDetailAdapter.VideoHolder target;

  @UiThread
  public PersonalVideoDetailAdapter$VideoHolder_ViewBinding(final PersonalVideoDetailAdapter.VideoHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error ButterKnife raises when the lookup fails. A
    // bad layout therefore shows up at bind time, not later as a NullPointerException in
    // onBindViewHolder.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb_, "field 'thumb'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", ImageView.class);
    target.menuAdd = Utils.findRequiredViewAsType(source, R.id.menu_add, "field 'menuAdd'", RelativeLayout.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.menu_add_iv, "field 'addIv'", ImageView.class);
    target.addedIv = Utils.findRequiredViewAsType(source, R.id.menu_added_iv, "field 'addedIv'", ImageView.class);
    target.layoutThumb = Utils.findRequiredViewAsType(source, R.id.layout_thumb, "field 'layoutThumb'", LinearLayout.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvThumb = Utils.findRequiredViewAsType(source, R.id.tv_thumb, "field 'tvThumb'", TextView.class);
    target.commend = Utils.findRequiredViewAsType(source, R.id.layout_commend, "field 'commend'", LinearLayout.class);
    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.layoutReward = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'layoutReward'", LinearLayout.class);
    target.layoutJuBao = Utils.findRequiredViewAsType(source, R.id.layout_juBao, "field 'layoutJuBao'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'content'", RelativeLayout.class);
    // Love and TagTextView are app view classes, and the type check applies to them just as it
    // does to platform views.
    target.love = Utils.findRequiredViewAsType(source, R.id.love, "field 'love'", Love.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.name, "field 'nickname'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TagTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalVideoDetailAdapter.VideoHolder target = this.target;
    // A second call throws instead of passing silently, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so this binding keeps no reference to the holder once unbind
    // returns.
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order. A field added to
    // one list must also be added to the other.
    target.thumb = null;
    target.info = null;
    target.menuAdd = null;
    target.addIv = null;
    target.addedIv = null;
    target.layoutThumb = null;
    target.ivThumb = null;
    target.tvThumb = null;
    target.commend = null;
    target.tvCommend = null;
    target.layoutShare = null;
    target.tvShare = null;
    target.layoutReward = null;
    target.layoutJuBao = null;
    target.content = null;
    target.love = null;
    target.nickname = null;
    target.tvTitle = null;
  }
}
