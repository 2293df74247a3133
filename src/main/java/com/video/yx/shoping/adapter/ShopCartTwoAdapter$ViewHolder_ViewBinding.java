/*
 * Finds the title, the enter icon, the shop checkbox and the nested goods list inside a shop row
 * view and assigns them to ShopCartTwoAdapter.ViewHolder. unbind nulls them again. The title id
 * comes from com.tencent.liteav.demo.videorecord.R, and the other three come from com.video.yx.R.
 */
package com.video.yx.shoping.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.videorecord.R;
import com.video.yx.view.MyRecycleView;

public class ShopCartTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCartTwoAdapter.ViewHolder target;

  public ShopCartTwoAdapter$ViewHolder_ViewBinding(ShopCartTwoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mJinru = Utils.findRequiredViewAsType(source, com.video.yx.R.id.jinru, "field 'mJinru'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, com.video.yx.R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.mRecyItemCart = Utils.findRequiredViewAsType(source, com.video.yx.R.id.recy_item_cart, "field 'mRecyItemCart'", MyRecycleView.class);
  }

  @Override
  public void unbind() {
    ShopCartTwoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws IllegalStateException.
    this.target = null;

    target.mTvTitle = null;
    target.mJinru = null;
    target.checkBox = null;
    target.mRecyItemCart = null;
  }
}
