/*
 * Binds the three row fields of ApplyForAfterSaleActivity to its layout and routes taps on those
 * rows and on the back arrow to onViewClicked. The constructor finds each view by id, casts the
 * rows to RelativeLayout, and throws with the quoted description when a required view is missing
 * or of the wrong type. unbind clears the fields, removes all four listeners, and can run only
 * once per instance.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ApplyForAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyForAfterSaleActivity target;

  private View rlThtkClickTarget;
  private View rlHhClickTarget;
  private View rlJtkClickTarget;
  private View backClickTarget;

  public ApplyForAfterSaleActivity_ViewBinding(ApplyForAfterSaleActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForAfterSaleActivity_ViewBinding(final ApplyForAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_thtk, "field 'rl_thtk' and method 'onViewClicked'");
    target.rl_thtk = Utils.castView(view, R.id.rl_thtk, "field 'rl_thtk'", RelativeLayout.class);
    rlThtkClickTarget = view;
    // The debouncing listener ignores further taps until a runnable it posts to the main thread
    // has run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hh, "field 'rl_hh' and method 'onViewClicked'");
    target.rl_hh = Utils.castView(view, R.id.rl_hh, "field 'rl_hh'", RelativeLayout.class);
    rlHhClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jtk, "field 'rl_jtk' and method 'onViewClicked'");
    target.rl_jtk = Utils.castView(view, R.id.rl_jtk, "field 'rl_jtk'", RelativeLayout.class);
    rlJtkClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back gets a listener but no field on the target, so it is neither cast here nor cleared
    // below; unbind only removes its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForAfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_thtk = null;
    target.rl_hh = null;
    target.rl_jtk = null;

    rlThtkClickTarget.setOnClickListener(null);
    rlThtkClickTarget = null;
    rlHhClickTarget.setOnClickListener(null);
    rlHhClickTarget = null;
    rlJtkClickTarget.setOnClickListener(null);
    rlJtkClickTarget = null;
    // Removing the listeners drops the views' references to the activity.
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
  }
}
