/*
 * Binds the six views of a product list row onto the holder's fields: the constructor looks each
 * one up by id in the source view and casts it to the declared type, and unbind later clears every
 * field again so the holder no longer references the views.
 */
package com.video.yx.shoping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.videorecord.R;

public class HomeProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeProductAdapter.MyViewHolder target;

  public HomeProductAdapter$MyViewHolder_ViewBinding(HomeProductAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the inflated row or the view has
    // another type, rather than leaving a null field to fail later.
    target.mIvCover = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSale = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_sale, "field 'mTvSale'", TextView.class);
    target.mTvDistence = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_distence, "field 'mTvDistence'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_city, "field 'mTvCity'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeProductAdapter.MyViewHolder target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvSale = null;
    target.mTvDistence = null;
    target.mTvCity = null;
  }
}
