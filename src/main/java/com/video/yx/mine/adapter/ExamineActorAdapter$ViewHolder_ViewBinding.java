/*
 * Connects each view field of an ExamineActorAdapter.ViewHolder to the matching view in a row
 * layout, and later drops those references again. The constructor fills every field once from the
 * source view. After that, unbind may be called at most once, because it clears the stored holder
 * before nulling the holder's fields.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExamineActorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ExamineActorAdapter.ViewHolder target;

  public ExamineActorAdapter$ViewHolder_ViewBinding(ExamineActorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source with the given view type. The quoted field name
    // goes into the error when it does not.
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArrivalRate = Utils.findRequiredViewAsType(source, R.id.tv_arrivalRate, "field 'tvArrivalRate'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tvLookHomePage = Utils.findRequiredViewAsType(source, R.id.tv_look_home_page, "field 'tvLookHomePage'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    // The fields one, two and three take the ids tv_actor_type1, tv_actor_type2 and tv_actor_type3
    // in that order.
    target.one = Utils.findRequiredViewAsType(source, R.id.tv_actor_type1, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.tv_actor_type2, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.tv_actor_type3, "field 'three'", TextView.class);
    target.tv_enter_for_time = Utils.findRequiredViewAsType(source, R.id.tv_enter_for_time, "field 'tv_enter_for_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamineActorAdapter.ViewHolder target = this.target;
    // A repeated unbind stops here instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvName = null;
    target.tvArrivalRate = null;
    target.container = null;
    target.tvLookHomePage = null;
    target.vip = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.tv_enter_for_time = null;
  }
}
