/*
 * Connects each view field of OrderAdapter.ViewHolder to the matching view inside one inflated
 * order row, and later disconnects them. The constructor finds every field by id in the row view
 * and stores the holder in target. unbind nulls target and then every field the constructor set.
 * Each binding instance is meant to be unbound once, and a null target is what marks it as
 * cleared.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.videorecord.R;

/**
 * Tied to the one holder passed to its constructor, so that unbind resets the same object's
 * fields.
 */
public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind. Its being null is the only sign that
   * the bindings were already released.
   */
  private OrderAdapter.ViewHolder target;

  /**
   * For each field, Utils.findRequiredViewAsType searches source for the id and checks that the
   * view found is of the given class. A missing or mismatched view ends construction with an
   * exception whose message carries the quoted field description. The class passed must agree with
   * the field's declared type in the holder and with the view class in the layout.
   */
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // The title id is read from the com.tencent.liteav.demo.videorecord R class, while each id
    // below comes from com.video.yx.R. It has to stay the id that the @BindView on mTvTitle names.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tv_shouhou = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_shouhou, "field 'tv_shouhou'", TextView.class);
    target.tv_ds_shouhou = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_ds_shouhou, "field 'tv_ds_shouhou'", TextView.class);
    target.tv_fin_shouhou = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_fin_shouhou, "field 'tv_fin_shouhou'", TextView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvShouhuo = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_shouhuo, "field 'mTvShouhuo'", TextView.class);
    target.mTvWuliu = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_wuliu, "field 'mTvWuliu'", TextView.class);
    target.mRelDaishou = Utils.findRequiredViewAsType(source, com.video.yx.R.id.rel_daishou, "field 'mRelDaishou'", RelativeLayout.class);
    target.mTvBuyAgain = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_buy_again, "field 'mTvBuyAgain'", TextView.class);
    target.mRelFinsh = Utils.findRequiredViewAsType(source, com.video.yx.R.id.rel_finsh, "field 'mRelFinsh'", RelativeLayout.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mRelPay = Utils.findRequiredViewAsType(source, com.video.yx.R.id.rel_pay, "field 'mRelPay'", RelativeLayout.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mIvOneProduct = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_one_product, "field 'mIvOneProduct'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mJgTop = Utils.findRequiredViewAsType(source, com.video.yx.R.id.jg_top, "field 'mJgTop'", TextView.class);
    target.mTvProductDetail = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_product_detail, "field 'mTvProductDetail'", TextView.class);
    // ll_one_product is looked up as a RelativeLayout and ll_more_product as a LinearLayout.
    // Changing either container's type in the layout means changing it here and in the holder
    // field together.
    target.ll_one_product = Utils.findRequiredViewAsType(source, com.video.yx.R.id.ll_one_product, "field 'll_one_product'", RelativeLayout.class);
    target.ll_more_product = Utils.findRequiredViewAsType(source, com.video.yx.R.id.ll_more_product, "field 'll_more_product'", LinearLayout.class);
    target.iv_product_one = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_product_one, "field 'iv_product_one'", ImageView.class);
    target.iv_product_two = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_product_two, "field 'iv_product_two'", ImageView.class);
    target.rel_num = Utils.findRequiredViewAsType(source, com.video.yx.R.id.rel_num, "field 'rel_num'", RelativeLayout.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_ytk = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_ytk, "field 'tv_ytk'", TextView.class);
    target.tv_mai_again = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_mai_again, "field 'tv_mai_again'", TextView.class);
    target.iv_dian = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_dian, "field 'iv_dian'", ImageView.class);
    target.lin_price = Utils.findRequiredViewAsType(source, com.video.yx.R.id.lin_price, "field 'lin_price'", LinearLayout.class);
    target.lin_delete = Utils.findRequiredViewAsType(source, com.video.yx.R.id.lin_delete, "field 'lin_delete'", LinearLayout.class);
    target.iv_qianggou_more = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_qianggou_more, "field 'iv_qianggou_more'", ImageView.class);
    target.iv_qianggou = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_qianggou, "field 'iv_qianggou'", ImageView.class);
  }

  /**
   * Releases the row's views from the holder so that the holder no longer refers to them. A second
   * call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // A repeated call finds target already null and fails with IllegalStateException, so double
    // unbinding is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the instance counts as released while the local copy
    // is still used for the resets below.
    this.target = null;

    // Each field assigned in the constructor is reset here. A field added to one list must be
    // added to the other, or the holder keeps a reference to that view.
    target.mTvTitle = null;
    target.tv_shouhou = null;
    target.tv_ds_shouhou = null;
    target.tv_fin_shouhou = null;
    target.mTvTypeName = null;
    target.mTvBuyCount = null;
    target.mTvMoney = null;
    target.mTvShouhuo = null;
    target.mTvWuliu = null;
    target.mRelDaishou = null;
    target.mTvBuyAgain = null;
    target.mRelFinsh = null;
    target.mTvPay = null;
    target.mTvCancel = null;
    target.mRelPay = null;
    target.mTvDelete = null;
    target.mIvOneProduct = null;
    target.mTvProductName = null;
    target.mTvCount = null;
    target.mJgTop = null;
    target.mTvProductDetail = null;
    target.ll_one_product = null;
    target.ll_more_product = null;
    target.iv_product_one = null;
    target.iv_product_two = null;
    target.rel_num = null;
    target.tv_qian = null;
    target.tv_num = null;
    target.tv_ytk = null;
    target.tv_mai_again = null;
    target.iv_dian = null;
    target.lin_price = null;
    target.lin_delete = null;
    target.iv_qianggou_more = null;
    target.iv_qianggou = null;
  }
}
