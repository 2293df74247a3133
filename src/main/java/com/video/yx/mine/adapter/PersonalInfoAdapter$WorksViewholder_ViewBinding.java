/*
 * Fills the twenty view fields of a works row holder from its inflated layout, and clears them all
 * on unbind. The constructor runs once for each holder, when the holder's own constructor calls
 * ButterKnife.bind. Each lookup finds a view by id and checks it against the field's declared
 * class, throwing if the id is absent or the class differs. The target reference is kept only so
 * that unbind can reach the same fields later.
 */
package com.video.yx.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.TagTextView;

public class PersonalInfoAdapter$WorksViewholder_ViewBinding implements Unbinder {
  private PersonalInfoAdapter.WorksViewholder target;

  public PersonalInfoAdapter$WorksViewholder_ViewBinding(PersonalInfoAdapter.WorksViewholder target,
      View source) {
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // tv_description must be the project's TagTextView, not a plain TextView, or the class check
    // fails while the row is being created.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TagTextView.class);
    target.rlImgVideo = Utils.findRequiredViewAsType(source, R.id.rl_img_video, "field 'rlImgVideo'", RelativeLayout.class);
    // This is the nested photo grid; the adapter gives it a new layout manager and adapter each
    // time a photo work is bound.
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerView, "field 'imgRecyclerView'", RecyclerView.class);
    target.flHaiVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_hai_videoLayout, "field 'flHaiVideoLayout'", FrameLayout.class);
    target.ivHaiThumbImg = Utils.findRequiredViewAsType(source, R.id.iv_hai_thumbImg, "field 'ivHaiThumbImg'", ImageView.class);
    target.ivHaiVideoState = Utils.findRequiredViewAsType(source, R.id.iv_hai_videoState, "field 'ivHaiVideoState'", ImageView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_playNum, "field 'tvPlayNum'", TextView.class);
    target.llHaiDz = Utils.findRequiredViewAsType(source, R.id.ll_hai_dz, "field 'llHaiDz'", LinearLayout.class);
    target.ivDz = Utils.findRequiredViewAsType(source, R.id.iv_dz, "field 'ivDz'", ImageView.class);
    target.tvHaiDzNum = Utils.findRequiredViewAsType(source, R.id.tv_hai_dzNum, "field 'tvHaiDzNum'", TextView.class);
    target.llHaiPinLun = Utils.findRequiredViewAsType(source, R.id.ll_hai_pinLun, "field 'llHaiPinLun'", LinearLayout.class);
    target.tvHaiPlNum = Utils.findRequiredViewAsType(source, R.id.tv_hai_plNum, "field 'tvHaiPlNum'", TextView.class);
    target.llHaiShare = Utils.findRequiredViewAsType(source, R.id.ll_hai_share, "field 'llHaiShare'", LinearLayout.class);
    target.tvHaiShareNum = Utils.findRequiredViewAsType(source, R.id.tv_hai_shareNum, "field 'tvHaiShareNum'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.rlHaiAllView = Utils.findRequiredViewAsType(source, R.id.rl_hai_allView, "field 'rlHaiAllView'", RelativeLayout.class);
    // rl_ijk is the video container, which the adapter shows only for video works.
    target.rlIjk = Utils.findRequiredViewAsType(source, R.id.rl_ijk, "field 'rlIjk'", RelativeLayout.class);
    target.rlPauseState = Utils.findRequiredViewAsType(source, R.id.rl_pause_state, "field 'rlPauseState'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalInfoAdapter.WorksViewholder target = this.target;
    // Copying the target into a local before nulling the field lets one unbind finish clearing,
    // while any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; any use of them after
    // unbind meets null.
    target.tvYear = null;
    target.tvDate = null;
    target.tvDescription = null;
    target.rlImgVideo = null;
    target.imgRecyclerView = null;
    target.flHaiVideoLayout = null;
    target.ivHaiThumbImg = null;
    target.ivHaiVideoState = null;
    target.tvPlayNum = null;
    target.llHaiDz = null;
    target.ivDz = null;
    target.tvHaiDzNum = null;
    target.llHaiPinLun = null;
    target.tvHaiPlNum = null;
    target.llHaiShare = null;
    target.tvHaiShareNum = null;
    target.llDelete = null;
    target.rlHaiAllView = null;
    target.rlIjk = null;
    target.rlPauseState = null;
  }
}
