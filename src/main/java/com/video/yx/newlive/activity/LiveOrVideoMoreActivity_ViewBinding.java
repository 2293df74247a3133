/*
 * Binds LiveOrVideoMoreActivity's title, tab layout and pager fields to views found by id, and
 * routes clicks on the back icon to onClickView through a debouncing listener. The one-argument
 * constructor searches the activity's decor view. unbind reverses this by nulling the fields and
 * detaching the listener.
 */
package com.video.yx.newlive.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.LivingTabLayout;

public class LiveOrVideoMoreActivity_ViewBinding implements Unbinder {
  private LiveOrVideoMoreActivity target;

  private View backIconView;

  public LiveOrVideoMoreActivity_ViewBinding(LiveOrVideoMoreActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LiveOrVideoMoreActivity_ViewBinding(final LiveOrVideoMoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvAlTTitle = Utils.findRequiredViewAsType(source, R.id.tv_alT_title, "field 'tvAlTTitle'", TextView.class);
    target.stlAscSTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_alT_tabLayout, "field 'stlAscSTabLayout'", LivingTabLayout.class);
    target.vpAscSViewPager = Utils.findRequiredViewAsType(source, R.id.vp_alT_viewPager, "field 'vpAscSViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_alT_back, "method 'onClickView'");
    // The back icon is kept so unbind can remove its listener later.
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveOrVideoMoreActivity target = this.target;
    // Because target is nulled below, a second unbind call fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlTTitle = null;
    target.stlAscSTabLayout = null;
    target.vpAscSViewPager = null;

    // Detaching the listener drops the view's reference to the activity held by the anonymous
    // listener.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
