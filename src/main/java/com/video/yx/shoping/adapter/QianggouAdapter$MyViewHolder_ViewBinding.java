/*
 * Looks up the five row views of a QianggouAdapter.MyViewHolder by resource id and stores them in
 * the holder's fields. Calling unbind() nulls those fields again.
 */
package com.video.yx.shoping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class QianggouAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QianggouAdapter.MyViewHolder target;

  public QianggouAdapter$MyViewHolder_ViewBinding(QianggouAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is missing from the inflated row or has the
    // wrong view type. The quoted field description is what its error message names, so a layout
    // change that drops one of these ids stops the holder from being built.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvQinggou = Utils.findRequiredViewAsType(source, R.id.tv_qinggou, "field 'mTvQinggou'", TextView.class);
    target.tv_shouqing = Utils.findRequiredViewAsType(source, R.id.tv_shouqing, "field 'tv_shouqing'", TextView.class);
  }

  @Override
  public void unbind() {
    QianggouAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvPrice = null;
    target.mTvTitle = null;
    target.mTvQinggou = null;
    target.tv_shouqing = null;
  }
}
