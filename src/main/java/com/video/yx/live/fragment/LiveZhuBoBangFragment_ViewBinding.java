/*
 * Connects a LiveZhuBoBangFragment to its layout by filling its ViewPager and three RadioButton
 * fields from the source view. Clicks on the three buttons go to the fragment's onClick.
 * Everything is wired in the constructor. unbind may run once only: it nulls the fragment's
 * fields, detaches the listeners and drops its own references.
 */
package com.video.yx.live.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LiveZhuBoBangFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is what makes a repeated unbind throw.
   */
  private LiveZhuBoBangFragment target;

  /**
   * Keeps the clicked view so its listener can be removed during unbind even after the fragment's
   * yqrphOne is nulled.
   */
  private View yqrphOneView;

  private View yqrphTwoView;

  private View yqrphThreeView;

  public LiveZhuBoBangFragment_ViewBinding(final LiveZhuBoBangFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout that lacks bang_pager throws while binding instead of leaving
    // viewPager null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.bang_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.yqrph_one, "field 'yqrphOne' and method 'onClick'");
    target.yqrphOne = Utils.castView(view, R.id.yqrph_one, "field 'yqrphOne'", RadioButton.class);
    yqrphOneView = view;
    // Debouncing drops a second click that comes in before the first is processed, so onClick
    // fires once for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yqrph_two, "field 'yqrphTwo' and method 'onClick'");
    target.yqrphTwo = Utils.castView(view, R.id.yqrph_two, "field 'yqrphTwo'", RadioButton.class);
    yqrphTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yqrph_three, "field 'yqrphThree' and method 'onClick'");
    target.yqrphThree = Utils.castView(view, R.id.yqrph_three, "field 'yqrphThree'", RadioButton.class);
    yqrphThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveZhuBoBangFragment target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.yqrphOne = null;
    target.yqrphTwo = null;
    target.yqrphThree = null;

    // Detaching the listeners releases the anonymous listeners, each of which holds the fragment.
    yqrphOneView.setOnClickListener(null);
    yqrphOneView = null;
    yqrphTwoView.setOnClickListener(null);
    yqrphTwoView = null;
    yqrphThreeView.setOnClickListener(null);
    yqrphThreeView = null;
  }
}
