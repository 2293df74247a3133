/*
 * Binds the six TextView fields of a ConsumeListAdapter.MyViewHolder to views found by id in a row
 * view, and clears them again on unbind. The constructor fills every field at once. unbind may run
 * only once: it drops the stored target, and a second call throws.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ConsumeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ConsumeListAdapter.MyViewHolder target;

  public ConsumeListAdapter$MyViewHolder_ViewBinding(ConsumeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with this id or the view is not a TextView; the
    // quoted text names the field in that error.
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    // This id comes from the R class of com.tencent.liteav.demo.common, not this app's R, so the
    // row layout has to hold a view under that id.
    target.tv_time = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsumeListAdapter.MyViewHolder target = this.target;
    // The null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order = null;
    target.tv_time = null;
    target.tv_type = null;
    target.tv_money = null;
    target.tv_payment = null;
    target.tv_status = null;
  }
}
