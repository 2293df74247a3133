/*
 * Binds the back button of the sign-in list screen to the activity's onViewClicked through a
 * debouncing click listener, and unbind clears that listener and the stored target.
 */
package com.video.yx.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class SignInToListActivity_ViewBinding implements Unbinder {
  private SignInToListActivity target;

  private View view7f090622;

  public SignInToListActivity_ViewBinding(SignInToListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInToListActivity_ViewBinding(final SignInToListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind call throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090622.setOnClickListener(null);
    view7f090622 = null;
  }
}
