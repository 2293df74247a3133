/*
 * Binds the four views of a LoveGroupByPrivilegeAdapter.zaViewHolder: the root RelativeLayout, the
 * tag icon and the name and content TextViews. Each is looked up by id in the row view and
 * assigned to the holder field of the same name. unbind nulls all four, and a second unbind throws
 * because target is already cleared.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LoveGroupByPrivilegeAdapter$zaViewHolder_ViewBinding implements Unbinder {
  private LoveGroupByPrivilegeAdapter.zaViewHolder target;

  public LoveGroupByPrivilegeAdapter$zaViewHolder_ViewBinding(
      LoveGroupByPrivilegeAdapter.zaViewHolder target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.imgTag, "field 'imgTag'", ImageView.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tvTagName, "field 'tvTagName'", TextView.class);
    target.tvTagContent = Utils.findRequiredViewAsType(source, R.id.tvTagContent, "field 'tvTagContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LoveGroupByPrivilegeAdapter.zaViewHolder target = this.target;
    // Guards against unbinding twice. target is cleared before the holder fields, so any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.imgTag = null;
    target.tvTagName = null;
    target.tvTagContent = null;
  }
}
