/*
 * Binds a LiveZhenAiBangFragment's pager and its four tab buttons from the inflated layout. Clicks
 * on any of the buttons go to the fragment's onClick, which picks the pager page from the clicked
 * id. Each lookup fails if the view is missing or of the wrong type. The binding keeps its own
 * handle to each button so unbind can remove the listeners it set; unbind then clears the
 * fragment's fields and may run only once.
 */
package com.video.yx.trtc.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LiveZhenAiBangFragment_ViewBinding implements Unbinder {
  private LiveZhenAiBangFragment target;

  /**
   * Held only so unbind can detach this button's listener; the next three fields hold the other
   * buttons for the same purpose.
   */
  private View yqrphOneView;

  private View yqrphTwoView;

  private View yqrphThreeView;

  private View yqrphFourView;

  public LiveZhenAiBangFragment_ViewBinding(final LiveZhenAiBangFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.bang_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.yqrph_one, "field 'yqrphOne' and method 'onClick'");
    target.yqrphOne = Utils.castView(view, R.id.yqrph_one, "field 'yqrphOne'", RadioButton.class);
    yqrphOneView = view;
    // The debouncing listener drops a click that arrives too soon after a previous one before
    // onClick sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yqrph_two, "field 'yqrphTwo' and method 'onClick'");
    target.yqrphTwo = Utils.castView(view, R.id.yqrph_two, "field 'yqrphTwo'", RadioButton.class);
    yqrphTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yqrph_three, "field 'yqrphThree' and method 'onClick'");
    target.yqrphThree = Utils.castView(view, R.id.yqrph_three, "field 'yqrphThree'", RadioButton.class);
    yqrphThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yqrph_four, "field 'yqrphFour' and method 'onClick'");
    target.yqrphFour = Utils.castView(view, R.id.yqrph_four, "field 'yqrphFour'", RadioButton.class);
    yqrphFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveZhenAiBangFragment target = this.target;
    // target is nulled right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.yqrphOne = null;
    target.yqrphTwo = null;
    target.yqrphThree = null;
    target.yqrphFour = null;

    yqrphOneView.setOnClickListener(null);
    yqrphOneView = null;
    yqrphTwoView.setOnClickListener(null);
    yqrphTwoView = null;
    yqrphThreeView.setOnClickListener(null);
    yqrphThreeView = null;
    yqrphFourView.setOnClickListener(null);
    yqrphFourView = null;
  }
}
