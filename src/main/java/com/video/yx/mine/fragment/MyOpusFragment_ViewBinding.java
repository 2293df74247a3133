/*
 * Binds MyOpusFragment's recycler view and empty-state layout by id from the inflated view; unbind
 * nulls both so the fragment drops its view references.
 */
package com.video.yx.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class MyOpusFragment_ViewBinding implements Unbinder {
  private MyOpusFragment target;

  public MyOpusFragment_ViewBinding(MyOpusFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOpusFragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgEmpty = null;
  }
}
