/*
 * Connects the root layout, name view and price view of a GiftPackgeAdapter.ViewHolder to the
 * given item view, and clears them on unbind. A second unbind throws IllegalStateException.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;

public class GiftPackgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftPackgeAdapter.ViewHolder target;

  public GiftPackgeAdapter$ViewHolder_ViewBinding(GiftPackgeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.tvGiftPackageName = Utils.findRequiredViewAsType(source, R.id.tvGiftPackageName, "field 'tvGiftPackageName'", TextView.class);
    // The price field is looked up with the custom bold text view class, so the layout view with
    // this id must be of that class.
    target.tvGiftPackagePrice = Utils.findRequiredViewAsType(source, R.id.tvGiftPackagePrice, "field 'tvGiftPackagePrice'", CustomBoldTextView.class);
  }

  @Override
  public void unbind() {
    GiftPackgeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvGiftPackageName = null;
    target.tvGiftPackagePrice = null;
  }
}
