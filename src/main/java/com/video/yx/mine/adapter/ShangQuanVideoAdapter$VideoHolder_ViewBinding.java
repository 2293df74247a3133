/*
 * Attaches the four views in the plain item layout to a VideoHolder's fields when it is
 * constructed, and clears them in unbind. A second unbind throws an IllegalStateException.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ShangQuanVideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private ShangQuanVideoAdapter.VideoHolder target;

  public ShangQuanVideoAdapter$VideoHolder_ViewBinding(ShangQuanVideoAdapter.VideoHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with an exception naming the quoted field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'ivBack'", ImageView.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'content'", RelativeLayout.class);
    target.rlCkxq = Utils.findRequiredViewAsType(source, R.id.rl_ckxq, "field 'rlCkxq'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShangQuanVideoAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.ivBack = null;
    target.layoutShare = null;
    target.content = null;
    target.rlCkxq = null;
  }
}
