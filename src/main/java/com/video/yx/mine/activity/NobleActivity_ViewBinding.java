/*
 * Butter Knife binding for NobleActivity: finds the title, page header, tab layout and pager views
 * and routes back-button taps to onViewClicked. unbind nulls those fields and removes the
 * listener, and may run only once.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;
import com.video.yx.view.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class NobleActivity_ViewBinding implements Unbinder {
  private NobleActivity target;

  private View viewIvBack;

  @UiThread
  public NobleActivity_ViewBinding(NobleActivity target) {
    // The decor view is the lookup root, so the views can be anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NobleActivity_ViewBinding(final NobleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvPageHeader = Utils.findRequiredViewAsType(source, R.id.tv_page_header, "field 'tvPageHeader'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Only a click target, with no matching field in the activity, so the view is held here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NobleActivity target = this.target;
    // Nulling target first makes any second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvPageHeader = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener stops a late tap from reaching an activity whose fields are already
    // null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
