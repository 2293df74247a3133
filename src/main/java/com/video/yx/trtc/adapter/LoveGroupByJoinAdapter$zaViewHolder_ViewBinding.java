/*
 * Connects the six views of a LoveGroupByJoinAdapter row to the fields of its zaViewHolder: a
 * circular avatar image, the nickname, group name and member texts, and a bold value with its
 * label. The constructor finds each view by id under the row view and stores it in the holder.
 * unbind drops those references again.
 */
package com.video.yx.trtc.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoveGroupByJoinAdapter$zaViewHolder_ViewBinding implements Unbinder {
  private LoveGroupByJoinAdapter.zaViewHolder target;

  @UiThread
  public LoveGroupByJoinAdapter$zaViewHolder_ViewBinding(LoveGroupByJoinAdapter.zaViewHolder target,
      View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvGmNickName = Utils.findRequiredViewAsType(source, R.id.tvGmNickName, "field 'tvGmNickName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    target.tvGroupMember = Utils.findRequiredViewAsType(source, R.id.tvGroupMember, "field 'tvGroupMember'", TextView.class);
    // The lookup is typed, so tvPeibanVaule must be a CustomBoldTextView in the layout, not only a
    // TextView, or binding fails.
    target.tvPeibanVaule = Utils.findRequiredViewAsType(source, R.id.tvPeibanVaule, "field 'tvPeibanVaule'", CustomBoldTextView.class);
    target.tvPeiBanKey = Utils.findRequiredViewAsType(source, R.id.tvPeiBanKey, "field 'tvPeiBanKey'", TextView.class);
  }

  @Override
  public void unbind() {
    LoveGroupByJoinAdapter.zaViewHolder target = this.target;
    // Clearing target before nulling the fields means any repeat call reaches the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvGmNickName = null;
    target.tvSignature = null;
    target.tvGroupMember = null;
    target.tvPeibanVaule = null;
    target.tvPeiBanKey = null;
  }
}
