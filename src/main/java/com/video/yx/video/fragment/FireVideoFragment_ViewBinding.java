/*
 * Binds seventeen views of FireVideoFragment's layout to the fragment's fields by id, casting each
 * to its declared type; unbind sets them all back to null so the fragment keeps no views once the
 * binding is released. No click handlers are set here, so unlike the other bindings there is no
 * listener to detach. The constructor must run before unbind, and unbind may run only once.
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
import butterknife.internal.Utils;
import com.eralp.circleprogressview.CircleProgressView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;
import com.video.yx.video.view.BufferLineView;

public class FireVideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it and uses that to detect a repeated
   * call.
   */
  private FireVideoFragment target;

  public FireVideoFragment_ViewBinding(final FireVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the found view is not the
    // given class, so a layout change that drops or retypes any of these views fails here at bind
    // time rather than later as a null or cast error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // BufferLineView is a view class from this app's own view package, so the layout must declare
    // that exact class for the cast to pass.
    target.bffLoadingLine = Utils.findRequiredViewAsType(source, R.id.bff_loading_line, "field 'bffLoadingLine'", BufferLineView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mGoldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'mGoldTv'", TextView.class);
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.ivXcrds = Utils.findRequiredViewAsType(source, R.id.iv_xcrds, "field 'ivXcrds'", ImageView.class);
    target.isloading = Utils.findRequiredViewAsType(source, R.id.isloading, "field 'isloading'", RelativeLayout.class);
    target.mViewLine = Utils.findRequiredViewAsType(source, R.id.view_linear_loading, "field 'mViewLine'", View.class);
    target.mTvLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mTvLine1'", TextView.class);
    target.mTvLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mTvLine2'", TextView.class);
    target.centertext = Utils.findRequiredViewAsType(source, R.id.centertext, "field 'centertext'", TextView.class);
    // CircleProgressView and SVGAImageView come from external libraries; the layout tags must use
    // those same classes or the typed lookup throws.
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.bottom_progress, "field 'progressBar'", ProgressBar.class);
    target.fudai = Utils.findRequiredViewAsType(source, R.id.iv_fudai, "field 'fudai'", ImageView.class);
    target.mTvRaiders = Utils.findRequiredViewAsType(source, R.id.tv_raiders, "field 'mTvRaiders'", TextView.class);
    // Last bound field; the unbind list below must name the same seventeen fields, so a field
    // added or removed here must change there too.
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    FireVideoFragment target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the fragment drops its references to the
    // destroyed view tree.
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.bffLoadingLine = null;
    target.mSurfaceView = null;
    target.mGoldTv = null;
    target.mIvShop = null;
    target.ivXcrds = null;
    target.isloading = null;
    target.mViewLine = null;
    target.mTvLine1 = null;
    target.mTvLine2 = null;
    target.centertext = null;
    target.mCircleProgressView = null;
    target.progressBar = null;
    target.fudai = null;
    target.mTvRaiders = null;
    target.donghua = null;
  }
}
