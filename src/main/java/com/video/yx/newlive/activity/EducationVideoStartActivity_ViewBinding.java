/*
 * Binds the views of an EducationVideoStartActivity layout to its fields and sends clicks on six
 * views to its onClickView method. The constructor finds each required view under a root, casts it
 * and stores it on the target. For clickable views it also adds a debouncing listener and keeps
 * the view here. unbind nulls the 17 target fields and detaches the six listeners, and only its
 * first call succeeds.
 */
package com.video.yx.newlive.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;
import com.video.yx.newlive.weight.player.widget.AliyunVodPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One binding serves one activity bind, and once unbound it cannot be reused.
 */
public class EducationVideoStartActivity_ViewBinding implements Unbinder {
  private EducationVideoStartActivity target;

  /**
   * Kept so unbind can detach the listeners. Four of the six (iv_all_gift, iv_all_share,
   * iv_all_gzBack, iv_all_msg) have no target field.
   */
  private View layHandoutView;
  private View layDiscussView;
  private View ivAllGiftView;
  private View ivAllShareView;
  private View ivAllGzBackView;
  private View ivAllMsgView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs.
   */
  public EducationVideoStartActivity_ViewBinding(EducationVideoStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws IllegalStateException from ButterKnife's
   * Utils and stops binding at that point. Fields bound earlier remain set.
   */
  public EducationVideoStartActivity_ViewBinding(final EducationVideoStartActivity target,
      View source) {
    this.target = target;

    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.avp_alvS_video, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    // The field name does not follow its id (avp_alvS_giftDh), and the error text names the field.
    target.donghua = Utils.findRequiredViewAsType(source, R.id.avp_alvS_giftDh, "field 'donghua'", SVGAImageView.class);
    target.rlAllOperation = Utils.findRequiredViewAsType(source, R.id.rl_all_operation, "field 'rlAllOperation'", RelativeLayout.class);
    target.rlAllGiftAll = Utils.findRequiredViewAsType(source, R.id.rl_all_giftAll, "field 'rlAllGiftAll'", RelativeLayout.class);
    target.civAllGiverHead = Utils.findRequiredViewAsType(source, R.id.civ_all_giverHead, "field 'civAllGiverHead'", CircleImageView.class);
    target.tvAllGiverName = Utils.findRequiredViewAsType(source, R.id.tv_all_giverName, "field 'tvAllGiverName'", TextView.class);
    target.tvAllGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_all_giftDesc, "field 'tvAllGiftDesc'", TextView.class);
    target.ivAllGiftPic = Utils.findRequiredViewAsType(source, R.id.iv_all_giftPic, "field 'ivAllGiftPic'", ImageView.class);
    target.tvAllGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_all_giftNum, "field 'tvAllGiftNum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyHandou = Utils.findRequiredViewAsType(source, R.id.recy_handou, "field 'recyHandou'", RecyclerView.class);
    target.listDiscuss = Utils.findRequiredViewAsType(source, R.id.list_discuss, "field 'listDiscuss'", ListView.class);
    View view;
    // Each of the two layouts is stored both as a target field and as a listener view from a
    // single lookup.
    view = Utils.findRequiredView(source, R.id.lay_handout, "field 'mLayHandout' and method 'onClickView'");
    target.mLayHandout = Utils.castView(view, R.id.lay_handout, "field 'mLayHandout'", LinearLayout.class);
    layHandoutView = view;
    // The debounce guard is shared with the other debounced listeners, so a click arriving before
    // the previous click's posted re-enable has run is ignored. Each handler captures the final
    // target and passes on the clicked view, which is how onClickView sees which source fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_discuss, "field 'mLayDiscuss' and method 'onClickView'");
    target.mLayDiscuss = Utils.castView(view, R.id.lay_discuss, "field 'mLayDiscuss'", LinearLayout.class);
    layDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mImgHandout = Utils.findRequiredViewAsType(source, R.id.img_handout, "field 'mImgHandout'", ImageView.class);
    target.mImgDiscuss = Utils.findRequiredViewAsType(source, R.id.img_discuss, "field 'mImgDiscuss'", ImageView.class);
    target.llAlvSMsg = Utils.findRequiredViewAsType(source, R.id.ll_alvS_msg, "field 'llAlvSMsg'", LinearLayout.class);
    // Bound for the click alone, so the activity gets no field referring to this view.
    view = Utils.findRequiredView(source, R.id.iv_all_gift, "method 'onClickView'");
    ivAllGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_share, "method 'onClickView'");
    ivAllShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_gzBack, "method 'onClickView'");
    ivAllGzBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_msg, "method 'onClickView'");
    ivAllMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    EducationVideoStartActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so the binding counts as released even if a later step
    // fails.
    this.target = null;

    // Drops the activity's references to the bound views, so they are no longer held through these
    // fields.
    target.mAliyunVodPlayerView = null;
    target.donghua = null;
    target.rlAllOperation = null;
    target.rlAllGiftAll = null;
    target.civAllGiverHead = null;
    target.tvAllGiverName = null;
    target.tvAllGiftDesc = null;
    target.ivAllGiftPic = null;
    target.tvAllGiftNum = null;
    target.refreshLayout = null;
    target.recyHandou = null;
    target.listDiscuss = null;
    target.mLayHandout = null;
    target.mLayDiscuss = null;
    target.mImgHandout = null;
    target.mImgDiscuss = null;
    target.llAlvSMsg = null;

    // Detaching each listener drops the activity reference captured by that view's handler. The
    // binding's own reference to the view is released right after.
    layHandoutView.setOnClickListener(null);
    layHandoutView = null;
    layDiscussView.setOnClickListener(null);
    layDiscussView = null;
    ivAllGiftView.setOnClickListener(null);
    ivAllGiftView = null;
    ivAllShareView.setOnClickListener(null);
    ivAllShareView = null;
    ivAllGzBackView.setOnClickListener(null);
    ivAllGzBackView = null;
    ivAllMsgView.setOnClickListener(null);
    ivAllMsgView = null;
  }
}
