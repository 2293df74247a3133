/*
 * Connects TSGVideoDetailActivity to its layout: the constructor looks up fifteen views by
 * resource id and stores each in an activity field, then wires four clickable views to the
 * activity's single onClickView handler. The four click views are also kept in this object's own
 * fields, so unbind can detach their listeners before it nulls every activity field. Bind once
 * before calling unbind, and call unbind only once; a second call throws.
 */
package com.video.yx.edu.user.tsg.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;
import com.video.yx.newlive.weight.player.widget.AliyunVodPlayerView;

public class TSGVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private TSGVideoDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the three view fields below exist
   * for the same reason.
   */
  private View viewIvAetVBack;

  private View viewTvAetVAllComment;

  private View viewLlAetVCollect;

  private View viewLlAetVShare;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * activity's content tree; the content view has to be set before this runs or the lookups fail.
   */
  public TSGVideoDetailActivity_ViewBinding(TSGVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TSGVideoDetailActivity_ViewBinding(final TSGVideoDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each value is copied into its dedicated field before
    // the variable is reassigned.
    View view;
    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
    // under source, and casts the view to the given class, so removing or retyping a view in the
    // layout fails here at bind time rather than later at use.
    target.llAetVTop = Utils.findRequiredViewAsType(source, R.id.ll_aetV_top, "field 'llAetVTop'", LinearLayout.class);
    target.rcvAetDAboutVideo = Utils.findRequiredViewAsType(source, R.id.rcv_aetV_aboutVideo, "field 'rcvAetDAboutVideo'", RecyclerView.class);
    target.srlAetDRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_aetV_refreshLayout, "field 'srlAetDRefreshLayout'", SmartRefreshLayout.class);
    target.tvAetDCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_aetV_commentNum, "field 'tvAetDCommentNum'", TextView.class);
    target.ivLetDCollect = Utils.findRequiredViewAsType(source, R.id.iv_aetV_collect, "field 'ivLetDCollect'", ImageView.class);
    target.tvAetVCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_aetV_collectNum, "field 'tvAetVCollectNum'", TextView.class);
    target.tvAetVLookNum = Utils.findRequiredViewAsType(source, R.id.tv_aetV_lookNum, "field 'tvAetVLookNum'", TextView.class);
    target.tvAetVShareNum = Utils.findRequiredViewAsType(source, R.id.tv_aetV_shareNum, "field 'tvAetVShareNum'", TextView.class);
    target.tvAetVVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_aetV_videoTitle, "field 'tvAetVVideoTitle'", TextView.class);
    target.tvAetVVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_aetV_videoDesc, "field 'tvAetVVideoDesc'", TextView.class);
    target.commendList = Utils.findRequiredViewAsType(source, R.id.commend_list_detail, "field 'commendList'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content_detail, "field 'etContent'", EditText.class);
    target.nohava = Utils.findRequiredViewAsType(source, R.id.nohave_detail, "field 'nohava'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_aetV_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.avp_aetV_video, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    // Click views are looked up untyped since only setOnClickListener is needed; all four route to
    // the same onClickView, which has to tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_aetV_back, "method 'onClickView'");
    viewIvAetVBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aetV_allComment, "method 'onClickView'");
    viewTvAetVAllComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aetV_collect, "method 'onClickView'");
    viewLlAetVCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aetV_share, "method 'onClickView'");
    viewLlAetVShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before any view is touched, so a repeated call hits the null check and
    // throws instead of working on released references.
    TSGVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAetVTop = null;
    target.rcvAetDAboutVideo = null;
    target.srlAetDRefreshLayout = null;
    target.tvAetDCommentNum = null;
    target.ivLetDCollect = null;
    target.tvAetVCollectNum = null;
    target.tvAetVLookNum = null;
    target.tvAetVShareNum = null;
    target.tvAetVVideoTitle = null;
    target.tvAetVVideoDesc = null;
    target.commendList = null;
    target.etContent = null;
    target.nohava = null;
    target.nestedScrollView = null;
    target.mAliyunVodPlayerView = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the activity; left attached, they would keep it reachable through the views.
    viewIvAetVBack.setOnClickListener(null);
    viewIvAetVBack = null;
    viewTvAetVAllComment.setOnClickListener(null);
    viewTvAetVAllComment = null;
    viewLlAetVCollect.setOnClickListener(null);
    viewLlAetVCollect = null;
    viewLlAetVShare.setOnClickListener(null);
    viewLlAetVShare = null;
  }
}
