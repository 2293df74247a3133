/*
 * Binds ten WorkorderActivity fields, covering the title bar parts, a RecyclerView and a
 * SmartRefreshLayout, to views found under a root view. No click listeners are set, so unbind only
 * nulls those fields. The one-argument constructor uses the decor view, so it needs the content
 * view already set, and any missing id throws during construction.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WorkorderActivity_ViewBinding implements Unbinder {
  private WorkorderActivity target;

  @UiThread
  public WorkorderActivity_ViewBinding(WorkorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkorderActivity_ViewBinding(final WorkorderActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    // The view and border fields are bound as plain Views, with no type check; every other field
    // is checked against its class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.border = Utils.findRequiredView(source, R.id.border, "field 'border'");
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The activity must declare refreshLayout with a type that accepts a SmartRefreshLayout, or
    // this assignment does not compile.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkorderActivity target = this.target;
    // Once target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvCenter = null;
    target.view = null;
    target.border = null;
    target.tvLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
