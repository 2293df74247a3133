/*
 * Connects AdvertisingDetailActivity's fields to views found under a source view, routes both
 * clickable views to onClickView, and undoes all of it in unbind. The one-argument constructor
 * uses the window's decor view as the source. Required lookups throw when an id is missing or has
 * the wrong type, and the quoted text names the field or method in that error. Clicks pass through
 * DebouncingOnClickListener, which drops clicks that arrive in quick succession.
 */
package com.video.yx.edu.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class AdvertisingDetailActivity_ViewBinding implements Unbinder {
  private AdvertisingDetailActivity target;

  /**
   * Click views are kept only so unbind can detach their listeners.
   */
  private View viewIvAadLbdh;

  private View viewTvAadNowBuy;

  public AdvertisingDetailActivity_ViewBinding(AdvertisingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingDetailActivity_ViewBinding(final AdvertisingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivaadall = Utils.findRequiredViewAsType(source, R.id.iv_aad_all, "field 'ivaadall'", ImageView.class);
    target.yijian = Utils.findRequiredViewAsType(source, R.id.tv_aad_yjPrice, "field 'yijian'", TextView.class);
    target.xianjia = Utils.findRequiredViewAsType(source, R.id.tv_aad_price, "field 'xianjia'", TextView.class);
    target.yuanjia = Utils.findRequiredViewAsType(source, R.id.yuanjia, "field 'yuanjia'", TextView.class);
    target.llAadTopLogin = Utils.findRequiredViewAsType(source, R.id.ll_aad_topLogin, "field 'llAadTopLogin'", LinearLayout.class);
    target.etAadTelPhone = Utils.findRequiredViewAsType(source, R.id.et_aad_telPhone, "field 'etAadTelPhone'", EditText.class);
    target.etAadTelCode = Utils.findRequiredViewAsType(source, R.id.et_aad_telCode, "field 'etAadTelCode'", EditText.class);
    // iv_aad_lbdh is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_aad_lbdh, "field 'ivAadLbdh' and method 'onClickView'");
    target.ivAadLbdh = Utils.castView(view, R.id.iv_aad_lbdh, "field 'ivAadLbdh'", ImageView.class);
    viewIvAadLbdh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });

    target.tvAadGetCode = Utils.findRequiredViewAsType(source, R.id.tv_aad_getCode, "field 'tvAadGetCode'", TextView.class);
    // tv_aad_nowBuy only gets a listener; no field holds it.
    view = Utils.findRequiredView(source, R.id.tv_aad_nowBuy, "method 'onClickView'");
    viewTvAadNowBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisingDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivaadall = null;
    target.yijian = null;
    target.xianjia = null;
    target.yuanjia = null;
    target.llAadTopLogin = null;
    target.etAadTelPhone = null;
    target.etAadTelCode = null;
    target.ivAadLbdh = null;
    target.tvAadGetCode = null;

    // Removing the listeners stops the views from holding the activity.
    viewIvAadLbdh.setOnClickListener(null);
    viewIvAadLbdh = null;
    viewTvAadNowBuy.setOnClickListener(null);
    viewTvAadNowBuy = null;
  }
}
