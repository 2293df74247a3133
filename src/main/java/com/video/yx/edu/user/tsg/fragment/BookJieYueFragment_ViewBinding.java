/*
 * ButterKnife binder for BookJieYueFragment. It assigns the refresh layout, the RecyclerView and
 * the empty-state layout from the fragment's root view into the fragment's package-visible fields.
 * unbind nulls them again and can run only once per binder.
 */
package com.video.yx.edu.user.tsg.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class BookJieYueFragment_ViewBinding implements Unbinder {
  private BookJieYueFragment target;

  public BookJieYueFragment_ViewBinding(BookJieYueFragment target, View source) {
    this.target = target;

    // The three lookups are required: a missing id or a wrong view type throws when the fragment
    // binds.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rcvFecEList = Utils.findRequiredViewAsType(source, R.id.rcv_fecE_list, "field 'rcvFecEList'", RecyclerView.class);
    target.llFecELayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_fecE_layoutEmpty, "field 'llFecELayoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookJieYueFragment target = this.target;
    // The binder's target is set to null first, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, code that touches them after onDestroyView has to check for
    // null, as stopRefresh does for mRefreshLayout.
    target.mRefreshLayout = null;
    target.rcvFecEList = null;
    target.llFecELayoutEmpty = null;
  }
}
