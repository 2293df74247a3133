/*
 * Binds SystemInfoActivity's head image, content text and time text by id and clears them in
 * unbind. No click handlers are attached, so unbind only nulls fields.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SystemInfoActivity_ViewBinding implements Unbinder {
  private SystemInfoActivity target;

  public SystemInfoActivity_ViewBinding(SystemInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemInfoActivity_ViewBinding(SystemInfoActivity target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContext'", TextView.class);
    // tv_time is looked up under another module's R id, the same one the activity's annotation
    // names.
    target.tvTime = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing the fields makes a repeated unbind throw instead of running
    // twice.
    SystemInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvContext = null;
    target.tvTime = null;
  }
}
