/*
 * Binds three views of a ZuoYeYesFragment from a root view and clears them again. The constructor
 * looks up a list, a refresh layout and an empty-state layout by id and stores them in the
 * fragment's fields. unbind nulls those same fields and can succeed only once per binding.
 */
package com.video.yx.edu.teacher.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class ZuoYeYesFragment_ViewBinding implements Unbinder {
  private ZuoYeYesFragment target;

  public ZuoYeYesFragment_ViewBinding(ZuoYeYesFragment target, View source) {
    this.target = target;

    target.rcvFtzTList = Utils.findRequiredViewAsType(source, R.id.rcv_ftzT_list, "field 'rcvFtzTList'", RecyclerView.class);
    target.srlFtzTRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_ftzT_refreshLayout, "field 'srlFtzTRefreshLayout'", SmartRefreshLayout.class);
    target.llFtzTLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_ftzT_layoutEmpty, "field 'llFtzTLayoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZuoYeYesFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view tree.
    target.rcvFtzTList = null;
    target.srlFtzTRefreshLayout = null;
    target.llFtzTLayoutEmpty = null;
  }
}
