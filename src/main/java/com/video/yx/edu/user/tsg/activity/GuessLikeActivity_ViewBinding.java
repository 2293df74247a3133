/*
 * Wires GuessLikeActivity's title, tab layout and pager fields to views found under a root view,
 * and sends back-icon clicks to onClickView. unbind clears these once.
 */
package com.video.yx.edu.user.tsg.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.LivingTabLayout;

public class GuessLikeActivity_ViewBinding implements Unbinder {
  private GuessLikeActivity target;

  private View viewIvAecEBack;

  public GuessLikeActivity_ViewBinding(GuessLikeActivity target) {
    // The decor view is the root here, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public GuessLikeActivity_ViewBinding(final GuessLikeActivity target, View source) {
    this.target = target;

    View view;
    target.tvAecETitle = Utils.findRequiredViewAsType(source, R.id.tv_aecE_title, "field 'tvAecETitle'", TextView.class);
    target.newsMainTab = Utils.findRequiredViewAsType(source, R.id.news_main_tab, "field 'newsMainTab'", LivingTabLayout.class);
    target.newsMainPager = Utils.findRequiredViewAsType(source, R.id.news_main_pager, "field 'newsMainPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_aecE_back, "method 'onClickView'");
    viewIvAecEBack = view;
    // Debounced, so rapid repeat taps on back reach onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GuessLikeActivity target = this.target;
    // unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAecETitle = null;
    target.newsMainTab = null;
    target.newsMainPager = null;

    // Removing the listener stops it from keeping the activity reachable after unbind.
    viewIvAecEBack.setOnClickListener(null);
    viewIvAecEBack = null;
  }
}
