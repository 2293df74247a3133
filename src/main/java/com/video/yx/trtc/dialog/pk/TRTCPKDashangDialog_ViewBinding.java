/*
 * Binds the reward dialog's three list views and wires its close button to onClickView, then
 * undoes both on unbind.
 */
package com.video.yx.trtc.dialog.pk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class TRTCPKDashangDialog_ViewBinding implements Unbinder {
  private TRTCPKDashangDialog target;

  private View ivDdCloseView;

  @UiThread
  public TRTCPKDashangDialog_ViewBinding(final TRTCPKDashangDialog target, View source) {
    this.target = target;

    View view;
    target.rvDdRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dd_recyclerView, "field 'rvDdRecyclerView'", RecyclerView.class);
    target.srlDdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_dd_refreshLayout, "field 'srlDdRefreshLayout'", SmartRefreshLayout.class);
    target.rlDdEmpty = Utils.findRequiredViewAsType(source, R.id.rl_dd_empty, "field 'rlDdEmpty'", RelativeLayout.class);
    // The close button must exist in the layout. Its clicks go through a
    // DebouncingOnClickListener, which ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.iv_dd_close, "method 'onClickView'");
    // Kept so unbind can remove the listener again.
    ivDdCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TRTCPKDashangDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDdRecyclerView = null;
    target.srlDdRefreshLayout = null;
    target.rlDdEmpty = null;

    // Removing the listener drops its reference to target, which the anonymous listener holds.
    ivDdCloseView.setOnClickListener(null);
    ivDdCloseView = null;
  }
}
