/*
 * Binds the seven views of a LoveGroupByLeaderBoardAdapter row into its zaViewHolder: the rank
 * cell, a circular avatar, the nickname, group and member texts, and a bold value with its label.
 * Each view is found by id under the row view. unbind nulls all seven fields and refuses to run
 * twice.
 */
package com.video.yx.trtc.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoveGroupByLeaderBoardAdapter$zaViewHolder_ViewBinding implements Unbinder {
  private LoveGroupByLeaderBoardAdapter.zaViewHolder target;

  @UiThread
  public LoveGroupByLeaderBoardAdapter$zaViewHolder_ViewBinding(
      LoveGroupByLeaderBoardAdapter.zaViewHolder target, View source) {
    this.target = target;

    // Both tvSortNum and tvPeibanVaule are looked up as CustomBoldTextView, so the layout must use
    // that class for those ids.
    target.tvSortNum = Utils.findRequiredViewAsType(source, R.id.tvSortNum, "field 'tvSortNum'", CustomBoldTextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvGmNickName = Utils.findRequiredViewAsType(source, R.id.tvGmNickName, "field 'tvGmNickName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    target.tvGroupMember = Utils.findRequiredViewAsType(source, R.id.tvGroupMember, "field 'tvGroupMember'", TextView.class);
    target.tvPeibanVaule = Utils.findRequiredViewAsType(source, R.id.tvPeibanVaule, "field 'tvPeibanVaule'", CustomBoldTextView.class);
    target.tvPeiBanKey = Utils.findRequiredViewAsType(source, R.id.tvPeiBanKey, "field 'tvPeiBanKey'", TextView.class);
  }

  @Override
  public void unbind() {
    LoveGroupByLeaderBoardAdapter.zaViewHolder target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortNum = null;
    target.imgAvatar = null;
    target.tvGmNickName = null;
    target.tvSignature = null;
    target.tvGroupMember = null;
    target.tvPeibanVaule = null;
    target.tvPeiBanKey = null;
  }
}
