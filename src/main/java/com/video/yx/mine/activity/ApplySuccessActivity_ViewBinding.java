/*
 * Looks up three required views of ApplySuccessActivity by id inside a root view, stores them in
 * the activity's fields, and sets those fields back to null on unbind. The one-argument
 * constructor searches the window's decor view.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  private ApplySuccessActivity target;

  public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target, View source) {
    this.target = target;

    target.mIvAscBBack = Utils.findRequiredViewAsType(source, R.id.iv_ascB_back, "field 'mIvAscBBack'", ImageView.class);
    target.mTvAscBTitle = Utils.findRequiredViewAsType(source, R.id.tv_ascB_title, "field 'mTvAscBTitle'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplySuccessActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAscBBack = null;
    target.mTvAscBTitle = null;
    target.tv_sure = null;
  }
}
