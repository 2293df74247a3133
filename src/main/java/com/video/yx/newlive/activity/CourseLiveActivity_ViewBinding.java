/*
 * Connects CourseLiveActivity's view fields and click handlers to a layout root, and undoes that
 * in unbind. The one-argument constructor uses the window's decor view as the root. Each lookup is
 * required, so a missing id fails at bind time. Both clickable views forward to onClickView
 * through a debouncing listener. unbind clears the activity's fields and listeners and may run
 * only once.
 */
package com.video.yx.newlive.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class CourseLiveActivity_ViewBinding implements Unbinder {
  private CourseLiveActivity target;

  /**
   * These views are kept so that unbind can remove their click listeners.
   */
  private View backView;

  private View zxView;

  public CourseLiveActivity_ViewBinding(CourseLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseLiveActivity_ViewBinding(final CourseLiveActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_alcA_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_alcA_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_alcA_layoutEmpty, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_alcA_back, "method 'onClickView'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alcA_zx, "method 'onClickView'");
    zxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseLiveActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;

    backView.setOnClickListener(null);
    backView = null;
    zxView.setOnClickListener(null);
    zxView = null;
  }
}
