/*
 * Connects an OldOtherVideoFragment to its layout by the same pattern as the other video
 * fragments. It fills fifteen view fields from required ids under source and attaches one
 * debounced click listener on the back view that calls onViewClicked. unbind, allowed once, nulls
 * those fields and detaches the listener through the stored back view.
 */
package com.video.yx.video.fragment;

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

public class OldOtherVideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private OldOtherVideoFragment target;

  /**
   * The back view, held here because unbind nulls target.back before it removes the listener.
   */
  private View viewBack;

  public OldOtherVideoFragment_ViewBinding(final OldOtherVideoFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw IllegalStateException whose message
    // includes the quoted field description.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The untyped find and the later castView let one lookup serve both the field assignment and
    // the click wiring.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // Debounced: while an earlier click is still being handled, further clicks on debounced views
    // are dropped until the posted re-enable runs.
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
    target.centertext = Utils.findRequiredViewAsType(source, R.id.centertext, "field 'centertext'", TextView.class);
    target.isloading = Utils.findRequiredViewAsType(source, R.id.isloading, "field 'isloading'", RelativeLayout.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
    // The loading line is bound as a bare View, so no type check applies to it.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_linear_loading, "field 'mViewLine'");
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    OldOtherVideoFragment target = this.target;
    // Guards against double unbind; the field is cleared on the next line, so a repeat call always
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field order here follows the constructor, and each bound field is cleared so the
    // fragment does not keep the old views.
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
    target.centertext = null;
    target.isloading = null;
    target.mCircleProgressView = null;
    target.mViewLine = null;
    target.donghua = null;

    // Detaching the listener also releases the listener's captured reference to the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
