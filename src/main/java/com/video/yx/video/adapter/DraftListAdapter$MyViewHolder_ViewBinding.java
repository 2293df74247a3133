/*
 * Binds a DraftListAdapter.MyViewHolder's thumbnail and title fields to views found in the row by
 * id; findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls both
 * fields and the target, and throws IllegalStateException if it is called again.
 */
package com.video.yx.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class DraftListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DraftListAdapter.MyViewHolder target;

  public DraftListAdapter$MyViewHolder_ViewBinding(DraftListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    // The title's id is taken from the com.tencent.liteav.demo.videorecord R class rather than the
    // app's own R.
    target.tv_title = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.videorecord.R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DraftListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumb = null;
    target.tv_title = null;
  }
}
