/*
 * Binds UserVideoInfoActivity's views from a root view into its fields and sends clicks on the
 * back view to onViewClicked; unbind undoes both. The one-argument constructor uses the window's
 * decor view as the root, so the activity's content view must already be set. Each instance binds
 * once, and unbind works only once, since a second call finds target cleared and throws.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class UserVideoInfoActivity_ViewBinding implements Unbinder {
  private UserVideoInfoActivity target;

  /**
   * Kept only so unbind can detach the back view's click listener.
   */
  private View view7f0900f0;

  public UserVideoInfoActivity_ViewBinding(UserVideoInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserVideoInfoActivity_ViewBinding(final UserVideoInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is absent or the view has another type, and the
    // message names the field.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.bottom_progress, "field 'progressBar'", ProgressBar.class);
    target.mTvLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mTvLine1'", TextView.class);
    target.mTvLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mTvLine2'", TextView.class);
    target.mViewLine = Utils.findRequiredViewAsType(source, R.id.view_linear_loading, "field 'mViewLine'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserVideoInfoActivity target = this.target;
    // Clearing target first makes any later unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.progressBar = null;
    target.mTvLine1 = null;
    target.mTvLine2 = null;
    target.mViewLine = null;
    target.recyclerView = null;

    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
  }
}
