/*
 * Fills the nine view fields of a nested actor row holder from its row view, and clears them in
 * unbind. Each field is found by id with ButterKnife's findRequiredViewAsType, which throws if the
 * view is absent or not of the expected type. The constructor and unbind walk the same fields, so
 * a field added to one must be added to the other.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteActorAdapter$ActorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind.
   */
  private InviteActorAdapter.ActorAdapter.ViewHolder target;

  public InviteActorAdapter$ActorAdapter$ViewHolder_ViewBinding(InviteActorAdapter.ActorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The head icon is looked up as a CircleImageView, so the layout must use that class at this
    // id.
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArrivalRate1 = Utils.findRequiredViewAsType(source, R.id.tv_arrivalRate1, "field 'tvArrivalRate1'", TextView.class);
    target.container1 = Utils.findRequiredViewAsType(source, R.id.container1, "field 'container1'", LinearLayout.class);
    target.tvLookHomePage = Utils.findRequiredViewAsType(source, R.id.tv_look_home_page, "field 'tvLookHomePage'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    // The fields one, two and three hold the first three actor type labels, at ids tv_actor_type1
    // to tv_actor_type3.
    target.one = Utils.findRequiredViewAsType(source, R.id.tv_actor_type1, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.tv_actor_type2, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.tv_actor_type3, "field 'three'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteActorAdapter.ActorAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvName = null;
    target.tvArrivalRate1 = null;
    target.container1 = null;
    target.tvLookHomePage = null;
    target.vip = null;
    target.one = null;
    target.two = null;
    target.three = null;
  }
}
