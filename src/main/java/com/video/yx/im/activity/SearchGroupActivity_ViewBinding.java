/*
 * Binds SearchGroupActivity's back icon, search box, list and refresh layout from a root view into
 * the activity's fields, and sends back-icon taps to onViewClicked. unbind reverses every
 * assignment and may run only once.
 */
package com.video.yx.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.yx.R;

public class SearchGroupActivity_ViewBinding implements Unbinder {
  private SearchGroupActivity target;

  private View viewSource;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole window; the
   * content view must already be set.
   */
  public SearchGroupActivity_ViewBinding(SearchGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchGroupActivity_ViewBinding(final SearchGroupActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if iv_left is absent, so a layout without
    // it fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchGroupActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.et_search = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
