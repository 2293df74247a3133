/*
 * Binds PayOrderActivity's layout views to its fields and routes clicks on seven views to
 * onClickView. The constructor looks up each id under a source view and throws if a required view
 * is missing or of the wrong type. It keeps each clickable view so that unbind can remove its
 * listener. unbind clears the target's fields and these references, and may run only once.
 */
package com.video.yx.edu.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * One reference per view given a listener, covering the checkbox, back button, the three method
   * rows, pay and description. Only these are detached in unbind.
   */
  private View ivAelSChooseClickView;
  private View ivAepOBackClickView;
  private View llAepOBalanceClickView;
  private View llAepOWxClickView;
  private View llAepOZfbClickView;
  private View tvAepONowPayClickView;
  private View tvAepOMzDescClickView;

  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Looks up ids from the window's decor view, so the whole activity tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ivAelSBalanceState = Utils.findRequiredViewAsType(source, R.id.iv_aepO_balanceState, "field 'ivAelSBalanceState'", ImageView.class);
    target.ivAelSWxState = Utils.findRequiredViewAsType(source, R.id.iv_aepO_wxState, "field 'ivAelSWxState'", ImageView.class);
    target.ivAelSZfbState = Utils.findRequiredViewAsType(source, R.id.iv_aepO_zfbState, "field 'ivAelSZfbState'", ImageView.class);
    // The checkbox is both a field and a click source. It is fetched once, cast to ImageView for
    // the field and kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.iv_aepO_choose, "field 'ivAelSChoose' and method 'onClickView'");
    target.ivAelSChoose = Utils.castView(view, R.id.iv_aepO_choose, "field 'ivAelSChoose'", ImageView.class);
    ivAelSChooseClickView = view;
    // Each listener forwards to the same onClickView, which tells the views apart by id.
    // Debouncing drops a click that comes right after another has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvAelSMoney = Utils.findRequiredViewAsType(source, R.id.tv_aepO_money, "field 'tvAelSMoney'", TextView.class);
    target.tvAelSShopName = Utils.findRequiredViewAsType(source, R.id.tv_aepO_shopName, "field 'tvAelSShopName'", TextView.class);
    target.tvAelSTitle = Utils.findRequiredViewAsType(source, R.id.tv_aepO_title, "field 'tvAelSTitle'", TextView.class);
    target.tvAelSPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_aepO_payInfo, "field 'tvAelSPayInfo'", TextView.class);
    // Back, the method rows, pay and description have no target fields, so they are only found and
    // given listeners.
    view = Utils.findRequiredView(source, R.id.iv_aepO_back, "method 'onClickView'");
    ivAepOBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aepO_balance, "method 'onClickView'");
    llAepOBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aepO_wx, "method 'onClickView'");
    llAepOWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aepO_zfb, "method 'onClickView'");
    llAepOZfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aepO_nowPay, "method 'onClickView'");
    tvAepONowPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aepO_mzDesc, "method 'onClickView'");
    tvAepOMzDescClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind throws here. The target reference is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field. onClickView or setState would fail on these views after unbind.
    target.ivAelSBalanceState = null;
    target.ivAelSWxState = null;
    target.ivAelSZfbState = null;
    target.ivAelSChoose = null;
    target.tvAelSMoney = null;
    target.tvAelSShopName = null;
    target.tvAelSTitle = null;
    target.tvAelSPayInfo = null;

    // Removes each listener before dropping its view, so the views no longer hold the anonymous
    // listeners and, through them, the activity.
    ivAelSChooseClickView.setOnClickListener(null);
    ivAelSChooseClickView = null;
    ivAepOBackClickView.setOnClickListener(null);
    ivAepOBackClickView = null;
    llAepOBalanceClickView.setOnClickListener(null);
    llAepOBalanceClickView = null;
    llAepOWxClickView.setOnClickListener(null);
    llAepOWxClickView = null;
    llAepOZfbClickView.setOnClickListener(null);
    llAepOZfbClickView = null;
    tvAepONowPayClickView.setOnClickListener(null);
    tvAepONowPayClickView = null;
    tvAepOMzDescClickView.setOnClickListener(null);
    tvAepOMzDescClickView = null;
  }
}
