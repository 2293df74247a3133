/*
 * Looks up the ten views of one cart goods row inside the given row view and stores each one in
 * the matching field of ShopCartItemAdapter.ViewHolder. unbind nulls those fields again. All
 * lookups happen in the constructor, so a missing id or a view of the wrong type fails while the
 * holder is being built, not later while a row is bound.
 */
package com.video.yx.shoping.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ShopCartItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ShopCartItemAdapter.ViewHolder target;

  public ShopCartItemAdapter$ViewHolder_ViewBinding(ShopCartItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup puts the field name in its message, so a failure points at the field whose view
    // id is absent or has the wrong type.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mDelGoods = Utils.findRequiredViewAsType(source, R.id.del_goods, "field 'mDelGoods'", ImageView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCombo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'mTvCombo'", TextView.class);
    target.mReduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'mReduce'", TextView.class);
    target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'mGoodsNum'", TextView.class);
    target.mIncrease = Utils.findRequiredViewAsType(source, R.id.increase, "field 'mIncrease'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCartItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind throws instead of running
    // again.
    this.target = null;

    target.mCheckBox = null;
    target.mIvCover = null;
    target.mTvName = null;
    target.mDelGoods = null;
    target.mLl = null;
    target.mTvPrice = null;
    target.mTvCombo = null;
    target.mReduce = null;
    target.mGoodsNum = null;
    target.mIncrease = null;
  }
}
