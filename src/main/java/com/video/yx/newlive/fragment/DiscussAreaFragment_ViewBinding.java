/*
 * Connects the fragment's recyclerView and refreshLayout fields to the views with those ids in the
 * given layout, throwing at once if either is missing or of another type, and sets both back to
 * null on unbind.
 */
package com.video.yx.newlive.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class DiscussAreaFragment_ViewBinding implements Unbinder {
  private DiscussAreaFragment target;

  public DiscussAreaFragment_ViewBinding(DiscussAreaFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscussAreaFragment target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
