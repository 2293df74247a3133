/*
 * Binds the seven views of a JinYanLaHeiOperationAdapter.ViewHolder and clears them on unbind.
 * ButterKnife.bind in the holder's constructor builds it, so every id must exist in the inflated
 * item layout.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JinYanLaHeiOperationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JinYanLaHeiOperationAdapter.ViewHolder target;

  public JinYanLaHeiOperationAdapter$ViewHolder_ViewBinding(
      JinYanLaHeiOperationAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here when the holder is created rather than
    // later on first use.
    target.ivLlrLHead = Utils.findRequiredViewAsType(source, R.id.iv_llrL_head, "field 'ivLlrLHead'", CircleImageView.class);
    target.tvLlrLUserNick = Utils.findRequiredViewAsType(source, R.id.tv_llrL_userNick, "field 'tvLlrLUserNick'", TextView.class);
    target.ivLlrLTuBiao = Utils.findRequiredViewAsType(source, R.id.iv_llrL_tuBiao, "field 'ivLlrLTuBiao'", ImageView.class);
    target.tvLlrLLevel = Utils.findRequiredViewAsType(source, R.id.tv_llrL_level, "field 'tvLlrLLevel'", TextView.class);
    target.ivLlrLSex = Utils.findRequiredViewAsType(source, R.id.iv_llrL_sex, "field 'ivLlrLSex'", ImageView.class);
    target.tvLlrLIdCard = Utils.findRequiredViewAsType(source, R.id.tv_llrL_idCard, "field 'tvLlrLIdCard'", TextView.class);
    target.tvLlrLCancelSet = Utils.findRequiredViewAsType(source, R.id.tv_llrL_cancelSet, "field 'tvLlrLCancelSet'", TextView.class);
  }

  @Override
  public void unbind() {
    JinYanLaHeiOperationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // running twice.
    this.target = null;

    target.ivLlrLHead = null;
    target.tvLlrLUserNick = null;
    target.ivLlrLTuBiao = null;
    target.tvLlrLLevel = null;
    target.ivLlrLSex = null;
    target.tvLlrLIdCard = null;
    target.tvLlrLCancelSet = null;
  }
}
