/*
 * Connects a LiveOnlinePersonalAdapter.ViewHolder to the views of one online-user row: avatar,
 * name, fan count, the mute, unmute and kick buttons, the two noble-badge views and the sex icon.
 * The constructor stores each required view in its holder field. unbind nulls those fields and
 * drops the holder, so it works only once.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveOnlinePersonalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveOnlinePersonalAdapter.ViewHolder target;

  public LiveOnlinePersonalAdapter$ViewHolder_ViewBinding(LiveOnlinePersonalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, such as
    // CircleImageView for the avatar; the quoted name appears in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNoSpeak = Utils.findRequiredViewAsType(source, R.id.tv_no_speak, "field 'tvNoSpeak'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tv_can_speak = Utils.findRequiredViewAsType(source, R.id.tv_can_speak, "field 'tv_can_speak'", TextView.class);
    target.xian = Utils.findRequiredViewAsType(source, R.id.xian, "field 'xian'", TextView.class);
    target.kuang = Utils.findRequiredViewAsType(source, R.id.kuang, "field 'kuang'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveOnlinePersonalAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvNoSpeak = null;
    target.tvOut = null;
    target.tv_can_speak = null;
    target.xian = null;
    target.kuang = null;
    target.sex = null;
  }
}
