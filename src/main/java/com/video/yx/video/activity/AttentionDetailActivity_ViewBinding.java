/*
 * Connects AttentionDetailActivity's view fields to views in its layout, wires the back button to
 * onClickView, and undoes all of it on unbind. The one-argument constructor searches the
 * activity's decor view, so it must run after the content view is set; otherwise a required lookup
 * fails. unbind nulls the activity's fields and removes the listener, and a second call throws.
 */
package com.video.yx.video.activity;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eralp.circleprogressview.CircleProgressView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class AttentionDetailActivity_ViewBinding implements Unbinder {
  private AttentionDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener attached to it.
   */
  private View ivAdaBackClick;

  public AttentionDetailActivity_ViewBinding(AttentionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionDetailActivity_ViewBinding(final AttentionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or if the view has
    // another type. The quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mGoldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'mGoldTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.bottom_progress, "field 'progressBar'", ProgressBar.class);
    target.mViewLine = Utils.findRequiredViewAsType(source, R.id.view_linear_loading, "field 'mViewLine'", LinearLayout.class);
    target.centertext = Utils.findRequiredViewAsType(source, R.id.centertext, "field 'centertext'", TextView.class);
    target.isloading = Utils.findRequiredViewAsType(source, R.id.isloading, "field 'isloading'", RelativeLayout.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", SVGAImageView.class);
    // The back button is looked up but never stored on the activity; only its click handler is
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_ada_back, "method 'onClickView'");
    ivAdaBackClick = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttentionDetailActivity target = this.target;
    // Nulling target first makes a second unbind fail fast instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mSurfaceView = null;
    target.mGoldTv = null;
    target.progressBar = null;
    target.mViewLine = null;
    target.centertext = null;
    target.isloading = null;
    target.mCircleProgressView = null;
    target.donghua = null;

    // Removing the listener drops the view's reference to the activity held through this anonymous
    // listener.
    ivAdaBackClick.setOnClickListener(null);
    ivAdaBackClick = null;
  }
}
