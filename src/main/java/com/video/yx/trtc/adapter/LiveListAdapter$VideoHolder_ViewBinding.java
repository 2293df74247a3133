/*
 * Binds the six views of a LiveListAdapter.VideoHolder to its fields: the cover image, the
 * container, the status icon, the nickname, the viewer count and the card. unbind clears them
 * again. Each lookup throws if its id is missing or the view has the wrong class, and unbind
 * throws if it runs a second time.
 */
package com.video.yx.trtc.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;

public class LiveListAdapter$VideoHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.VideoHolder target;

  public LiveListAdapter$VideoHolder_ViewBinding(LiveListAdapter.VideoHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mRlLlnLAll = Utils.findRequiredViewAsType(source, R.id.rl_llnL_all, "field 'mRlLlnLAll'", RelativeLayout.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    // The view with this id must be a CustomBoldTextView; a plain TextView there makes the binding
    // throw.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", CustomBoldTextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    LiveListAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call reaches the exception above.
    this.target = null;

    target.mImg = null;
    target.mRlLlnLAll = null;
    target.mIvStatus = null;
    target.mNickname = null;
    target.mNum = null;
    target.mCardView = null;
  }
}
