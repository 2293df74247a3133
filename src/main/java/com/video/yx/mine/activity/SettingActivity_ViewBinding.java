/*
 * Binds SettingActivity to its layout. The title and phone labels are found by ID and stored in
 * the activity's fields. The back view, the eight setting rows and the exit view each get a
 * listener that calls onViewClicked. Each clickable view is kept in its own field, so unbind can
 * detach its listener after clearing the two labels and dropping the activity reference.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it is the only marker that the binding has been released.
   */
  private SettingActivity target;

  /**
   * Each kept view below pairs with one ID in the constructor and is used only to remove its
   * listener in unbind.
   */
  private View viewIvBack;

  private View viewRlSettingPwd;

  private View viewRlSettingPhone;

  private View viewRlSettingSecondPwd;

  private View viewRlSettingVerified;

  private View viewRlSettingAuthorize;

  private View viewRlSettingLanguage;

  private View viewRlSettingWorkOrder;

  private View viewRlSettingAgreement;

  private View viewTvSettingExit;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so the activity's layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the ID is missing or the view is not a TextView, and names the
    // field in the message.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tvSettingPhone'", TextView.class);
    // For clickable views the message names the method, so a missing view fails with a pointer to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Each listener filters rapid repeat clicks and passes the clicked view, so onViewClicked
    // tells the ten views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_pwd, "method 'onViewClicked'");
    viewRlSettingPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row follows the same click path as the others; the activity starts its screen for
    // a result.
    view = Utils.findRequiredView(source, R.id.rl_setting_phone, "method 'onViewClicked'");
    viewRlSettingPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_second_pwd, "method 'onViewClicked'");
    viewRlSettingSecondPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_verified, "method 'onViewClicked'");
    viewRlSettingVerified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_authorize, "method 'onViewClicked'");
    viewRlSettingAuthorize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_language, "method 'onViewClicked'");
    viewRlSettingLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_work_order, "method 'onViewClicked'");
    viewRlSettingWorkOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_agreement, "method 'onViewClicked'");
    viewRlSettingAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit view is bound last; its click starts logout in the activity.
    view = Utils.findRequiredView(source, R.id.tv_setting_exit, "method 'onViewClicked'");
    viewTvSettingExit = view;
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
    SettingActivity target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's label fields are nulled so it keeps no references to these views.
    target.tvTitleName = null;
    target.tvSettingPhone = null;

    // Listeners are removed one view at a time. A view that kept its listener would still call
    // into the released activity, because each listener holds the target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlSettingPwd.setOnClickListener(null);
    viewRlSettingPwd = null;
    viewRlSettingPhone.setOnClickListener(null);
    viewRlSettingPhone = null;
    viewRlSettingSecondPwd.setOnClickListener(null);
    viewRlSettingSecondPwd = null;
    viewRlSettingVerified.setOnClickListener(null);
    viewRlSettingVerified = null;
    viewRlSettingAuthorize.setOnClickListener(null);
    viewRlSettingAuthorize = null;
    viewRlSettingLanguage.setOnClickListener(null);
    viewRlSettingLanguage = null;
    viewRlSettingWorkOrder.setOnClickListener(null);
    viewRlSettingWorkOrder = null;
    viewRlSettingAgreement.setOnClickListener(null);
    viewRlSettingAgreement = null;
    viewTvSettingExit.setOnClickListener(null);
    viewTvSettingExit = null;
  }
}
