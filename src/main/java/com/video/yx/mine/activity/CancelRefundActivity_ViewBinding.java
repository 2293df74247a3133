/*
 * Looks up the cancel_active, ll_refund_handle, ll_refund_state and title_name views of a
 * CancelRefundActivity layout, stores them in the activity's fields, and sends clicks on
 * cancel_active to the activity's onViewClicked. unbind reverses this once. It clears those fields
 * and removes the click listener, which releases the activity captured by the anonymous listener.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class CancelRefundActivity_ViewBinding implements Unbinder {
  private CancelRefundActivity target;

  private View view7f0901fe;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set;
   * findRequiredView throws if an id is missing.
   */
  public CancelRefundActivity_ViewBinding(CancelRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelRefundActivity_ViewBinding(final CancelRefundActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_active, "field 'cancelActive' and method 'onViewClicked'");
    target.cancelActive = Utils.castView(view, R.id.cancel_active, "field 'cancelActive'", TextView.class);
    // Kept only so unbind can remove the listener from this same view.
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.handleRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund_handle, "field 'handleRefund'", LinearLayout.class);
    target.refundState = Utils.findRequiredViewAsType(source, R.id.ll_refund_state, "field 'refundState'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelRefundActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws here instead
    // of touching a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelActive = null;
    target.handleRefund = null;
    target.refundState = null;
    target.titleName = null;

    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
  }
}
