/*
 * Fills the llRoot and tvChatRoomName fields of a contentViewHolder by looking each view up by id
 * in the inflated row. This is the holder type the chat-room adapter creates for every row. unbind
 * undoes the binding so the holder no longer references the views.
 */
package com.video.yx.trtc.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LoveGroupByChatRoomAdapter$contentViewHolder_ViewBinding implements Unbinder {
  private LoveGroupByChatRoomAdapter.contentViewHolder target;

  @UiThread
  public LoveGroupByChatRoomAdapter$contentViewHolder_ViewBinding(
      LoveGroupByChatRoomAdapter.contentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field text is used in that error message.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.tvChatRoomName = Utils.findRequiredViewAsType(source, R.id.tvChatRoomName, "field 'tvChatRoomName'", TextView.class);
  }

  @Override
  public void unbind() {
    LoveGroupByChatRoomAdapter.contentViewHolder target = this.target;
    // Calling unbind twice ends here, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvChatRoomName = null;
  }
}
