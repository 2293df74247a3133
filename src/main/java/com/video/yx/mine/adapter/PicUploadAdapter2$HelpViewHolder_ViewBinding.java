/*
 * Binds and releases the two image views of a PicUploadAdapter2.HelpViewHolder. The constructor
 * finds each required view by id in the item view and stores it on the holder. unbind clears both
 * fields and drops the holder.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class PicUploadAdapter2$HelpViewHolder_ViewBinding implements Unbinder {
  private PicUploadAdapter2.HelpViewHolder target;

  public PicUploadAdapter2$HelpViewHolder_ViewBinding(PicUploadAdapter2.HelpViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PicUploadAdapter2.HelpViewHolder target = this.target;
    // A second unbind fails here because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.imgDelete = null;

    this.target = null;
  }
}
