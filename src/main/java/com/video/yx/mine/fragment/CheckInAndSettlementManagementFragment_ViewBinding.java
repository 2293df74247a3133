/*
 * Connects the fragment's three view fields to views found by id under the given root. The
 * constructor fails if a required view is missing or has the wrong type. unbind nulls the fields
 * and drops the target, so it works once; a second call throws IllegalStateException.
 */
package com.video.yx.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class CheckInAndSettlementManagementFragment_ViewBinding implements Unbinder {
  private CheckInAndSettlementManagementFragment target;

  public CheckInAndSettlementManagementFragment_ViewBinding(
      CheckInAndSettlementManagementFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_publish_active, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
  }

  @Override
  public void unbind() {
    CheckInAndSettlementManagementFragment target = this.target;
    // The target is cleared before the fields, so this check is what rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.layout_empty = null;
  }
}
