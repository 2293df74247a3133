/*
 * Connects the views of SnatchPayActivity's layout to its fields and sends clicks on five of them
 * (back, the two payment radio buttons, the checkbox and the pay button) to its single
 * onViewClicked method. The constructor looks up each view by id under a root view and assigns it
 * to the activity. For each clickable view it keeps a reference so that unbind can detach the
 * listener later. unbind nulls every field it set and may run only once.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class SnatchPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which marks the binding
   * as released.
   */
  private SnatchPayActivity target;

  /**
   * Clickable views are kept here as well as in the activity, because unbind clears the activity's
   * fields before it removes these listeners.
   */
  private View viewIvBack;

  private View viewBtnWechatPay;

  private View viewBtnZfbPay;

  private View viewCheckbox;

  private View viewBtnPay;

  public SnatchPayActivity_ViewBinding(SnatchPayActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or the lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public SnatchPayActivity_ViewBinding(final SnatchPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener collapses rapid repeated taps into one call, which matters on the
    // payment buttons below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looks up the view and casts it to TextView in one step, failing with the field name if the
    // type does not match.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvIncomeDetails = Utils.findRequiredViewAsType(source, R.id.tv_income_details, "field 'tvIncomeDetails'", TextView.class);
    target.etSnatchCount = Utils.findRequiredViewAsType(source, R.id.et_snatch_count, "field 'etSnatchCount'", EditText.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wechat_pay, "field 'btnWechatPay' and method 'onViewClicked'");
    target.btnWechatPay = Utils.castView(view, R.id.btn_wechat_pay, "field 'btnWechatPay'", RadioButton.class);
    viewBtnWechatPay = view;
    // All five listeners call the same handler, so onViewClicked has to tell them apart by the id
    // of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zfb_pay, "field 'btnZfbPay' and method 'onViewClicked'");
    target.btnZfbPay = Utils.castView(view, R.id.btn_zfb_pay, "field 'btnZfbPay'", RadioButton.class);
    viewBtnZfbPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgment = Utils.findRequiredViewAsType(source, R.id.tv_agment, "field 'tvAgment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_weChat, "field 'relativeLayout'", RelativeLayout.class);
    // Bound as a plain View, with no cast.
    target.underView = Utils.findRequiredView(source, R.id.under_view, "field 'underView'");
  }

  @Override
  public void unbind() {
    SnatchPayActivity target = this.target;
    // A second unbind throws here rather than running the null-clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.tvIncomeDetails = null;
    target.etSnatchCount = null;
    target.tvBuyCount = null;
    target.tvSinglePrice = null;
    target.tvPrice = null;
    target.btnWechatPay = null;
    target.btnZfbPay = null;
    target.checkbox = null;
    target.tvAgment = null;
    target.btnPay = null;
    target.relativeLayout = null;
    target.underView = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer keep it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnWechatPay.setOnClickListener(null);
    viewBtnWechatPay = null;
    viewBtnZfbPay.setOnClickListener(null);
    viewBtnZfbPay = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
