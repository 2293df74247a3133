/*
 * Fills a TikTokAdapter.VideoHolder with the views of one inflated row, and clears them again. The
 * constructor looks up each view in the row by resource id, checks its class and writes it into
 * the matching holder field. unbind() sets the same fields back to null. The constructor has to
 * run before the holder touches its views, and unbind may run only once after it.
 */
package com.video.yx.video.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.DouYinHeaderView;
import com.video.yx.view.TagTextView;
import com.video.yx.zixing.view.Love;

/**
 * ButterKnife.bind(this, view) in the holder's constructor looks this class up by the target's
 * class name and creates it, so renaming the holder or moving it to another class also changes
 * which binding class is found.
 */
public class TikTokAdapter$VideoHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until the first unbind and null
   * afterwards, which is how a second unbind is detected.
   */
  private TikTokAdapter.VideoHolder target;

  /**
   * source is the row root inflated by onCreateViewHolder. Every lookup below is a required one,
   * so the layout must contain every listed id.
   */
  public TikTokAdapter$VideoHolder_ViewBinding(TikTokAdapter.VideoHolder target, View source) {
    this.target = target;

    // If the id is absent from source, or the view found is not of the requested class,
    // findRequiredViewAsType fails with an IllegalStateException whose message includes this
    // "field '...'" description.
    target.thumb_ = Utils.findRequiredViewAsType(source, R.id.thumb_, "field 'thumb_'", ImageView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.menu_add_iv, "field 'addIv'", ImageView.class);
    target.addedIv = Utils.findRequiredViewAsType(source, R.id.menu_added_iv, "field 'addedIv'", ImageView.class);
    target.menuAdd = Utils.findRequiredViewAsType(source, R.id.menu_add, "field 'menuAdd'", RelativeLayout.class);
    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
    target.tvThumb = Utils.findRequiredViewAsType(source, R.id.tv_thumb, "field 'tvThumb'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.commend = Utils.findRequiredViewAsType(source, R.id.layout_commend, "field 'commend'", LinearLayout.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    target.layoutThumb = Utils.findRequiredViewAsType(source, R.id.layout_thumb, "field 'layoutThumb'", LinearLayout.class);
    target.layoutJuBao = Utils.findRequiredViewAsType(source, R.id.layout_juBao, "field 'layoutJuBao'", LinearLayout.class);
    target.layoutReward = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'layoutReward'", LinearLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TagTextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // Some field names differ from their ids: nickname comes from R.id.name, down from
    // R.id.layout_content, and loves from R.id.love, so searching by id alone will not find these
    // uses.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.name, "field 'nickname'", TextView.class);
    target.nobleIv = Utils.findRequiredViewAsType(source, R.id.noble_iv, "field 'nobleIv'", ImageView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", LinearLayout.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'down'", RelativeLayout.class);
    target.loves = Utils.findRequiredViewAsType(source, R.id.love, "field 'loves'", Love.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.tv_your_follow, "field 'followTv'", TextView.class);
    target.tuijianGg = Utils.findRequiredViewAsType(source, R.id.tuijian_gg, "field 'tuijianGg'", TextView.class);
    target.ic_shop = Utils.findRequiredViewAsType(source, R.id.ic_shop, "field 'ic_shop'", TextView.class);
    target.dy_info = Utils.findRequiredViewAsType(source, R.id.dy_info, "field 'dy_info'", DouYinHeaderView.class);
    target.rl_dy = Utils.findRequiredViewAsType(source, R.id.rl_dy, "field 'rl_dy'", RelativeLayout.class);
    target.llTiLLink = Utils.findRequiredViewAsType(source, R.id.ll_tiL_link, "field 'llTiLLink'", LinearLayout.class);
    target.allguanggao = Utils.findRequiredViewAsType(source, R.id.allguanggao, "field 'allguanggao'", FrameLayout.class);
    target.ll_into_live = Utils.findRequiredViewAsType(source, R.id.ll_into_live, "field 'll_into_live'", LinearLayout.class);
    target.layout_menu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'layout_menu'", LinearLayout.class);
  }

  /**
   * Releases the holder's references to the row's views. After this, holder code that reads these
   * fields gets null.
   */
  @Override
  public void unbind() {
    TikTokAdapter.VideoHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, and the local copy keeps the holder
    // reachable for the nulling below.
    this.target = null;

    target.thumb_ = null;
    target.addIv = null;
    target.addedIv = null;
    target.menuAdd = null;
    target.tvCommend = null;
    target.tvThumb = null;
    target.ivThumb = null;
    target.commend = null;
    target.layoutShare = null;
    target.layoutThumb = null;
    target.layoutJuBao = null;
    target.layoutReward = null;
    target.info = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.nickname = null;
    target.nobleIv = null;
    target.person = null;
    target.down = null;
    target.loves = null;
    target.followTv = null;
    target.tuijianGg = null;
    target.ic_shop = null;
    target.dy_info = null;
    target.rl_dy = null;
    target.llTiLLink = null;
    target.allguanggao = null;
    target.ll_into_live = null;
    target.layout_menu = null;
  }
}
