/*
 * Implements ButterKnife's Unbinder for `BangDangJZListAdapter.VideoHolder`. The constructor looks
 * up each annotated field's view in the row by id and casts it to the declared type.
 * `Utils.findRequiredViewAsType` fails if a view is missing or of another type. `unbind` later
 * clears every field so the holder no longer references those views.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class BangDangJZListAdapter$VideoHolder_ViewBinding implements Unbinder {
  private BangDangJZListAdapter.VideoHolder target;

  public BangDangJZListAdapter$VideoHolder_ViewBinding(BangDangJZListAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'tvNickName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_yiguanzhu = Utils.findRequiredViewAsType(source, R.id.tv_yiguanzhu, "field 'tv_yiguanzhu'", TextView.class);
    target.tv_duanwei = Utils.findRequiredViewAsType(source, R.id.tv_duanwei, "field 'tv_duanwei'", TextView.class);
    target.imgHeadIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'imgHeadIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BangDangJZListAdapter.VideoHolder target = this.target;
    // Unbinding may happen only once. The target is cleared on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.tvNickName = null;
    target.tvInfo = null;
    target.tv_guanzhu = null;
    target.tv_yiguanzhu = null;
    target.tv_duanwei = null;
    target.imgHeadIcon = null;
  }
}
