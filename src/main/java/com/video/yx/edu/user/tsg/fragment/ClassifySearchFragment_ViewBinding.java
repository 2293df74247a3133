/*
 * Attaches the refresh layout, book list and empty-state layout of a ClassifySearchFragment by id
 * lookups in its root view. unbind sets them to null, so the fragment stops holding views once
 * onDestroyView has run.
 */
package com.video.yx.edu.user.tsg.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class ClassifySearchFragment_ViewBinding implements Unbinder {
  private ClassifySearchFragment target;

  public ClassifySearchFragment_ViewBinding(ClassifySearchFragment target, View source) {
    this.target = target;

    // Throws if any of the three ids is absent or belongs to a view of another class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcvFecEList = Utils.findRequiredViewAsType(source, R.id.rcv_fecE_list, "field 'rcvFecEList'", RecyclerView.class);
    target.llFecELayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_fecE_layoutEmpty, "field 'llFecELayoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassifySearchFragment target = this.target;
    // A second call throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcvFecEList = null;
    target.llFecELayoutEmpty = null;
  }
}
