/*
 * Binds the list, refreshLayout and isnull fields of a ProfitFragmetn to views found under source,
 * and unbind clears them to null; a second unbind throws IllegalStateException.
 */
package com.video.yx.mine.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class ProfitFragmetn_ViewBinding implements Unbinder {
  private ProfitFragmetn target;

  public ProfitFragmetn_ViewBinding(ProfitFragmetn target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the requested
    // type, such as list not being an ExpandableListView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.isnull = Utils.findRequiredViewAsType(source, R.id.isnull, "field 'isnull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfitFragmetn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.refreshLayout = null;
    target.isnull = null;
  }
}
