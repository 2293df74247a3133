/*
 * Binds the views of PersonalVideoDetailActivity: nine views are looked up by id, cast to their
 * declared types and assigned to activity fields. iv_ada_back alone gets a debounced listener,
 * which calls onClickView. unbind may run once; it nulls those fields and removes that one
 * listener.
 */
package com.video.yx.mine.activity;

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
import com.video.yx.R;

public class PersonalVideoDetailActivity_ViewBinding implements Unbinder {
  private PersonalVideoDetailActivity target;

  private View viewIvAdaBack;

  /**
   * Lookups start at the decor view, so the content view must be set before this binding is
   * created.
   */
  public PersonalVideoDetailActivity_ViewBinding(PersonalVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalVideoDetailActivity_ViewBinding(final PersonalVideoDetailActivity target,
      View source) {
    this.target = target;

    // This local is used only for the single clickable view below.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mGoldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'mGoldTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.bottom_progress, "field 'progressBar'", ProgressBar.class);
    target.mViewLine = Utils.findRequiredViewAsType(source, R.id.view_linear_loading, "field 'mViewLine'", LinearLayout.class);
    target.centertext = Utils.findRequiredViewAsType(source, R.id.centertext, "field 'centertext'", TextView.class);
    target.isloading = Utils.findRequiredViewAsType(source, R.id.isloading, "field 'isloading'", RelativeLayout.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
    // donghua is cast to SVGAImageView, so a view of any other type under that id makes binding
    // throw.
    target.donghua=Utils.findRequiredViewAsType(source,R.id.donghua,"field 'donghua'",SVGAImageView.class);
    // The back view is bound only for its click and is assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.iv_ada_back, "method 'onClickView'");
    viewIvAdaBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalVideoDetailActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSurfaceView = null;
    target.mGoldTv = null;
    target.progressBar = null;
    target.mViewLine = null;
    target.centertext = null;
    target.isloading = null;
    target.mCircleProgressView = null;
    target.donghua = null;

    // Detaching the listener drops its captured reference to the activity.
    viewIvAdaBack.setOnClickListener(null);
    viewIvAdaBack = null;
  }
}
