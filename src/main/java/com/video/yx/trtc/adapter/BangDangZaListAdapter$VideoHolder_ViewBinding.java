/*
 * Connects each view field of a BangDangZaListAdapter.VideoHolder to its child view inside the
 * given item view, and clears those fields again on unbind. The constructor does all eight lookups
 * at once. unbind may run only once; after it, the holder's view fields are null.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class BangDangZaListAdapter$VideoHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null so that a second call can be detected and rejected.
   */
  private BangDangZaListAdapter.VideoHolder target;

  public BangDangZaListAdapter$VideoHolder_ViewBinding(BangDangZaListAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so the inflated row layout must contain all eight ids with these view
    // classes.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'tvNickName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_yiguanzhu = Utils.findRequiredViewAsType(source, R.id.tv_yiguanzhu, "field 'tv_yiguanzhu'", TextView.class);
    target.tv_duanwei = Utils.findRequiredViewAsType(source, R.id.tv_duanwei, "field 'tv_duanwei'", TextView.class);
    target.imgHeadIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'imgHeadIcon'", ImageView.class);
    target.rel_zhibo = Utils.findRequiredViewAsType(source, R.id.rel_zhibo, "field 'rel_zhibo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BangDangZaListAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.tvNickName = null;
    target.tvInfo = null;
    target.tv_guanzhu = null;
    target.tv_yiguanzhu = null;
    target.tv_duanwei = null;
    target.imgHeadIcon = null;
    target.rel_zhibo = null;
  }
}
