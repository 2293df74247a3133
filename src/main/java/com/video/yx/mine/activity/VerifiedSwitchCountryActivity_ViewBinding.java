/*
 * Binds VerifiedSwitchCountryActivity's title text and country ListView fields to views under a
 * root view, and sends back-image clicks to the activity's onViewClicked. The one-argument
 * constructor uses the decor view as root, so the content view must already be set. unbind clears
 * the fields and the listener, and may run only once.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class VerifiedSwitchCountryActivity_ViewBinding implements Unbinder {
  private VerifiedSwitchCountryActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewIvBack;

  @UiThread
  public VerifiedSwitchCountryActivity_ViewBinding(VerifiedSwitchCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedSwitchCountryActivity_ViewBinding(final VerifiedSwitchCountryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.lvCountry = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvCountry'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores a repeat click that arrives before its re-enable is posted,
    // so one tap on back finishes the activity once.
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
    VerifiedSwitchCountryActivity target = this.target;
    // Nulling target right after this check makes any second unbind throw instead of touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.lvCountry = null;

    // Removing the listener releases the anonymous class that captured the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
