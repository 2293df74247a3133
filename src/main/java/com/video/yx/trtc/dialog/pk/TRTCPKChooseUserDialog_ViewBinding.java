/*
 * Looks up the three views that the choose-friend dialog declares with @BindView in the inflated
 * layout, assigns them to its fields and clears them again on unbind.
 */
package com.video.yx.trtc.dialog.pk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class TRTCPKChooseUserDialog_ViewBinding implements Unbinder {
  private TRTCPKChooseUserDialog target;

  @UiThread
  public TRTCPKChooseUserDialog_ViewBinding(TRTCPKChooseUserDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name if the id is missing from the layout or
    // the view has another type, so a broken layout fails as soon as the dialog is built.
    target.rvDldRRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dlpCF_recyclerView, "field 'rvDldRRecyclerView'", RecyclerView.class);
    target.srlDldRLayout = Utils.findRequiredViewAsType(source, R.id.srl_dlpCF_layout, "field 'srlDldRLayout'", SmartRefreshLayout.class);
    target.rlDldREmpty = Utils.findRequiredViewAsType(source, R.id.rl_dlpCF_empty, "field 'rlDldREmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TRTCPKChooseUserDialog target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDldRRecyclerView = null;
    target.srlDldRLayout = null;
    target.rlDldREmpty = null;
  }
}
