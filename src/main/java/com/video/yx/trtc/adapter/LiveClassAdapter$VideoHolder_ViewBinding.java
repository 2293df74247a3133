/*
 * Binds the icon, label and container views of a LiveClassAdapter.VideoHolder when
 * ButterKnife.bind runs in its constructor, and releases them in unbind.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LiveClassAdapter$VideoHolder_ViewBinding implements Unbinder {
  private LiveClassAdapter.VideoHolder target;

  public LiveClassAdapter$VideoHolder_ViewBinding(LiveClassAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from the item view or the view has another
    // type.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveClassAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mIvIcon = null;
    target.mTvType = null;
    target.container = null;
  }
}
