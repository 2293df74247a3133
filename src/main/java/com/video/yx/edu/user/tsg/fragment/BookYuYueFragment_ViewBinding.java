/*
 * Assigns the three @BindView views of BookYuYueFragment from the inflated layout, and unbind sets
 * them back to null.
 */
package com.video.yx.edu.user.tsg.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class BookYuYueFragment_ViewBinding implements Unbinder {
  private BookYuYueFragment target;

  public BookYuYueFragment_ViewBinding(BookYuYueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
    // another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rcvFecEList = Utils.findRequiredViewAsType(source, R.id.rcv_fecE_list, "field 'rcvFecEList'", RecyclerView.class);
    target.llFecELayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_fecE_layoutEmpty, "field 'llFecELayoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookYuYueFragment target = this.target;
    // The first call nulls target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rcvFecEList = null;
    target.llFecELayoutEmpty = null;
  }
}
