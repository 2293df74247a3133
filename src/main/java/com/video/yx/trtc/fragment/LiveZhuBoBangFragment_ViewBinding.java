/*
 * Binds the ranking fragment's views. The constructor looks up the pager and four radio buttons in
 * the inflated source view, each required and cast to its expected type. It gives every button a
 * DebouncingOnClickListener that forwards to the fragment's onClick. It keeps its own reference to
 * each clickable view so unbind can detach those listeners after the fragment's fields are nulled.
 */
package com.video.yx.trtc.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LiveZhuBoBangFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private LiveZhuBoBangFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still reach these views after those fields
   * are cleared.
   */
  private View yqrphOneClick;
  private View yqrphTwoClick;
  private View yqrphThreeClick;
  private View yqrphFourClick;

  public LiveZhuBoBangFragment_ViewBinding(final LiveZhuBoBangFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.bang_pager, "field 'viewPager'", ViewPager.class);
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.yqrph_one, "field 'yqrphOne' and method 'onClick'");
    target.yqrphOne = Utils.castView(view, R.id.yqrph_one, "field 'yqrphOne'", RadioButton.class);
    yqrphOneClick = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick, which
    // passes the clicked view on so the fragment's switch can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yqrph_two, "field 'yqrphTwo' and method 'onClick'");
    target.yqrphTwo = Utils.castView(view, R.id.yqrph_two, "field 'yqrphTwo'", RadioButton.class);
    yqrphTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yqrph_three, "field 'yqrphThree' and method 'onClick'");
    target.yqrphThree = Utils.castView(view, R.id.yqrph_three, "field 'yqrphThree'", RadioButton.class);
    yqrphThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yqrph_four, "field 'yqrphFour' and method 'onClick'");
    target.yqrphFour = Utils.castView(view, R.id.yqrph_four, "field 'yqrphFour'", RadioButton.class);
    yqrphFourClick = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail the null check above.
    this.target = null;

    target.viewPager = null;
    target.yqrphOne = null;
    target.yqrphTwo = null;
    target.yqrphThree = null;
    target.yqrphFour = null;

    // The saved view references are used here, because the fragment's button fields were already
    // set to null above.
    yqrphOneClick.setOnClickListener(null);
    yqrphOneClick = null;
    yqrphTwoClick.setOnClickListener(null);
    yqrphTwoClick = null;
    yqrphThreeClick.setOnClickListener(null);
    yqrphThreeClick = null;
    yqrphFourClick.setOnClickListener(null);
    yqrphFourClick = null;
  }
}
