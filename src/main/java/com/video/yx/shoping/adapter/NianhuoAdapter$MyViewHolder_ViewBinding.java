/*
 * Binds the image, title, price, contribution label and card container of a product card onto the
 * holder's fields by id, checking each type, and clears those five fields again in unbind.
 */
package com.video.yx.shoping.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.videorecord.R;

public class NianhuoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NianhuoAdapter.MyViewHolder target;

  public NianhuoAdapter$MyViewHolder_ViewBinding(NianhuoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookups throw at bind time if the item_nianhuo layout lacks an id or the view type
    // differs.
    target.mIvCover = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.tv_gxz = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_gxz, "field 'tv_gxz'", TextView.class);
    target.mCardview = Utils.findRequiredViewAsType(source, com.video.yx.R.id.cardview, "field 'mCardview'", CardView.class);
  }

  @Override
  public void unbind() {
    NianhuoAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.tv_gxz = null;
    target.mCardview = null;
  }
}
