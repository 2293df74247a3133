/*
 * Fills the six view fields of an InviteActiveAdapter row holder from its row view, and clears
 * them again in unbind. The constructor looks each field up by layout id through ButterKnife's
 * findRequiredViewAsType, which throws when a view is missing or has another type. unbind nulls
 * the same fields once.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class InviteActiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private InviteActiveAdapter.MyViewHolder target;

  public InviteActiveAdapter$MyViewHolder_ViewBinding(InviteActiveAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.stateTv = Utils.findRequiredViewAsType(source, R.id.active_state, "field 'stateTv'", TextView.class);
    target.activeIcon = Utils.findRequiredViewAsType(source, R.id.iv_active_icon, "field 'activeIcon'", ImageView.class);
    target.activeName = Utils.findRequiredViewAsType(source, R.id.active_name, "field 'activeName'", TextView.class);
    target.activeDes = Utils.findRequiredViewAsType(source, R.id.active_des, "field 'activeDes'", TextView.class);
    target.activeTime = Utils.findRequiredViewAsType(source, R.id.active_time, "field 'activeTime'", TextView.class);
    target.active_check = Utils.findRequiredViewAsType(source, R.id.active_check, "field 'active_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    InviteActiveAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTv = null;
    target.activeIcon = null;
    target.activeName = null;
    target.activeDes = null;
    target.activeTime = null;
    target.active_check = null;
  }
}
