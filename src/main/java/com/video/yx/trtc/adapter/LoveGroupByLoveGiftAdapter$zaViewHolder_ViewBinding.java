/*
 * Assigns the four views of a LoveGroupByLoveGiftAdapter row to the holder's fields by id: the
 * root LinearLayout, the gift image, and the name and count texts. unbind sets them back to null.
 */
package com.video.yx.trtc.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoveGroupByLoveGiftAdapter$zaViewHolder_ViewBinding implements Unbinder {
  private LoveGroupByLoveGiftAdapter.zaViewHolder target;

  @UiThread
  public LoveGroupByLoveGiftAdapter$zaViewHolder_ViewBinding(
      LoveGroupByLoveGiftAdapter.zaViewHolder target, View source) {
    this.target = target;

    // The typed lookup fails unless ll_root in this row's layout is a LinearLayout.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.imgGift, "field 'imgGift'", CircleImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tvGiftNum, "field 'tvGiftNum'", CustomBoldTextView.class);
  }

  @Override
  public void unbind() {
    LoveGroupByLoveGiftAdapter.zaViewHolder target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.imgGift = null;
    target.tvGiftName = null;
    target.tvGiftNum = null;
  }
}
