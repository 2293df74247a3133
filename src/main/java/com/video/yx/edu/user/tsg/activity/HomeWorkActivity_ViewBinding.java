/*
 * Links HomeWorkActivity's fields to views found by id under a root view, and routes clicks on the
 * back arrow and the child-switch text to onClickView. The constructor sets everything up at once.
 * unbind undoes it by clearing the fields and listeners so the views can be released.
 */
package com.video.yx.edu.user.tsg.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class HomeWorkActivity_ViewBinding implements Unbinder {
  private HomeWorkActivity target;

  /**
   * Kept so unbind can detach the listener set on this view.
   */
  private View rightMoreView;

  private View backView;

  public HomeWorkActivity_ViewBinding(HomeWorkActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeWorkActivity_ViewBinding(final HomeWorkActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent, and the description string names the field in
    // the error.
    target.tvAeuW_Title = Utils.findRequiredViewAsType(source, R.id.tv_aeuW_title, "field 'tvAeuW_Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_aeuW_rightMore, "field 'tvAeuW_RightMore' and method 'onClickView'");
    target.tvAeuW_RightMore = Utils.castView(view, R.id.tv_aeuW_rightMore, "field 'tvAeuW_RightMore'", TextView.class);
    rightMoreView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rcvAeuW_List = Utils.findRequiredViewAsType(source, R.id.rcv_aeuW_list, "field 'rcvAeuW_List'", RecyclerView.class);
    target.slAeuW_Layout = Utils.findRequiredViewAsType(source, R.id.sl_aeuW_layout, "field 'slAeuW_Layout'", SmartRefreshLayout.class);
    target.llAeuW_LayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_aeuW_layoutEmpty, "field 'llAeuW_LayoutEmpty'", LinearLayout.class);
    // The back arrow has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_aeuW_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeWorkActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAeuW_Title = null;
    target.tvAeuW_RightMore = null;
    target.rcvAeuW_List = null;
    target.slAeuW_Layout = null;
    target.llAeuW_LayoutEmpty = null;

    rightMoreView.setOnClickListener(null);
    rightMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
