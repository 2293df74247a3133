/*
 * Copies the views of one inflated video row into the fields of an OtherVidoeAdapter.VideoHolder,
 * and later clears them again. The constructor looks up each id in the row view and casts it to
 * the type of the matching holder field. unbind releases those references and may run only once
 * per binding, so construction and unbind must happen in that order and only once each.
 */
package com.video.yx.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.TagTextView;
import com.video.yx.zixing.view.Love;

public class OtherVidoeAdapter$VideoHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private OtherVidoeAdapter.VideoHolder target;

  /**
   * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which raises an error
   * naming the quoted field if the id is absent from source. The row layout must therefore contain
   * every id listed here.
   */
  @UiThread
  public OtherVidoeAdapter$VideoHolder_ViewBinding(OtherVidoeAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
    target.tvThumb = Utils.findRequiredViewAsType(source, R.id.tv_thumb, "field 'tvThumb'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'ivBack'", ImageView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.commend = Utils.findRequiredViewAsType(source, R.id.layout_commend, "field 'commend'", LinearLayout.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    target.layoutThumb = Utils.findRequiredViewAsType(source, R.id.layout_thumb, "field 'layoutThumb'", LinearLayout.class);
    target.layoutReward = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'layoutReward'", LinearLayout.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    // Unlike the other lookups, the id for tvTitle comes from a different module's R class, so
    // that module's tv_title must be present in the inflated layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.videorecord.R.id.tv_title, "field 'tvTitle'", TagTextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.isguan = Utils.findRequiredViewAsType(source, R.id.person, "field 'isguan'", LinearLayout.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.name, "field 'nickname'", TextView.class);
    target.shuo = Utils.findRequiredViewAsType(source, R.id.shuo, "field 'shuo'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'content'", RelativeLayout.class);
    target.loveLayout = Utils.findRequiredViewAsType(source, R.id.love, "field 'loveLayout'", Love.class);
    target.liveTv = Utils.findRequiredViewAsType(source, R.id.tv_your_live, "field 'liveTv'", TextView.class);
    target.ic_shop = Utils.findRequiredViewAsType(source, R.id.ic_shop, "field 'ic_shop'", TextView.class);
    target.layoutUaiJuBao = Utils.findRequiredViewAsType(source, R.id.layout_uai_juBao, "field 'layoutUaiJuBao'", LinearLayout.class);
    target.llUniLink = Utils.findRequiredViewAsType(source, R.id.ll_uni_link, "field 'llUniLink'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherVidoeAdapter.VideoHolder target = this.target;
    // A second unbind call throws here instead of silently doing nothing, because the first call
    // already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's views, so the binding no longer refers to the
    // holder even while the nulling below runs.
    this.target = null;

    // Every view field bound in the constructor is nulled, so the holder stops referencing the
    // row's views after unbind.
    target.tvCommend = null;
    target.tvThumb = null;
    target.ivBack = null;
    target.ivThumb = null;
    target.commend = null;
    target.layoutShare = null;
    target.layoutThumb = null;
    target.layoutReward = null;
    target.imgPlay = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.isguan = null;
    target.nickname = null;
    target.shuo = null;
    target.content = null;
    target.loveLayout = null;
    target.liveTv = null;
    target.ic_shop = null;
    target.layoutUaiJuBao = null;
    target.llUniLink = null;
  }
}
