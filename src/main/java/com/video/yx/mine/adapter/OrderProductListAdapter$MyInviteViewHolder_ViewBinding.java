/*
 * Wires the fields of an OrderProductListAdapter.MyInviteViewHolder to views found by id inside
 * one row view, and later clears them again. The constructor looks up every field's view under the
 * source view, and each lookup fails if the id is missing. unbind() nulls those fields and drops
 * the holder reference, so it can run only once per binding.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class OrderProductListAdapter$MyInviteViewHolder_ViewBinding implements Unbinder {
  private OrderProductListAdapter.MyInviteViewHolder target;

  public OrderProductListAdapter$MyInviteViewHolder_ViewBinding(
      OrderProductListAdapter.MyInviteViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // tv_title is looked up with an id from the com.tencent.liteav.demo.videorecord R class, not
    // this app's R, to match the @BindView annotation on the holder field.
    target.tv_title = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.videorecord.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_sqsh = Utils.findRequiredViewAsType(source, R.id.ll_sqsh, "field 'll_sqsh'", LinearLayout.class);
    target.yes_sq = Utils.findRequiredViewAsType(source, R.id.yes_sq, "field 'yes_sq'", TextView.class);
    target.no_sq = Utils.findRequiredViewAsType(source, R.id.no_sq, "field 'no_sq'", TextView.class);
    target.ygshq = Utils.findRequiredViewAsType(source, R.id.ygshq, "field 'ygshq'", TextView.class);
    // line is a plain View, so this lookup only requires that the view exists and checks no
    // subtype.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    OrderProductListAdapter.MyInviteViewHolder target = this.target;
    // Because this.target is cleared right after this check, a second unbind() call throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_title = null;
    target.tv_guige = null;
    target.tv_num = null;
    target.tv_price = null;
    target.ll_sqsh = null;
    target.yes_sq = null;
    target.no_sq = null;
    target.ygshq = null;
    target.line = null;
  }
}
