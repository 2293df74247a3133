/*
 * Binds the nine views of a playback row to a VideoHolder, and clears them again on unbind, which
 * may run only once because the stored holder is nulled first. The ids come from three R classes:
 * most from the app's, tv_title from the imported videorecord module's, and tv_time from the
 * common module's. Each id must exist in the row view, or the lookup throws naming the field.
 */
package com.video.yx.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.videorecord.R;

public class LivePlaybackAdapter$VideoHolder_ViewBinding implements Unbinder {
  private LivePlaybackAdapter.VideoHolder target;

  public LivePlaybackAdapter$VideoHolder_ViewBinding(LivePlaybackAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.iv_cover = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    // R here is the imported videorecord R, not the app's, so this id must match the one used in
    // VideoHolder's annotation.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_video_duration = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_video_duration, "field 'tv_video_duration'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_playback = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_playback, "field 'tv_playback'", TextView.class);
    target.tv_setpwd = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_setpwd, "field 'tv_setpwd'", TextView.class);
    target.tv_setpay = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_setpay, "field 'tv_setpay'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_set_cover = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_set_cover, "field 'tv_set_cover'", TextView.class);
  }

  @Override
  public void unbind() {
    LivePlaybackAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_title = null;
    target.tv_video_duration = null;
    target.tv_time = null;
    target.tv_playback = null;
    target.tv_setpwd = null;
    target.tv_setpay = null;
    target.iv_delete = null;
    target.tv_set_cover = null;
  }
}
