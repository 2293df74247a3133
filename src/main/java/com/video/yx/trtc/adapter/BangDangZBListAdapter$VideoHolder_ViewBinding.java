/*
 * Implements ButterKnife's Unbinder for `BangDangZBListAdapter.VideoHolder`. The constructor finds
 * each annotated view by id in the row and assigns it, cast to the field's type; this includes the
 * `rel_zhibo` layout that only this holder has. `Utils.findRequiredViewAsType` fails when a view
 * is absent or of the wrong class. `unbind` nulls every field so the holder stops referencing the
 * row's views.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class BangDangZBListAdapter$VideoHolder_ViewBinding implements Unbinder {
  private BangDangZBListAdapter.VideoHolder target;

  public BangDangZBListAdapter$VideoHolder_ViewBinding(BangDangZBListAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'tvNickName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_yiguanzhu = Utils.findRequiredViewAsType(source, R.id.tv_yiguanzhu, "field 'tv_yiguanzhu'", TextView.class);
    target.imgHeadIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'imgHeadIcon'", ImageView.class);
    target.rel_zhibo = Utils.findRequiredViewAsType(source, R.id.rel_zhibo, "field 'rel_zhibo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BangDangZBListAdapter.VideoHolder target = this.target;
    // Unbinding is one-shot. The first call clears `target`, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.tvNickName = null;
    target.tvInfo = null;
    target.tv_guanzhu = null;
    target.tv_yiguanzhu = null;
    target.imgHeadIcon = null;
    target.rel_zhibo = null;
  }
}
