/*
 * Binds the guide's start text to its field and sends its clicks to onViewClicked; unbind clears
 * both and can run only once.
 */
package com.video.yx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view2131299990;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Takes the decor view as the root, so it works only after the layout is set; a missing
    // tv_guide_start view throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_guide_start, "field 'tvGuideStart' and method 'onViewClicked'");
    target.tvGuideStart = Utils.castView(view, R.id.tv_guide_start, "field 'tvGuideStart'", TextView.class);
    view2131299990 = view;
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
    GuideActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws; the listener is removed
    // so the view no longer calls into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuideStart = null;

    view2131299990.setOnClickListener(null);
    view2131299990 = null;
  }
}
