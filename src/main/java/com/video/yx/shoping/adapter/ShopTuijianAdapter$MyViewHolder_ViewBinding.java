/*
 * Binds the cover image, the card container and the title of a recommended-goods row into
 * ShopTuijianAdapter.MyViewHolder, and nulls them on unbind. The title id comes from
 * com.tencent.liteav.demo.videorecord.R and the other two from com.video.yx.R. A missing view
 * throws during construction.
 */
package com.video.yx.shoping.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ShopTuijianAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShopTuijianAdapter.MyViewHolder target;

  public ShopTuijianAdapter$MyViewHolder_ViewBinding(ShopTuijianAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.videorecord.R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopTuijianAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind call throws.
    this.target = null;

    target.mIvCover = null;
    target.mCardView = null;
    target.mTvTitle = null;
  }
}
