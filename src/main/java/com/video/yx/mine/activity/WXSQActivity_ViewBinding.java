/*
 * Binds WXSQActivity's title and account texts, and sends clicks on the back image and the copy
 * button to onViewClicked, which switches on view id. The one-argument constructor uses the decor
 * view as root, so the content view must be set first. unbind nulls both fields and detaches both
 * listeners, and may run only once.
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

public class WXSQActivity_ViewBinding implements Unbinder {
  private WXSQActivity target;

  /**
   * Both view fields exist only so unbind can remove the listeners set on them.
   */
  private View viewIvBack;

  private View viewBtnWxsqCopy;

  @UiThread
  public WXSQActivity_ViewBinding(WXSQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXSQActivity_ViewBinding(final WXSQActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvWxsqAccount = Utils.findRequiredViewAsType(source, R.id.tv_wxsq_account, "field 'tvWxsqAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by id like back; a layout without btn_wxsq_copy makes findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.btn_wxsq_copy, "method 'onViewClicked'");
    viewBtnWxsqCopy = view;
    // Debouncing drops a second tap that arrives before its re-enable is posted, so a double tap
    // copies and shows the toast once.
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
    WXSQActivity target = this.target;
    // target is cleared at once after this check, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvWxsqAccount = null;

    // Detaching the listeners releases the anonymous classes that captured the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnWxsqCopy.setOnClickListener(null);
    viewBtnWxsqCopy = null;
  }
}
