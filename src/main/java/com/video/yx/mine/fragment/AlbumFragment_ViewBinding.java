/*
 * Connects AlbumFragment's recyclerView and imgEmpty fields to the views with those ids in the
 * given root view, and unbind clears them. Each lookup fails if the view is missing or of another
 * type. A second unbind throws IllegalStateException because target is nulled on the first call.
 */
package com.video.yx.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgEmpty = null;
  }
}
