/*
 * Binds the nine views of a check-in or settlement card (photo, title, description, time, QR
 * image, tip text, QR label, the card itself and the rl_ckqd layout) into the holder's fields, and
 * nulls all of them on unbind. ButterKnife's findRequiredViewAsType throws if an id is missing
 * from source or the view has a different class, and it names the field in the message.
 */
package com.video.yx.mine.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class CheckInAndSettlementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckInAndSettlementAdapter.ViewHolder target;

  public CheckInAndSettlementAdapter$ViewHolder_ViewBinding(CheckInAndSettlementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.myPublishTitle = Utils.findRequiredViewAsType(source, R.id.my_publish_title, "field 'myPublishTitle'", TextView.class);
    target.tvMyPublishDes = Utils.findRequiredViewAsType(source, R.id.tv_my_publish_des, "field 'tvMyPublishDes'", TextView.class);
    target.tvMyPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_my_publish_time, "field 'tvMyPublishTime'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvMyPublishTips = Utils.findRequiredViewAsType(source, R.id.tv_my_publish_tips, "field 'tvMyPublishTips'", TextView.class);
    target.tvQrCodeType = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_type, "field 'tvQrCodeType'", TextView.class);
    // The card is bound even though onBindViewHolder never reads it, so the layout must still
    // contain cv_check_in_settlement.
    target.cvCheckInSettlement = Utils.findRequiredViewAsType(source, R.id.cv_check_in_settlement, "field 'cvCheckInSettlement'", CardView.class);
    target.rl_ckqd = Utils.findRequiredViewAsType(source, R.id.rl_ckqd, "field 'rl_ckqd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckInAndSettlementAdapter.ViewHolder target = this.target;
    // target is cleared first, so a second unbind fails here and does not null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhoto = null;
    target.myPublishTitle = null;
    target.tvMyPublishDes = null;
    target.tvMyPublishTime = null;
    target.ivQrCode = null;
    target.tvMyPublishTips = null;
    target.tvQrCodeType = null;
    target.cvCheckInSettlement = null;
    target.rl_ckqd = null;
  }
}
