/*
 * Binds the img SubsamplingScaleImageView of a MarkDetailIconAdapter row holder and sets it back
 * to null on unbind().
 */
package com.video.yx.mark.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.video.yx.R;

public class MarkDetailIconAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private MarkDetailIconAdapter.HelpViewHolder target;

  public MarkDetailIconAdapter$HelpViewHolder_ViewBinding(MarkDetailIconAdapter.HelpViewHolder target,
      View source) {
    this.target = target;

    // The view with this id must be a SubsamplingScaleImageView, or binding throws.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    MarkDetailIconAdapter.HelpViewHolder target = this.target;
    // A repeated unbind() throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
