/*
 * Looks up six views of SearchOrderActivity by ID under a source view and assigns them to its
 * fields, and unbind sets those fields back to null. No click listeners are set here, so unbind
 * clears fields only.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SearchOrderActivity_ViewBinding implements Unbinder {
  private SearchOrderActivity target;

  @UiThread
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    // Uses the window's decor view as the search root, which holds the layout set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the field name in its message if the ID is absent or the
    // view has another type, so the layout must contain all six views.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderActivity target = this.target;
    // The null check makes a second unbind throw instead of clearing the fields of an activity
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.tv_cancle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.iv_left = null;
  }
}
