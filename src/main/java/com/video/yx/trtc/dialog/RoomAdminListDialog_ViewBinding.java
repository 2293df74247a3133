/*
 * Assigns the target dialog's list view, empty text and empty layout, and routes back-icon clicks
 * to its onClickView. unbind clears the three fields, detaches the click listener and throws if
 * called twice.
 */
package com.video.yx.trtc.dialog;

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

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ivDlrABackView;

  public RoomAdminListDialog_ViewBinding(final RoomAdminListDialog target, View source) {
    this.target = target;

    View view;
    target.rvDlrARecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dlrA_recyclerView, "field 'rvDlrARecyclerView'", RecyclerView.class);
    target.tvDlrAEmpty = Utils.findRequiredViewAsType(source, R.id.tv_dlrA_empty, "field 'tvDlrAEmpty'", TextView.class);
    target.rlDlrAEmpty = Utils.findRequiredViewAsType(source, R.id.rl_dlrA_empty, "field 'rlDlrAEmpty'", RelativeLayout.class);
    // The back icon has no field of its own; it is looked up only to attach the click handler, and
    // a missing id throws.
    view = Utils.findRequiredView(source, R.id.iv_dlrA_back, "method 'onClickView'");
    ivDlrABackView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomAdminListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDlrARecyclerView = null;
    target.tvDlrAEmpty = null;
    target.rlDlrAEmpty = null;

    // Removes the click path to a target whose fields were just cleared.
    ivDlrABackView.setOnClickListener(null);
    ivDlrABackView = null;
  }
}
