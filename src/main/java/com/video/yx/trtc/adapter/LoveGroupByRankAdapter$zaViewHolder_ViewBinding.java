/*
 * Binds the nine views of a LoveGroupByRankAdapter.zaViewHolder. These are the rank tag image, a
 * circular avatar (CircleImageView), the nickname, the sex icon, the level badge, two label and
 * value pairs for the accompany value and the accompany days. Each field is filled by looking up
 * its id in the row view and checking its type. unbind nulls every field, and it can run only
 * once: the cleared target makes a second call throw.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoveGroupByRankAdapter$zaViewHolder_ViewBinding implements Unbinder {
  private LoveGroupByRankAdapter.zaViewHolder target;

  public LoveGroupByRankAdapter$zaViewHolder_ViewBinding(
      LoveGroupByRankAdapter.zaViewHolder target, View source) {
    this.target = target;

    target.imgTag = Utils.findRequiredViewAsType(source, R.id.imgTag, "field 'imgTag'", ImageView.class);
    // The avatar must be a CircleImageView in the layout, since the lookup checks the view against
    // that class.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvGmNickName = Utils.findRequiredViewAsType(source, R.id.tvGmNickName, "field 'tvGmNickName'", TextView.class);
    target.imgGmSex = Utils.findRequiredViewAsType(source, R.id.imgGmSex, "field 'imgGmSex'", ImageView.class);
    target.tvGmGradle = Utils.findRequiredViewAsType(source, R.id.tvGmGradle, "field 'tvGmGradle'", TextView.class);
    target.tvPeibanKey = Utils.findRequiredViewAsType(source, R.id.tvPeibanKey, "field 'tvPeibanKey'", TextView.class);
    target.tvPeibanVaule = Utils.findRequiredViewAsType(source, R.id.tvPeibanVaule, "field 'tvPeibanVaule'", TextView.class);
    target.tvPeibanDayKey = Utils.findRequiredViewAsType(source, R.id.tvPeibanDayKey, "field 'tvPeibanDayKey'", TextView.class);
    target.tvPeibanDay = Utils.findRequiredViewAsType(source, R.id.tvPeibanDay, "field 'tvPeibanDay'", TextView.class);
  }

  @Override
  public void unbind() {
    LoveGroupByRankAdapter.zaViewHolder target = this.target;
    // Clearing target before the fields ensures that a repeated unbind fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTag = null;
    target.imgAvatar = null;
    target.tvGmNickName = null;
    target.imgGmSex = null;
    target.tvGmGradle = null;
    target.tvPeibanKey = null;
    target.tvPeibanVaule = null;
    target.tvPeibanDayKey = null;
    target.tvPeibanDay = null;
  }
}
