/*
 * Binds RoomAdminListDialog's views: the constructor fills its three view fields from source and
 * routes back-button taps to onClickView. unbind clears those fields and the listener again.
 */
package com.video.yx.newlive.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class RoomAdminListDialog_ViewBinding implements Unbinder {
  private RoomAdminListDialog target;

  private View backView;

  public RoomAdminListDialog_ViewBinding(final RoomAdminListDialog target, View source) {
    this.target = target;

    View view;
    target.rvDlrARecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dlrA_recyclerView, "field 'rvDlrARecyclerView'", RecyclerView.class);
    target.tvDlrAEmpty = Utils.findRequiredViewAsType(source, R.id.tv_dlrA_empty, "field 'tvDlrAEmpty'", TextView.class);
    target.rlDlrAEmpty = Utils.findRequiredViewAsType(source, R.id.rl_dlrA_empty, "field 'rlDlrAEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dlrA_back, "method 'onClickView'");
    backView = view;
    // The debouncing listener collapses rapid repeat taps into one onClickView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoomAdminListDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDlrARecyclerView = null;
    target.tvDlrAEmpty = null;
    target.rlDlrAEmpty = null;

    // The listener is removed so that the view no longer holds a reference back to the dialog.
    backView.setOnClickListener(null);
    backView = null;
  }
}
