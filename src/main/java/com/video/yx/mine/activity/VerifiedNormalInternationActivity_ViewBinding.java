/*
 * Binds VerifiedNormalInternationActivity's nine views from a root view into its fields and sends
 * clicks on three views to the single onViewClicked, which tells them apart by id. unbind clears
 * the fields, detaches all three listeners and may run only once per instance.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.EditClearText;

public class VerifiedNormalInternationActivity_ViewBinding implements Unbinder {
  private VerifiedNormalInternationActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View view7f090622;

  private View view7f09159f;

  private View view7f0912c2;

  public VerifiedNormalInternationActivity_ViewBinding(VerifiedNormalInternationActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifiedNormalInternationActivity_ViewBinding(
      final VerifiedNormalInternationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time, and the message names the field.
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditClearText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditClearText.class);
    target.rlWrz = Utils.findRequiredViewAsType(source, R.id.rl_wrz, "field 'rlWrz'", RelativeLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlRzxx = Utils.findRequiredViewAsType(source, R.id.rl_rzxx, "field 'rlRzxx'", RelativeLayout.class);
    // Looked up by a numeric id literal; onViewClicked finishes the activity when the view's id
    // matches R.id.ivBack.
    view = Utils.findRequiredView(source, 2131297826, "method 'onViewClicked'");
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks here open the country picker through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
    view7f09159f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Routed to the same onViewClicked; the three listeners share the library's debounce, so a tap
    // on one right after another is ignored.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view7f0912c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedNormalInternationActivity target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountry = null;
    target.rlCountry = null;
    target.etName = null;
    target.etCardNumber = null;
    target.rlWrz = null;
    target.tvPersonName = null;
    target.tvIdNumber = null;
    target.tvState = null;
    target.rlRzxx = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f09159f.setOnClickListener(null);
    view7f09159f = null;
    view7f0912c2.setOnClickListener(null);
    view7f0912c2 = null;
  }
}
