/*
 * Binds a LiveJinZhuBangFragment's pager and three radio buttons to views found under a root view,
 * and sends clicks on those buttons to the fragment's onClick. The constructor does every lookup
 * and listener hookup at once. unbind undoes them a single time: it clears the fragment's fields
 * and the listeners, and it throws if called again.
 */
package com.video.yx.live.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LiveJinZhuBangFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings are already cleared.
   */
  private LiveJinZhuBangFragment target;

  /**
   * Held apart from the fragment's field so that unbind can still detach the listener after the
   * fragment's references are nulled.
   */
  private View yqrphOneView;

  private View yqrphTwoView;

  private View yqrphThreeView;

  public LiveJinZhuBangFragment_ViewBinding(final LiveJinZhuBangFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, so a layout without any of these
    // ids fails here at bind time rather than later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.bang_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.yqrph_one, "field 'yqrphOne' and method 'onClick'");
    target.yqrphOne = Utils.castView(view, R.id.yqrph_one, "field 'yqrphOne'", RadioButton.class);
    yqrphOneView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so one tap gives one onClick call.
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
    LiveJinZhuBangFragment target = this.target;
    // Makes a second unbind fail at once rather than run on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.yqrphOne = null;
    target.yqrphTwo = null;
    target.yqrphThree = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, each of which
    // captures the fragment.
    yqrphOneView.setOnClickListener(null);
    yqrphOneView = null;
    yqrphTwoView.setOnClickListener(null);
    yqrphTwoView = null;
    yqrphThreeView.setOnClickListener(null);
    yqrphThreeView = null;
  }
}
