/*
 * Binds the four views of a GoodGiftAdapter.ViewHolder from its item layout and clears them again;
 * ButterKnife.bind in the holder's constructor creates it, and unbind may run only once
 * afterwards.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodGiftAdapter.ViewHolder target;

  public GoodGiftAdapter$ViewHolder_ViewBinding(GoodGiftAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it; a missing id or a view of the
    // wrong type throws at once, naming the field in the message.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.imgGift, "field 'imgGift'", CircleImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tvGiftNum, "field 'tvGiftNum'", CustomBoldTextView.class);
  }

  @Override
  public void unbind() {
    GoodGiftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.llRoot = null;
    target.imgGift = null;
    target.tvGiftName = null;
    target.tvGiftNum = null;
  }
}
