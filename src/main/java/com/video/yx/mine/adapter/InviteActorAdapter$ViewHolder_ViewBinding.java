/*
 * Fills the five view fields of an InviteActorAdapter group row holder from its row view, and
 * clears them in unbind. Lookups go through ButterKnife's findRequiredViewAsType, so binding
 * throws if any of these ids is missing or holds a view of another type.
 */
package com.video.yx.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class InviteActorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteActorAdapter.ViewHolder target;

  public InviteActorAdapter$ViewHolder_ViewBinding(com.video.yx.mine.adapter.InviteActorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvActorType = Utils.findRequiredViewAsType(source, R.id.tv_actor_type, "field 'tvActorType'", TextView.class);
    target.tvActorRecommend = Utils.findRequiredViewAsType(source, R.id.tv_actor_recommend, "field 'tvActorRecommend'", TextView.class);
    target.rlActorRecommend = Utils.findRequiredViewAsType(source, R.id.rl_actor_recommend, "field 'rlActorRecommend'", RelativeLayout.class);
    // The group row carries its own RecyclerView, into which InviteActorAdapter places the nested
    // actor list.
    target.rvActorRecommend = Utils.findRequiredViewAsType(source, R.id.rv_actor_recommend, "field 'rvActorRecommend'", RecyclerView.class);
    target.rlAdapter = Utils.findRequiredViewAsType(source, R.id.rl_adapter, "field 'rlAdapter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteActorAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.target = null;

    target.tvActorType = null;
    target.tvActorRecommend = null;
    target.rlActorRecommend = null;
    target.rvActorRecommend = null;
    target.rlAdapter = null;
  }
}
