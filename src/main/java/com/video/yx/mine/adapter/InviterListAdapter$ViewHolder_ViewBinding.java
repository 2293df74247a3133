/*
 * Fills the rank, name and count text views of an InviterListAdapter row holder by id, and nulls
 * them in unbind. Lookups use findRequiredViewAsType, which throws for a missing view or one that
 * is not a TextView.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class InviterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviterListAdapter.ViewHolder target;

  public InviterListAdapter$ViewHolder_ViewBinding(InviterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.paihang = Utils.findRequiredViewAsType(source, R.id.yqr_paihang, "field 'paihang'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.yqr_name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.yqr_num, "field 'score'", TextView.class);
  }

  @Override
  public void unbind() {
    InviterListAdapter.ViewHolder target = this.target;
    // A second unbind throws here since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paihang = null;
    target.name = null;
    target.score = null;
  }
}
