/*
 * Connects the fields of BuyerAfterSaleAdapter's ViewHolder to the views of an inflated row, and
 * later lets them go. The constructor finds each view by id inside the row and stores it in the
 * matching holder field. unbind clears those fields again. The constructor must run before any
 * holder field is read, and unbind may run only once per instance, because a second call throws.
 */
package com.video.yx.mine.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.videorecord.R;

public class BuyerAfterSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is kept so that unbind can reach it, and it is set to null
   * to mark the bindings as released.
   */
  private BuyerAfterSaleAdapter.ViewHolder target;

  /**
   * Called through ButterKnife.bind in ViewHolder's constructor, with the holder and its row view.
   * Each Utils.findRequiredViewAsType call finds the id under source and casts the view to the
   * given class. It throws if the id is absent or the view has another type, and the quoted field
   * text names the field in that error. So a layout that lacks any of these ids fails when the row
   * is created, not later when the field is used.
   */
  public BuyerAfterSaleAdapter$ViewHolder_ViewBinding(BuyerAfterSaleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The title id comes from the com.tencent.liteav.demo.videorecord R class, matching the
    // @BindView on mTvTitle; every other id in this constructor comes from com.video.yx.R.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
    target.mIvProductOne = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_product_one, "field 'mIvProductOne'", ImageView.class);
    target.mIvProductTwo = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_product_two, "field 'mIvProductTwo'", ImageView.class);
    target.mIvDian = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_dian, "field 'mIvDian'", ImageView.class);
    target.mTvQian = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_qian, "field 'mTvQian'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRelNum = Utils.findRequiredViewAsType(source, com.video.yx.R.id.rel_num, "field 'mRelNum'", RelativeLayout.class);
    target.mLlMoreProduct = Utils.findRequiredViewAsType(source, com.video.yx.R.id.ll_more_product, "field 'mLlMoreProduct'", LinearLayout.class);
    target.mIvOneProduct = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_one_product, "field 'mIvOneProduct'", ImageView.class);
    target.mCvOneProduct = Utils.findRequiredViewAsType(source, com.video.yx.R.id.cv_one_product, "field 'mCvOneProduct'", CardView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductDetail = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_product_detail, "field 'mTvProductDetail'", TextView.class);
    target.mJgTop = Utils.findRequiredViewAsType(source, com.video.yx.R.id.jg_top, "field 'mJgTop'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRlJg = Utils.findRequiredViewAsType(source, com.video.yx.R.id.rl_jg, "field 'mRlJg'", LinearLayout.class);
    target.mLlOneProduct = Utils.findRequiredViewAsType(source, com.video.yx.R.id.ll_one_product, "field 'mLlOneProduct'", RelativeLayout.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.tv_sh_type = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_sh_type, "field 'tv_sh_type'", TextView.class);
    target.tv_sh_state = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_sh_state, "field 'tv_sh_state'", TextView.class);
    target.tv_sh_num = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_sh_num, "field 'tv_sh_num'", TextView.class);
    target.lin_price = Utils.findRequiredViewAsType(source, com.video.yx.R.id.lin_price, "field 'lin_price'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyerAfterSaleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTypeName = null;
    target.mIvProductOne = null;
    target.mIvProductTwo = null;
    target.mIvDian = null;
    target.mTvQian = null;
    target.mTvNum = null;
    target.mRelNum = null;
    target.mLlMoreProduct = null;
    target.mIvOneProduct = null;
    target.mCvOneProduct = null;
    target.mTvProductName = null;
    target.mTvProductDetail = null;
    target.mJgTop = null;
    target.mTvCount = null;
    target.mRlJg = null;
    target.mLlOneProduct = null;
    target.mTvBuyCount = null;
    target.mTvMoney = null;
    target.mTvDetail = null;
    target.tv_sh_type = null;
    target.tv_sh_state = null;
    target.tv_sh_num = null;
    target.lin_price = null;
  }
}
