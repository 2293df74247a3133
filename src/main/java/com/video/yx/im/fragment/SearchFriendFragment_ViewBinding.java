/*
 * Assigns SearchFriendFragment's view fields from the layout by resource id through ButterKnife's
 * Utils, which throws if a required view is absent or has the wrong type. It also routes clicks on
 * tv_search to onViewClicked through a debouncing listener. unbind nulls those fields, removes the
 * click listener and can run only once.
 */
package com.video.yx.im.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class SearchFriendFragment_ViewBinding implements Unbinder {
  private SearchFriendFragment target;

  private View tvSearchView;

  public SearchFriendFragment_ViewBinding(final SearchFriendFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    target.isnull = Utils.findRequiredViewAsType(source, R.id.isnull, "field 'isnull'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    // Keeps its own reference so unbind can still remove the listener after target.tv_search has
    // been nulled.
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFriendFragment target = this.target;
    // A second unbind finds target already null and throws, so the teardown below never runs
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rl_list = null;
    target.isnull = null;
    target.etSearch = null;
    target.tv_search = null;

    // Removing the listener drops the anonymous class's hold on the fragment through target.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
