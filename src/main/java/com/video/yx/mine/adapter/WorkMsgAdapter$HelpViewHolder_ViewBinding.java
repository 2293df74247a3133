/*
 * Connects a WorkMsgAdapter.HelpViewHolder to the row's circular avatar, red-dot image, and the
 * name, content and time text views by their ids. unbind later drops all five references.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkMsgAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private WorkMsgAdapter.HelpViewHolder target;

  public WorkMsgAdapter$HelpViewHolder_ViewBinding(WorkMsgAdapter.HelpViewHolder target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.redPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'redPoint'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkMsgAdapter.HelpViewHolder target = this.target;
    // unbind works once per binding. A repeat call sees the null target and throws instead of
    // clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.redPoint = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
