/*
 * Connects ProfitFragmetnTwo2's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id under source and assigns it to the matching
 * field. unbind sets every field back to null, which is why the fragment's network callbacks
 * null-check refreshLayout and isnull before using them.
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

public class ProfitFragmetnTwo2_ViewBinding implements Unbinder {
  private ProfitFragmetnTwo2 target;

  public ProfitFragmetnTwo2_ViewBinding(ProfitFragmetnTwo2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.isnull = Utils.findRequiredViewAsType(source, R.id.isnull, "field 'isnull'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", EditText.class);
    target.tvprofit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvprofit'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitFragmetnTwo2 target = this.target;
    // A second unbind throws; target is cleared first, so this object keeps no fragment reference
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.isnull = null;
    target.tvDate = null;
    target.tvSearch = null;
    target.editId = null;
    target.tvprofit = null;
  }
}
