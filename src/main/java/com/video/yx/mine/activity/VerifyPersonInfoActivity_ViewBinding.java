/*
 * Binds VerifyPersonInfoActivity's title text, state text and action container, and sends clicks
 * on back, home page, pass and refuse to the single onViewClicked, which switches on view id. The
 * one-argument constructor uses the decor view as root, so the content view must be set first.
 * unbind nulls the three fields and detaches all four listeners, once only.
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

public class VerifyPersonInfoActivity_ViewBinding implements Unbinder {
  private VerifyPersonInfoActivity target;

  /**
   * These four fields exist only so unbind can remove each listener it set.
   */
  private View viewIvBack;

  private View viewTvVerifyHome;

  private View viewTvVerifyPass;

  private View viewTvVerifyRefuse;

  @UiThread
  public VerifyPersonInfoActivity_ViewBinding(VerifyPersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPersonInfoActivity_ViewBinding(final VerifyPersonInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is also copied into its own field before
    // the next lookup.
    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvVerifyState = Utils.findRequiredViewAsType(source, R.id.tv_verify_state, "field 'tvVerifyState'", TextView.class);
    // Bound as a plain View, with no type check, because the activity only changes its visibility.
    target.llVerifyActions = Utils.findRequiredView(source, R.id.ll_verify_actions, "field 'llVerifyActions'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Each debouncing listener drops a repeat click that arrives before its re-enable is posted,
    // so a double tap on pass or refuse sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four listeners call the same onViewClicked; the activity tells them apart by getId.
    view = Utils.findRequiredView(source, R.id.tv_verify_home, "method 'onViewClicked'");
    viewTvVerifyHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_pass, "method 'onViewClicked'");
    viewTvVerifyPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_refuse, "method 'onViewClicked'");
    viewTvVerifyRefuse = view;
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
    VerifyPersonInfoActivity target = this.target;
    // target is nulled straight after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvVerifyState = null;
    target.llVerifyActions = null;

    // Each listener is removed before its field is nulled, so none of the views keeps a reference
    // to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvVerifyHome.setOnClickListener(null);
    viewTvVerifyHome = null;
    viewTvVerifyPass.setOnClickListener(null);
    viewTvVerifyPass = null;
    viewTvVerifyRefuse.setOnClickListener(null);
    viewTvVerifyRefuse = null;
  }
}
