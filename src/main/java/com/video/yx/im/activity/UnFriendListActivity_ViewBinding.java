/*
 * Binds seven views of UnFriendListActivity's layout into its fields with Butter Knife's Utils
 * lookups, and sends clicks on iv_left to onViewClicked. The one-argument constructor searches the
 * window's decor view. unbind nulls the fields and removes the one listener, and a second call
 * throws IllegalStateException.
 */
package com.video.yx.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class UnFriendListActivity_ViewBinding implements Unbinder {
  private UnFriendListActivity target;

  /**
   * Stored only so that unbind can detach the listener from it.
   */
  private View ivLeftClickView;

  public UnFriendListActivity_ViewBinding(UnFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnFriendListActivity_ViewBinding(final UnFriendListActivity target, View source) {
    this.target = target;

    View view;
    // iv_left is the only view that is both a field and a click target, so it is looked up once,
    // cast, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftClickView = view;
    // The debouncing wrapper drops rapid repeat taps before onViewClicked runs, which prevents a
    // double finish() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup throws if its id is missing or the view has a different class, so a layout
    // mismatch fails when binding rather than later.
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.text_no = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'text_no'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.isnull = Utils.findRequiredViewAsType(source, R.id.isnull, "field 'isnull'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnFriendListActivity target = this.target;
    // Clearing target first makes any repeated unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_center = null;
    target.text_no = null;
    target.et_search = null;
    target.isnull = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener releases the view's reference to the activity held through the
    // anonymous listener.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
  }
}
