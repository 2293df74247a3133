/*
 * Binds a RegistrationManagementFragment's list, empty-state layout and refresh layout from the
 * inflated view, and unbind releases all three.
 */
package com.video.yx.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RegistrationManagementFragment_ViewBinding implements Unbinder {
  private RegistrationManagementFragment target;

  @UiThread
  public RegistrationManagementFragment_ViewBinding(final RegistrationManagementFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or, for typed lookups, if the view is of another
    // class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_publish_active, "field 'mRecyclerView'", RecyclerView.class);
    // layout_empty is kept as a plain View, so any container type works.
    target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationManagementFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.layout_empty = null;
    target.mSmartRefresh = null;
  }
}
