package com.video.yx.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.video.yx.R;

/**
 * Binds the PhotoView of one page in the LookPicActivity2 pager; unbind clears it and throws if it
 * is called twice.
 */
public class LookPicActivity2$PicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LookPicActivity2.PicAdapter.ViewHolder target;

  public LookPicActivity2$PicAdapter$ViewHolder_ViewBinding(LookPicActivity2.PicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PhotoView.class);
  }

  @Override
  public void unbind() {
    LookPicActivity2.PicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
