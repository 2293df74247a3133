/*
 * Wires LendingSuccessActivity's annotated fields and click handler. The constructor looks up each
 * required view under the source view, assigns it into the activity, and routes two views' clicks
 * to onClickView through debouncing listeners that drop rapid repeat taps. It keeps the clicked
 * views so unbind can detach their listeners and null every field, after which a second unbind
 * throws.
 */
package com.video.yx.edu.user.tsg.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LendingSuccessActivity_ViewBinding implements Unbinder {
  private LendingSuccessActivity target;

  private View viewNowJs;

  private View viewComplete;

  public LendingSuccessActivity_ViewBinding(LendingSuccessActivity target) {
    // The one-argument form searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public LendingSuccessActivity_ViewBinding(final LendingSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.rcvAelSList = Utils.findRequiredViewAsType(source, R.id.rcv_aelS_list, "field 'rcvAelSList'", RecyclerView.class);
    target.tvAelSDesc = Utils.findRequiredViewAsType(source, R.id.tv_aelS_desc, "field 'tvAelSDesc'", TextView.class);
    // This id is both a field and a click target, so it is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_aelS_nowJs, "field 'tvAelSNowJs' and method 'onClickView'");
    target.tvAelSNowJs = Utils.castView(view, R.id.tv_aelS_nowJs, "field 'tvAelSNowJs'", TextView.class);
    viewNowJs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // This id is only a click target, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.tv_aelS_complete, "method 'onClickView'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    LendingSuccessActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAelSList = null;
    target.tvAelSDesc = null;
    target.tvAelSNowJs = null;

    viewNowJs.setOnClickListener(null);
    viewNowJs = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
