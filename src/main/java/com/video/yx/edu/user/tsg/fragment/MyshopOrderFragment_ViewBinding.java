/*
 * Finds the refresh layout, the list and the empty view in the inflated view by id and assigns
 * them to MyshopOrderFragment's fields. unbind sets those fields back to null so the fragment
 * drops its views when its view is destroyed.
 */
package com.video.yx.edu.user.tsg.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class MyshopOrderFragment_ViewBinding implements Unbinder {
  private MyshopOrderFragment target;

  public MyshopOrderFragment_ViewBinding(MyshopOrderFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not of the given type, and names the quoted
    // field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rcvFecEList = Utils.findRequiredViewAsType(source, R.id.rcv_fecE_list, "field 'rcvFecEList'", RecyclerView.class);
    target.llFecELayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_fecE_layoutEmpty, "field 'llFecELayoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyshopOrderFragment target = this.target;
    // The first unbind nulls target, so calling it twice throws rather than silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rcvFecEList = null;
    target.llFecELayoutEmpty = null;
  }
}
