/*
 * Fills LookPicActivity's RecyclerView and back-button fields from views found by id, and nulls
 * them on unbind. A second unbind throws IllegalStateException.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LookPicActivity_ViewBinding implements Unbinder {
  private LookPicActivity target;

  public LookPicActivity_ViewBinding(LookPicActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public LookPicActivity_ViewBinding(LookPicActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    LookPicActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mIvBack = null;
  }
}
