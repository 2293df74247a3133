/*
 * Binds BusinessSchoolFirstFragment's list, refresh layout and empty view fields to views found by
 * id in the given root, failing if any is missing or of the wrong type. unbind nulls the target
 * first, so a second call throws IllegalStateException. It then clears the three fields so the
 * fragment no longer holds the views.
 */
package com.video.yx.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.yx.R;

public class BusinessSchoolFirstFragment_ViewBinding implements Unbinder {
  private BusinessSchoolFirstFragment target;

  public BusinessSchoolFirstFragment_ViewBinding(BusinessSchoolFirstFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bussi_first_recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessSchoolFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;
  }
}
