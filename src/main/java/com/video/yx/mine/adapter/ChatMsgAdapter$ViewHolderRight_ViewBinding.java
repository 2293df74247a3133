/*
 * Binds the head image, message text and time views of a right-hand chat row into the holder's
 * fields, and clears them again on unbind. The ids match the left-hand row, so both layouts must
 * declare img_head, tv_context and the tv_time id from the com.tencent.liteav.demo.common R class.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatMsgAdapter$ViewHolderRight_ViewBinding implements Unbinder {
  private ChatMsgAdapter.ViewHolderRight target;

  public ChatMsgAdapter$ViewHolderRight_ViewBinding(ChatMsgAdapter.ViewHolderRight target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMsgAdapter.ViewHolderRight target = this.target;
    // Each binding is released once: the first unbind nulls target, and any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvContext = null;
    target.tvTime = null;
  }
}
