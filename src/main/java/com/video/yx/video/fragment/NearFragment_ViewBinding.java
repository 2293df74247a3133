/*
 * Connects NearFragment to its inflated layout. The constructor looks up three required views by
 * id and type and stores them in the fragment's fields, and sends clicks on near_add_view to
 * onViewClicked through a debouncing listener. unbind reverses all of this once.
 */
package com.video.yx.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  private View nearAddView;

  public NearFragment_ViewBinding(final NearFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.near_add_view, "method 'onViewClicked'");
    nearAddView = view;
    // DebouncingOnClickListener passes each accepted click on to doClick, which forwards the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NearFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;

    nearAddView.setOnClickListener(null);
    nearAddView = null;
  }
}
