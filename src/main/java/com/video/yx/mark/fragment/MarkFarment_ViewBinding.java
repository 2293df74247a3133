/*
 * Connects a MarkFarment instance to the views under a given root view and routes taps on the back
 * image to the fragment. The constructor looks up each required id in source, casts the view to
 * the field's type and stores it on the target. A missing id or a wrong view type throws, and the
 * quoted description names the field in the message. unbind reverses this once per instance.
 */
package com.video.yx.mark.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

import lib.homhomlib.view2.DivergeView;

public class MarkFarment_ViewBinding implements Unbinder {
  private MarkFarment target;

  private View backClickTarget;

  public MarkFarment_ViewBinding(final MarkFarment target, View source) {
    this.target = target;

    View view;
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back view is kept both as the typed field and as the click target, so unbind can detach
    // the same listener it attached here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickTarget = view;
    // The debouncing listener ignores further taps until a runnable it posts to the main thread
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mGoldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'mGoldTv'", TextView.class);
    target.divergeView = Utils.findRequiredViewAsType(source, R.id.divergeView, "field 'divergeView'", DivergeView.class);
    target.divergeView1 = Utils.findRequiredViewAsType(source, R.id.divergeView1, "field 'divergeView1'", DivergeView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.bottom_progress, "field 'progressBar'", ProgressBar.class);
    target.mTvLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mTvLine1'", TextView.class);
    target.mTvLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mTvLine2'", TextView.class);
    // This view is stored as a plain View with no cast, so any view type under this id is
    // accepted.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_linear_loading, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    MarkFarment target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.refreshLayout = null;
    target.back = null;
    target.recyclerView = null;
    target.mGoldTv = null;
    target.divergeView = null;
    target.divergeView1 = null;
    target.progressBar = null;
    target.mTvLine1 = null;
    target.mTvLine2 = null;
    target.mViewLine = null;

    // Detaching the listener drops the view's reference to the fragment held by the anonymous
    // listener.
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
  }
}
