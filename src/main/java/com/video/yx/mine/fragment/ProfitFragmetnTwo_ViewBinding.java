/*
 * Assigns ProfitFragmetnTwo's seven view fields from the views under source and clears them again
 * on unbind. Because unbind nulls the fields, responses that arrive late in that fragment guard
 * refreshLayout and isnull against null. The binder holds the fragment only until unbind.
 */
package com.video.yx.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class ProfitFragmetnTwo_ViewBinding implements Unbinder {
  private ProfitFragmetnTwo target;

  public ProfitFragmetnTwo_ViewBinding(ProfitFragmetnTwo target, View source) {
    this.target = target;

    // Each lookup fails with an exception, naming the field, when the id is absent or the found
    // view is not of the requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.isnull = Utils.findRequiredViewAsType(source, R.id.isnull, "field 'isnull'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvprofit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvprofit'", TextView.class);
    target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", EditText.class);
  }

  @Override
  public void unbind() {
    ProfitFragmetnTwo target = this.target;
    // Calling unbind again after it has already run throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.isnull = null;
    target.tvDate = null;
    target.tvSearch = null;
    target.tvprofit = null;
    target.editId = null;
  }
}
