/*
 * Binds the seven views of a comment row holder (avatar, name, content, time, like icon, like
 * count and report) from an inflated item, and nulls them on unbind.
 */
package com.video.yx.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommendAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private CommendAdapter.HelpViewHolder target;

  public CommendAdapter$HelpViewHolder_ViewBinding(CommendAdapter.HelpViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The time view's id comes from a different module's R class, so the inflated comment layout
    // must contain that id or this required lookup throws.
    target.tvTime = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvThumbNum = Utils.findRequiredViewAsType(source, R.id.tv_thumb_num, "field 'tvThumbNum'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
  }

  @Override
  public void unbind() {
    CommendAdapter.HelpViewHolder target = this.target;
    // Calling unbind twice throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.img = null;
    target.name = null;
    target.content = null;
    target.tvTime = null;
    target.ivThumb = null;
    target.tvThumbNum = null;
    target.tv_report = null;
  }
}
