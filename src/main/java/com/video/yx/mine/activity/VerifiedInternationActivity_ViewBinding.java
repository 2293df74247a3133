/*
 * Binds VerifiedInternationActivity's thirteen views from a root view into its fields and sends
 * clicks on one view to onViewClicked; unbind clears the fields and detaches that listener. The
 * one-argument constructor uses the window's decor view, so the content view must be set first.
 * unbind may run once per instance, and a second call throws.
 */
package com.video.yx.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.SlidingTabLayout;

public class VerifiedInternationActivity_ViewBinding implements Unbinder {
  private VerifiedInternationActivity target;

  /**
   * The clickable view is kept so unbind can remove its listener.
   */
  private View view7f090622;

  public VerifiedInternationActivity_ViewBinding(VerifiedInternationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifiedInternationActivity_ViewBinding(final VerifiedInternationActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup throws at bind time if its id is missing from the layout or the view has
    // another type, so a layout change that drops any of these ids fails here rather than on first
    // use.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlWrz = Utils.findRequiredViewAsType(source, R.id.rl_wrz, "field 'rlWrz'", RelativeLayout.class);
    target.rlRzxx = Utils.findRequiredViewAsType(source, R.id.rl_rzxx, "field 'rlRzxx'", RelativeLayout.class);
    target.rlEnRzxx = Utils.findRequiredViewAsType(source, R.id.rl_en_rzxx, "field 'rlEnRzxx'", RelativeLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvEnPersonName = Utils.findRequiredViewAsType(source, R.id.tv_en_person_name, "field 'tvEnPersonName'", TextView.class);
    target.tvEnIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_en_id_number, "field 'tvEnIdNumber'", TextView.class);
    target.ivZjpicOne = Utils.findRequiredViewAsType(source, R.id.iv_zjpic_one, "field 'ivZjpicOne'", ImageView.class);
    target.ivZjpicTwo = Utils.findRequiredViewAsType(source, R.id.iv_zjpic_two, "field 'ivZjpicTwo'", ImageView.class);
    target.tvEnState = Utils.findRequiredViewAsType(source, R.id.tv_en_state, "field 'tvEnState'", TextView.class);
    // This view's clicks reach onViewClicked, which finishes the activity only when the view's id
    // equals R.id.ivBack.
    view = Utils.findRequiredView(source, 2131297826, "method 'onViewClicked'");
    view7f090622 = view;
    // The debouncing listener ignores a click that follows another debounced click before the main
    // thread runs its next posted task, so a double tap cannot finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedInternationActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rlWrz = null;
    target.rlRzxx = null;
    target.rlEnRzxx = null;
    target.tvPersonName = null;
    target.tvIdNumber = null;
    target.tvState = null;
    target.tvEnPersonName = null;
    target.tvEnIdNumber = null;
    target.ivZjpicOne = null;
    target.ivZjpicTwo = null;
    target.tvEnState = null;

    view7f090622.setOnClickListener(null);
    view7f090622 = null;
  }
}
