/*
 * Binds OldOthterVidoeActivity's fields to views in its layout by id and routes clicks on back to
 * onViewClicked. The same ids and field types as NearActivity_ViewBinding are looked up here, in a
 * different order. Every lookup is required, so a layout missing one fails when the binding is
 * created. unbind may be called once; it clears each field and removes the back listener through
 * the saved viewBack reference.
 */
package com.video.yx.video.activity;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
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
import lib.homhomlib.view2.DivergeView;

public class OldOthterVidoeActivity_ViewBinding implements Unbinder {
  private OldOthterVidoeActivity target;

  private View viewBack;

  public OldOthterVidoeActivity_ViewBinding(OldOthterVidoeActivity target) {
    // Searches from the decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public OldOthterVidoeActivity_ViewBinding(final OldOthterVidoeActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.bottom_progress, "field 'progressBar'", ProgressBar.class);
    // The back view is looked up once for both its field and its click handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // The cast to ImageView is checked; a view of the wrong type throws.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept separately, so unbind can still reach the view after target.back is nulled.
    viewBack = view;
    // Debounced: rapid taps produce one onViewClicked call before the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.divergeView = Utils.findRequiredViewAsType(source, R.id.divergeView, "field 'divergeView'", DivergeView.class);
    target.divergeView1 = Utils.findRequiredViewAsType(source, R.id.divergeView1, "field 'divergeView1'", DivergeView.class);
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", SVGAImageView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mGoldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'mGoldTv'", TextView.class);
    // Declared as View, so it accepts whatever widget carries this id.
    target.mViewLine = Utils.findRequiredViewAsType(source, R.id.view_linear_loading, "field 'mViewLine'", View.class);
    target.mTvLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mTvLine1'", TextView.class);
    target.mTvLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mTvLine2'", TextView.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
    target.isloading = Utils.findRequiredViewAsType(source, R.id.isloading, "field 'isloading'", RelativeLayout.class);
    target.centertext = Utils.findRequiredViewAsType(source, R.id.centertext, "field 'centertext'", TextView.class);
  }

  @Override
  public void unbind() {
    OldOthterVidoeActivity target = this.target;
    // A second unbind throws instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled, so the activity no longer refers to these views.
    target.recyclerView = null;
    target.progressBar = null;
    target.back = null;
    target.refreshLayout = null;
    target.divergeView = null;
    target.divergeView1 = null;
    target.donghua = null;
    target.mSurfaceView = null;
    target.mGoldTv = null;
    target.mViewLine = null;
    target.mTvLine1 = null;
    target.mTvLine2 = null;
    target.mCircleProgressView = null;
    target.isloading = null;
    target.centertext = null;

    // Removing the listener also drops its reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
