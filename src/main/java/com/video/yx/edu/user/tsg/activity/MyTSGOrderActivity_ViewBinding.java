/*
 * Binds MyTSGOrderActivity's tab strip and pager from the given root view and forwards back-button
 * clicks to onClickView through a debouncing listener, which drops rapid repeat taps. unbind nulls
 * both fields, detaches the back listener, and throws if it runs twice.
 */
package com.video.yx.edu.user.tsg.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.SlidingTabLayout;

public class MyTSGOrderActivity_ViewBinding implements Unbinder {
  private MyTSGOrderActivity target;

  private View viewBack;

  public MyTSGOrderActivity_ViewBinding(MyTSGOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTSGOrderActivity_ViewBinding(final MyTSGOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tabAetOOrderTab = Utils.findRequiredViewAsType(source, R.id.tab_aetO_orderTab, "field 'tabAetOOrderTab'", SlidingTabLayout.class);
    target.vpAetOPager = Utils.findRequiredViewAsType(source, R.id.vp_aetO_pager, "field 'vpAetOPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_aetO_back, "method 'onClickView'");
    // Held only so unbind can remove the listener later.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyTSGOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabAetOOrderTab = null;
    target.vpAetOPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
