/*
 * Connects BuyerAfterSaleFragment's list, refresh layout and empty view to their views in the
 * fragment layout, and clears them on unbind. The constructor fails on an absent id or a view of
 * the wrong type. unbind throws if called a second time.
 */
package com.video.yx.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BuyerAfterSaleFragment_ViewBinding implements Unbinder {
  private BuyerAfterSaleFragment target;

  @UiThread
  public BuyerAfterSaleFragment_ViewBinding(final BuyerAfterSaleFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error if the layout lacks this id or it has another
    // view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerAfterSaleFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that can run later, such as a
    // response callback, must check them before use.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;
  }
}
