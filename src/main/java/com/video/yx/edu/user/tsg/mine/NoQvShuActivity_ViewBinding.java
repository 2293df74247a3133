/*
 * Looks up three views of NoQvShuActivity by id in a root view and stores them in its fields. No
 * click listeners are set here, because the activity adds its own in initListener. unbind clears
 * the fields and throws if it is called a second time.
 */
package com.video.yx.edu.user.tsg.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class NoQvShuActivity_ViewBinding implements Unbinder {
  private NoQvShuActivity target;

  public NoQvShuActivity_ViewBinding(NoQvShuActivity target) {
    // The window's decor view is used as the root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  public NoQvShuActivity_ViewBinding(NoQvShuActivity target, View source) {
    this.target = target;

    target.ivApBack = Utils.findRequiredViewAsType(source, R.id.iv_ap_back, "field 'ivApBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tianjia = Utils.findRequiredViewAsType(source, R.id.tianjia, "field 'tianjia'", TextView.class);
  }

  @Override
  public void unbind() {
    NoQvShuActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivApBack = null;
    target.tvTitleName = null;
    target.tianjia = null;
  }
}
