/*
 * Butter Knife binding for OrderDetailActivity: looks up every order-detail view from the given
 * root and stores it in the matching activity field. Seven views send taps to the activity's
 * single onClick: tv_scdd, tv_qxdd, tv_pay, tv_qrsh, rl_kuaidi_info, back and bt_fz. Each of the
 * seven is also kept in a private field here so that unbind can detach it. unbind nulls every
 * bound field and removes all seven listeners, and a second call throws.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null value is what lets unbind detect a repeated call.
   */
  private OrderDetailActivity target;

  /**
   * This field and the six below hold only the click targets, so their listeners can be removed
   * during unbind.
   */
  private View viewBack;

  private View viewBtFz;

  private View viewTvPay;

  private View viewTvQrsh;

  private View viewTvQxdd;

  private View viewRlKuaidiInfo;

  private View viewTvScdd;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is used as the root, so all ids are searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time if the id is missing from the layout or has
    // another type, so a mismatch shows up when the screen opens rather than at first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDdxq = Utils.findRequiredViewAsType(source, R.id.tv_ddxq, "field 'tvDdxq'", TextView.class);
    target.tvTkTitle = Utils.findRequiredViewAsType(source, R.id.tv_tk_title, "field 'tvTkTitle'", TextView.class);
    target.tvDdms = Utils.findRequiredViewAsType(source, R.id.tv_ddms, "field 'tvDdms'", TextView.class);
    target.ivTk = Utils.findRequiredViewAsType(source, R.id.iv_tk, "field 'ivTk'", ImageView.class);
    target.ivYqs = Utils.findRequiredViewAsType(source, R.id.iv_yqs, "field 'ivYqs'", ImageView.class);
    target.tvTk1 = Utils.findRequiredViewAsType(source, R.id.tv_tk1, "field 'tvTk1'", TextView.class);
    target.tvTk2 = Utils.findRequiredViewAsType(source, R.id.tv_tk2, "field 'tvTk2'", TextView.class);
    target.tvTk3 = Utils.findRequiredViewAsType(source, R.id.tv_tk3, "field 'tvTk3'", TextView.class);
    target.tkxx = Utils.findRequiredViewAsType(source, R.id.tkxx, "field 'tkxx'", TextView.class);
    target.tkQsr = Utils.findRequiredViewAsType(source, R.id.tk_qsr, "field 'tkQsr'", TextView.class);
    target.tkKdydh = Utils.findRequiredViewAsType(source, R.id.tk_kdydh, "field 'tkKdydh'", TextView.class);
    target.rl_dfh_wl = Utils.findRequiredViewAsType(source, R.id.rl_dfh_wl, "field 'rl_dfh_wl'", RelativeLayout.class);
    target.tvTkje = Utils.findRequiredViewAsType(source, R.id.tv_tkje, "field 'tvTkje'", TextView.class);
    target.tvTkwx = Utils.findRequiredViewAsType(source, R.id.tv_tkwx, "field 'tvTkwx'", TextView.class);
    target.tvTkje1 = Utils.findRequiredViewAsType(source, R.id.tv_tkje_1, "field 'tvTkje1'", TextView.class);
    target.tvTkwx1 = Utils.findRequiredViewAsType(source, R.id.tv_tkwx_1, "field 'tvTkwx1'", TextView.class);
    // Views that are both a field and a click target are found first and then cast, so one lookup
    // serves the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_scdd, "field 'tv_scdd' and method 'onClick'");
    target.tv_scdd = Utils.castView(view, R.id.tv_scdd, "field 'tv_scdd'", TextView.class);
    viewTvScdd = view;
    // Every clickable view routes to the same onClick, so the activity has to tell the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings are interleaved with the click bindings in this order; each lookup is
    // independent, so the order has no effect.
    target.tvKdxx = Utils.findRequiredViewAsType(source, R.id.tv_kdxx, "field 'tvKdxx'", TextView.class);
    // Same find-then-cast pattern as tv_scdd: the view becomes the field tvQxdd and is also stored
    // in viewTvQxdd.
    view = Utils.findRequiredView(source, R.id.tv_qxdd, "field 'tvQxdd' and method 'onClick'");
    target.tvQxdd = Utils.castView(view, R.id.tv_qxdd, "field 'tvQxdd'", TextView.class);
    viewTvQxdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_pay follows the same pattern and is held in viewTvPay for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_qrsh follows the same pattern and is held in viewTvQrsh for unbind.
    view = Utils.findRequiredView(source, R.id.tv_qrsh, "field 'tvQrsh' and method 'onClick'");
    target.tvQrsh = Utils.castView(view, R.id.tv_qrsh, "field 'tvQrsh'", TextView.class);
    viewTvQrsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only lookups resume here; any of them missing from the layout throws before the
    // remaining clickable views are wired.
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
    target.tvCxsq = Utils.findRequiredViewAsType(source, R.id.tv_cxsq, "field 'tvCxsq'", TextView.class);
    target.fuzhi = Utils.findRequiredViewAsType(source, R.id.fuzhi, "field 'fuzhi'", TextView.class);
    target.tvFksj = Utils.findRequiredViewAsType(source, R.id.tv_fksj, "field 'tvFksj'", TextView.class);
    target.tvCjsj = Utils.findRequiredViewAsType(source, R.id.tv_cjsj, "field 'tvCjsj'", TextView.class);
    target.ll_9 = Utils.findRequiredViewAsType(source, R.id.ll_9, "field 'll_9'", LinearLayout.class);
    target.ll_have_kuaidi = Utils.findRequiredViewAsType(source, R.id.ll_have_kuaidi, "field 'll_have_kuaidi'", LinearLayout.class);
    target.ll_shou_time = Utils.findRequiredViewAsType(source, R.id.ll_shou_time, "field 'll_shou_time'", LinearLayout.class);
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_shoutime = Utils.findRequiredViewAsType(source, R.id.tv_shoutime, "field 'tv_shoutime'", TextView.class);
    target.tv_finish_descrip = Utils.findRequiredViewAsType(source, R.id.tv_finish_descrip, "field 'tv_finish_descrip'", TextView.class);
    // Only the RecyclerView reference is bound here; its layout manager and adapter are not set in
    // this class.
    target.order_product_recycler = Utils.findRequiredViewAsType(source, R.id.order_product_recycler, "field 'order_product_recycler'", RecyclerView.class);
    target.total_pro_num = Utils.findRequiredViewAsType(source, R.id.total_pro_num, "field 'total_pro_num'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.ll_fahuo_time = Utils.findRequiredViewAsType(source, R.id.ll_fahuo_time, "field 'll_fahuo_time'", LinearLayout.class);
    target.tv_fahuotime = Utils.findRequiredViewAsType(source, R.id.tv_fahuotime, "field 'tv_fahuotime'", TextView.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tv_wfk_sjrdz = Utils.findRequiredViewAsType(source, R.id.tv_wfk_sjrdz, "field 'tv_wfk_sjrdz'", TextView.class);
    target.tv_wfk_sjrname = Utils.findRequiredViewAsType(source, R.id.tv_wfk_sjrname, "field 'tv_wfk_sjrname'", TextView.class);
    target.tv_wfk_sjrdh = Utils.findRequiredViewAsType(source, R.id.tv_wfk_sjrdh, "field 'tv_wfk_sjrdh'", TextView.class);
    target.tv_sjrdz = Utils.findRequiredViewAsType(source, R.id.tv_sjrdz, "field 'tv_sjrdz'", TextView.class);
    target.tv_sjrname = Utils.findRequiredViewAsType(source, R.id.tv_sjrname, "field 'tv_sjrname'", TextView.class);
    target.tv_sjrdh = Utils.findRequiredViewAsType(source, R.id.tv_sjrdh, "field 'tv_sjrdh'", TextView.class);
    target.rl_add_one = Utils.findRequiredViewAsType(source, R.id.rl_add_one, "field 'rl_add_one'", RelativeLayout.class);
    target.rl_add_two = Utils.findRequiredViewAsType(source, R.id.rl_add_two, "field 'rl_add_two'", RelativeLayout.class);
    target.ddIv = Utils.findRequiredViewAsType(source, R.id.dd_iv, "field 'ddIv'", ImageView.class);
    // rl_kuaidi_info is both a RelativeLayout field and a click target, so the same find-then-cast
    // pattern applies.
    view = Utils.findRequiredView(source, R.id.rl_kuaidi_info, "field 'rl_kuaidi_info' and method 'onClick'");
    target.rl_kuaidi_info = Utils.castView(view, R.id.rl_kuaidi_info, "field 'rl_kuaidi_info'", RelativeLayout.class);
    viewRlKuaidiInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rl_yzm row and its child views are bound as plain fields, with no listeners attached
    // here.
    target.rl_yzm = Utils.findRequiredViewAsType(source, R.id.rl_yzm, "field 'rl_yzm'", RelativeLayout.class);
    target.tv_qianshou = Utils.findRequiredViewAsType(source, R.id.tv_qianshou, "field 'tv_qianshou'", TextView.class);
    target.iv_yzm = Utils.findRequiredViewAsType(source, R.id.iv_yzm, "field 'iv_yzm'", ImageView.class);
    target.rlDdxqBottom = Utils.findRequiredViewAsType(source, R.id.rl_ddxq_bottom, "field 'rlDdxqBottom'", RelativeLayout.class);
    target.tv_yzmnum = Utils.findRequiredViewAsType(source, R.id.tv_yzmnum, "field 'tv_yzmnum'", TextView.class);
    // back and bt_fz have no activity fields; the message names only the method, and the views
    // live only in viewBack and viewBtFz.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_fz is the last view wired; if it is missing, the earlier bindings have already been
    // written into the activity before the exception.
    view = Utils.findRequiredView(source, R.id.bt_fz, "method 'onClick'");
    viewBtFz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then cleared, so the nulling below still reaches the
    // activity while any later unbind throws.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so adding a binding there means adding
    // its null here too.
    target.title = null;
    target.tvDdxq = null;
    target.tvTkTitle = null;
    target.tvDdms = null;
    target.ivTk = null;
    target.ivYqs = null;
    target.tvTk1 = null;
    target.tvTk2 = null;
    target.tvTk3 = null;
    target.tkxx = null;
    target.tkQsr = null;
    target.tkKdydh = null;
    target.rl_dfh_wl = null;
    target.tvTkje = null;
    target.tvTkwx = null;
    target.tvTkje1 = null;
    target.tvTkwx1 = null;
    target.tv_scdd = null;
    target.tvKdxx = null;
    target.tvQxdd = null;
    target.tvPay = null;
    target.tvQrsh = null;
    target.tvDdbh = null;
    target.tvCxsq = null;
    target.fuzhi = null;
    target.tvFksj = null;
    target.tvCjsj = null;
    target.ll_9 = null;
    target.ll_have_kuaidi = null;
    target.ll_shou_time = null;
    target.ll_pay_type = null;
    target.tv_pay_type = null;
    target.tv_shoutime = null;
    target.tv_finish_descrip = null;
    target.order_product_recycler = null;
    target.total_pro_num = null;
    target.total_price = null;
    target.ll_fahuo_time = null;
    target.tv_fahuotime = null;
    target.ll_price = null;
    target.tv_wfk_sjrdz = null;
    target.tv_wfk_sjrname = null;
    target.tv_wfk_sjrdh = null;
    target.tv_sjrdz = null;
    target.tv_sjrname = null;
    target.tv_sjrdh = null;
    target.rl_add_one = null;
    target.rl_add_two = null;
    target.ddIv = null;
    target.rl_kuaidi_info = null;
    target.rl_yzm = null;
    target.tv_qianshou = null;
    target.iv_yzm = null;
    target.rlDdxqBottom = null;
    target.tv_yzmnum = null;

    // Listeners are removed in a different order than they were set; each removal is independent,
    // so the order is irrelevant.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtFz.setOnClickListener(null);
    viewBtFz = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewTvQrsh.setOnClickListener(null);
    viewTvQrsh = null;
    viewTvQxdd.setOnClickListener(null);
    viewTvQxdd = null;
    viewRlKuaidiInfo.setOnClickListener(null);
    viewRlKuaidiInfo = null;
    // All seven click targets are detached, so no tap can call onClick on an activity whose fields
    // are now null.
    viewTvScdd.setOnClickListener(null);
    viewTvScdd = null;
  }
}
