/*
 * Connects each view field of a HandouAreaAdapter.HelpViewHolder to the matching view under the
 * row's root view, and lets those references be dropped again. The constructor fills all eight
 * fields. unbind clears them and can run only once per instance, so the holder's fields stay null
 * until another binding is made.
 */
package com.video.yx.newlive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HandouAreaAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private HandouAreaAdapter.HelpViewHolder target;

  /**
   * Each lookup searches source by id and casts the result to the field's type. ButterKnife throws
   * if the id is absent, so the row layout must contain all eight ids.
   */
  public HandouAreaAdapter$HelpViewHolder_ViewBinding(HandouAreaAdapter.HelpViewHolder target, View source) {
    this.target = target;

    target.mHeadIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'mHeadIcon'", CircleImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mCharacter = Utils.findRequiredViewAsType(source, R.id.tv_Character, "field 'mCharacter'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name_left, "field 'mName'", TextView.class);
    target.mMsgContent = Utils.findRequiredViewAsType(source, R.id.msg_content_tv_left, "field 'mMsgContent'", TextView.class);
    target.mFileIcon = Utils.findRequiredViewAsType(source, R.id.msg_content_file_left, "field 'mFileIcon'", ImageView.class);
    target.mLayMsg = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mLayMsg'", RelativeLayout.class);
    target.mLayMsgImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'mLayMsgImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HandouAreaAdapter.HelpViewHolder target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIcon = null;
    target.mTime = null;
    target.mCharacter = null;
    target.mName = null;
    target.mMsgContent = null;
    target.mFileIcon = null;
    target.mLayMsg = null;
    target.mLayMsgImg = null;
  }
}
