/*
 * Wires the views of one ActorAdapter row into its ViewHolder fields and later detaches them. The
 * constructor looks up each view id in the inflated row and casts it to the field's type. unbind
 * clears the same fields so the holder no longer references the views. unbind may run only once
 * per binding, because the first call nulls the stored target.
 */
package com.video.yx.help.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActorAdapter.ViewHolder target;

  public ActorAdapter$ViewHolder_ViewBinding(ActorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row or the view
    // has another type, so a layout change shows up as soon as the holder is built.
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArrivalRate1 = Utils.findRequiredViewAsType(source, R.id.tv_arrivalRate1, "field 'tvArrivalRate1'", TextView.class);
    target.container1 = Utils.findRequiredViewAsType(source, R.id.container1, "field 'container1'", LinearLayout.class);
    target.tvLookHomePage = Utils.findRequiredViewAsType(source, R.id.tv_look_home_page, "field 'tvLookHomePage'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.tv_actor_type1, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.tv_actor_type2, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.tv_actor_type3, "field 'three'", TextView.class);
  }

  @Override
  public void unbind() {
    ActorAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and fails here rather than doing nothing.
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
