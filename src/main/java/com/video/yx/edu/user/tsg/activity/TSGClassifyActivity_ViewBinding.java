/*
 * Binds four layout views into TSGClassifyActivity's fields and routes taps on the back button to
 * onClickView. unbind nulls those fields and removes the listener, and it may run only once.
 */
package com.video.yx.edu.user.tsg.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class TSGClassifyActivity_ViewBinding implements Unbinder {
  private TSGClassifyActivity target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the activity.
   */
  private View ivAetCBackView;

  public TSGClassifyActivity_ViewBinding(TSGClassifyActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TSGClassifyActivity_ViewBinding(final TSGClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.llClassifyTitle = Utils.findRequiredViewAsType(source, R.id.ll_classifyTitle, "field 'llClassifyTitle'", LinearLayout.class);
    target.svClassifyShop = Utils.findRequiredViewAsType(source, R.id.sv_classify_shop, "field 'svClassifyShop'", ScrollView.class);
    target.rcvAetCList = Utils.findRequiredViewAsType(source, R.id.rcv_aetC_list, "field 'rcvAetCList'", RecyclerView.class);
    target.rlAetCNoData = Utils.findRequiredViewAsType(source, R.id.rl_aetC_noData, "field 'rlAetCNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_aetC_back, "method 'onClickView'");
    ivAetCBackView = view;
    // DebouncingOnClickListener ignores further debounced clicks until its reset, posted to the
    // main thread, runs, so a quick double tap does not call onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    TSGClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // nulled.
    this.target = null;

    target.llClassifyTitle = null;
    target.svClassifyShop = null;
    target.rcvAetCList = null;
    target.rlAetCNoData = null;

    ivAetCBackView.setOnClickListener(null);
    ivAetCBackView = null;
  }
}
