/*
 * Connects InformationActivity's screen title and the three announcement text fields, plus the
 * back-button handler, to views found by id, and releases them on unbind. Each field is filled
 * only after its view passes a TextView type check, and back clicks are forwarded to
 * onViewClicked. unbind clears all four fields and the listener, and throws if called again.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  private View viewIvBack;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Throws with the field name if this id is missing from the layout or is not a TextView.
    target.tvInformationTitle = Utils.findRequiredViewAsType(source, R.id.tv_information_title, "field 'tvInformationTitle'", TextView.class);
    target.tvInformationAuthor = Utils.findRequiredViewAsType(source, R.id.tv_information_author, "field 'tvInformationAuthor'", TextView.class);
    target.tvInformationContent = Utils.findRequiredViewAsType(source, R.id.tv_information_content, "field 'tvInformationContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can remove the listener; there is no activity field for the back view.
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
    InformationActivity target = this.target;
    // Detects a repeated unbind, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvInformationTitle = null;
    target.tvInformationAuthor = null;
    target.tvInformationContent = null;

    // Removing the listener drops the activity reference it captured.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
