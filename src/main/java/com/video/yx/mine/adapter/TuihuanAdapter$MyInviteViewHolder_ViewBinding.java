/*
 * Connects the fields of TuihuanAdapter.MyInviteViewHolder to views in its row by id, and releases
 * them again. The constructor looks up all eight ids in source, and each lookup fails with an
 * exception if the view is missing or of the wrong type. unbind nulls every field and the stored
 * target.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class TuihuanAdapter$MyInviteViewHolder_ViewBinding implements Unbinder {
  private TuihuanAdapter.MyInviteViewHolder target;

  public TuihuanAdapter$MyInviteViewHolder_ViewBinding(TuihuanAdapter.MyInviteViewHolder target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the id is absent from the layout or
    // not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.yes_sq = Utils.findRequiredViewAsType(source, R.id.yes_sq, "field 'yes_sq'", TextView.class);
    target.no_sq = Utils.findRequiredViewAsType(source, R.id.no_sq, "field 'no_sq'", TextView.class);
    target.ygshq = Utils.findRequiredViewAsType(source, R.id.ygshq, "field 'ygshq'", TextView.class);
  }

  @Override
  public void unbind() {
    TuihuanAdapter.MyInviteViewHolder target = this.target;
    // Because target is cleared just below, calling unbind a second time always hits this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_title = null;
    target.tv_guige = null;
    target.tv_num = null;
    target.tv_price = null;
    target.yes_sq = null;
    target.no_sq = null;
    target.ygshq = null;
  }
}
