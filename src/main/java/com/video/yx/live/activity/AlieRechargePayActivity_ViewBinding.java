/*
 * Connects AlieRechargePayActivity to its layout: the constructor looks up each view by id, stores
 * it in the activity's fields and sends clicks on the eight clickable views to onViewClicked, and
 * unbind undoes all of this. The single-argument constructor searches the activity window's decor
 * view, so the content layout must already be set when it runs. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time with the quoted field description
 * instead of leaving a null field.
 */
package com.video.yx.live.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class AlieRechargePayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private AlieRechargePayActivity target;

  /**
   * Clicked views kept so unbind can remove their listeners; closeView and btnPayView have no
   * matching activity field and exist only for that.
   */
  private View rlWeChatView;
  private View btnWechatPayView;
  private View rlAlipayView;
  private View btnZfbPayView;
  private View rlYunView;
  private View mYunView;
  private View closeView;
  private View btnPayView;

  public AlieRechargePayActivity_ViewBinding(AlieRechargePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, normally the decor view passed by the other
   * constructor.
   */
  public AlieRechargePayActivity_ViewBinding(final AlieRechargePayActivity target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_weChat, "field 'rlWeChat' and method 'onViewClicked'");
    target.rlWeChat = Utils.castView(view, R.id.rl_weChat, "field 'rlWeChat'", RelativeLayout.class);
    rlWeChatView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click's re-enable
    // has run on the main thread, then forwards the view to onViewClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat_pay, "field 'btnWechatPay' and method 'onViewClicked'");
    target.btnWechatPay = Utils.castView(view, R.id.btn_wechat_pay, "field 'btnWechatPay'", RadioButton.class);
    btnWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Divider views are only shown or hidden, so they are found without a cast and get no
    // listener.
    target.underWechat = Utils.findRequiredView(source, R.id.under_wechat, "field 'underWechat'");
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zfb_pay, "field 'btnZfbPay' and method 'onViewClicked'");
    target.btnZfbPay = Utils.castView(view, R.id.btn_zfb_pay, "field 'btnZfbPay'", RadioButton.class);
    btnZfbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vwZfbLine = Utils.findRequiredView(source, R.id.vw_zfb_line, "field 'vwZfbLine'");
    view = Utils.findRequiredView(source, R.id.rl_yun, "field 'rlYun' and method 'onViewClicked'");
    target.rlYun = Utils.castView(view, R.id.rl_yun, "field 'rlYun'", RelativeLayout.class);
    rlYunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yun, "field 'mYun' and method 'onViewClicked'");
    target.mYun = Utils.castView(view, R.id.yun, "field 'mYun'", RadioButton.class);
    mYunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vwYunLine = Utils.findRequiredView(source, R.id.vw_yun_line, "field 'vwYunLine'");
    // The close and pay views are needed only for their clicks, so the lookup names just the
    // method and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlieRechargePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvPrice = null;
    target.rlWeChat = null;
    target.btnWechatPay = null;
    target.underWechat = null;
    target.rlAlipay = null;
    target.btnZfbPay = null;
    target.vwZfbLine = null;
    target.rlYun = null;
    target.mYun = null;
    target.vwYunLine = null;

    // Listeners are removed as well as references so the views can no longer call back into the
    // activity.
    rlWeChatView.setOnClickListener(null);
    rlWeChatView = null;
    btnWechatPayView.setOnClickListener(null);
    btnWechatPayView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    btnZfbPayView.setOnClickListener(null);
    btnZfbPayView = null;
    rlYunView.setOnClickListener(null);
    rlYunView = null;
    mYunView.setOnClickListener(null);
    mYunView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
