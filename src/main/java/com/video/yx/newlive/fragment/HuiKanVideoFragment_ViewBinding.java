/*
 * Binds HuiKanVideoFragment's four view fields by id from a root view and sets them back to null
 * on unbind.
 */
package com.video.yx.newlive.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class HuiKanVideoFragment_ViewBinding implements Unbinder {
  private HuiKanVideoFragment target;

  /**
   * Each lookup is required and type-checked against the field's class, so a missing or mismatched
   * id fails here at bind time.
   */
  public HuiKanVideoFragment_ViewBinding(HuiKanVideoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_flZV_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_flZV_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_flZV_layoutEmpty, "field 'emptyView'", LinearLayout.class);
    target.tvFlzODesc = Utils.findRequiredViewAsType(source, R.id.tv_flzO_desc, "field 'tvFlzODesc'", TextView.class);
  }

  @Override
  public void unbind() {
    HuiKanVideoFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on refreshLayout, emptyView and tvFlzODesc skip late
    // network replies.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tvFlzODesc = null;
  }
}
