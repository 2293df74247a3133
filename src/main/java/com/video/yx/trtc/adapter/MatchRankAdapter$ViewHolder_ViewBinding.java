/*
 * Connects the five view fields of a MatchRankAdapter.ViewHolder to views found by id in one row,
 * and clears them again on unbind. The constructor does every lookup at once. A layout lacking any
 * of the five ids, or holding a view of another class, therefore fails there with an exception
 * naming the field, not at first use.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MatchRankAdapter.ViewHolder target;

  public MatchRankAdapter$ViewHolder_ViewBinding(MatchRankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLLdRPm = Utils.findRequiredViewAsType(source, R.id.iv_lldR_pm, "field 'ivLLdRPm'", ImageView.class);
    target.tvLLdRPm = Utils.findRequiredViewAsType(source, R.id.tv_lldR_pm, "field 'tvLLdRPm'", TextView.class);
    target.civLLdRHead = Utils.findRequiredViewAsType(source, R.id.civ_lldR_head, "field 'civLLdRHead'", CircleImageView.class);
    target.tvLldRUserNick = Utils.findRequiredViewAsType(source, R.id.tv_lldR_userNick, "field 'tvLldRUserNick'", TextView.class);
    target.tvLldRPerNum = Utils.findRequiredViewAsType(source, R.id.tv_lldR_perNum, "field 'tvLldRPerNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchRankAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than returning quietly, so each instance can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLLdRPm = null;
    target.tvLLdRPm = null;
    target.civLLdRHead = null;
    target.tvLldRUserNick = null;
    target.tvLldRPerNum = null;
  }
}
