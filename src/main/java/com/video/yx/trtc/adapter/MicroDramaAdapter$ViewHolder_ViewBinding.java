/*
 * Connects the twenty view fields of MicroDramaAdapter.ViewHolder to views in one drama row, found
 * by id, and nulls them all on unbind. Every lookup is required and typed. A missing id, or a view
 * that is not of the expected class, makes construction throw an exception that names the field.
 * unbind can run only once per instance; a second call throws because target is already null.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.player.widget.AliyunVodPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MicroDramaAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null in unbind before its fields are cleared.
   */
  private MicroDramaAdapter.ViewHolder target;

  public MicroDramaAdapter$ViewHolder_ViewBinding(MicroDramaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // This id comes from the com.tencent.liteav.demo.videorecord R class rather than the app's own
    // R. The row layout must therefore use that library's tv_title id, or this required lookup
    // fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.videorecord.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    // The player widget is fetched like any other view; the view at this id must be an
    // AliyunVodPlayerView or a subclass for the typed lookup to pass.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.avp_alvS_video, "field 'playerView'", AliyunVodPlayerView.class);
    // The time and count labels are typed as CustomBoldTextView, so the layout must declare that
    // class, or a subclass, at these ids.
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", CustomBoldTextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", CustomBoldTextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.cirHead = Utils.findRequiredViewAsType(source, R.id.cir_head, "field 'cirHead'", CircleImageView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.llCollected = Utils.findRequiredViewAsType(source, R.id.ll_collected, "field 'llCollected'", LinearLayout.class);
    target.imgCollected = Utils.findRequiredViewAsType(source, R.id.img_collected, "field 'imgCollected'", ImageView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.imgLink = Utils.findRequiredViewAsType(source, R.id.img_link, "field 'imgLink'", ImageView.class);
    target.tvCollectedNum = Utils.findRequiredViewAsType(source, R.id.tv_collected_num, "field 'tvCollectedNum'", CustomBoldTextView.class);
    target.tvLinkNum = Utils.findRequiredViewAsType(source, R.id.tv_link_num, "field 'tvLinkNum'", CustomBoldTextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", CustomBoldTextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", CustomBoldTextView.class);
  }

  @Override
  public void unbind() {
    MicroDramaAdapter.ViewHolder target = this.target;
    // Throwing here makes a double unbind visible instead of silently re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be collected even if the holder object
    // stays reachable.
    target.llRoot = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.tvReport = null;
    target.imgPlay = null;
    target.playerView = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.llInfo = null;
    target.cirHead = null;
    target.tvTheme = null;
    target.tvAttention = null;
    target.llCollected = null;
    target.imgCollected = null;
    target.llLink = null;
    target.imgLink = null;
    target.tvCollectedNum = null;
    target.tvLinkNum = null;
    target.tvCommentNum = null;
    target.tvShareNum = null;
  }
}
