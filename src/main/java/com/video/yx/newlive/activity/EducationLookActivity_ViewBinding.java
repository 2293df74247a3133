/*
 * Binds the views of an EducationLookActivity layout to the activity's fields and sends clicks on
 * fourteen of them to its onViewClicked method. The two-argument constructor does all the work in
 * one pass. Each required view is looked up under a root view, cast to its declared type and
 * stored on the target. Clickable views also get a debouncing listener and are kept in a private
 * field here. unbind reverses this by nulling the 44 target fields and detaching the 14 listeners,
 * and only its first call on a binding succeeds.
 */
package com.video.yx.newlive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.yx.R;
import com.video.yx.newlive.weight.AlphaListView;
import com.video.yx.newlive.weight.AlphaRecyclerView;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.XCDanmuView;
import com.video.yx.newlive.weight.slide.RelativeRootView;

import de.hdodenhof.circleimageview.CircleImageView;

import lib.homhomlib.view2.DivergeView;

/**
 * Each instance serves one activity and one bind. After unbind the instance is spent and cannot be
 * bound again.
 */
public class EducationLookActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared.
   */
  private EducationLookActivity target;

  /**
   * Views with click listeners are kept here as well as on the target. Four of them
   * (ll_all_zbInfo, iv_all_msg, tv_all_ffCancel, tv_all_ffOK) have no target field, and unbind
   * needs every one of them to detach its listener.
   */
  private View tvAllAttentionView;
  private View ivAllGzBackView;
  private View ivAllLiveOperationView;
  private View ivAllGiftView;
  private View ivAllShareView;
  private View ivAllLikeView;
  private View llAllNewMsgView;
  private View tvAllMoreView;
  private View llAllHuoDouView;
  private View civAllGiftFirstView;
  private View llAllZbInfoView;
  private View ivAllMsgView;
  private View tvAllFfCancelView;
  private View tvAllFfOKView;

  /**
   * Uses the window's decor view as the root, so the whole window is searched. The activity's
   * content view must already be set, or the first required lookup fails.
   */
  public EducationLookActivity_ViewBinding(EducationLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the listed order and stop at the first failure. A missing id, or a view of the
   * wrong class, makes ButterKnife's Utils throw IllegalStateException. Fields bound before that
   * point stay assigned and later ones stay untouched. The quoted strings appear only in those
   * error messages.
   */
  public EducationLookActivity_ViewBinding(final EducationLookActivity target, View source) {
    this.target = target;

    target.tvvAllPreview = Utils.findRequiredViewAsType(source, R.id.tvv_all_preview, "field 'tvvAllPreview'", TXCloudVideoView.class);
    target.civAllHead = Utils.findRequiredViewAsType(source, R.id.civ_all_head, "field 'civAllHead'", CircleImageView.class);
    target.tvAllZbNick = Utils.findRequiredViewAsType(source, R.id.tv_all_zbNick, "field 'tvAllZbNick'", CustomBoldTextView.class);
    target.tvAllRoomNo = Utils.findRequiredViewAsType(source, R.id.tv_all_roomNo, "field 'tvAllRoomNo'", CustomBoldTextView.class);
    // Reused for every clickable view, so one reference can be cast onto the target field, saved
    // for unbind and given its listener.
    View view;
    // findRequiredView followed by castView is the two-step form of findRequiredViewAsType. It is
    // used here because the raw view is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_all_attention, "field 'tvAllAttention' and method 'onViewClicked'");
    target.tvAllAttention = Utils.castView(view, R.id.tv_all_attention, "field 'tvAllAttention'", TextView.class);
    tvAllAttentionView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable step posted after the previous debounced click. The guard is shared by all such
    // listeners, so two fast taps on different buttons here deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous class captures the final target, so this view keeps the activity reachable
        // until unbind clears the listener. All fourteen handlers call the same method and pass
        // the clicked view, which is the only thing that tells the sources apart there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_gzBack, "field 'ivAllGzBack' and method 'onViewClicked'");
    target.ivAllGzBack = Utils.castView(view, R.id.iv_all_gzBack, "field 'ivAllGzBack'", ImageView.class);
    ivAllGzBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field and no handler use the one-step lookup and cast.
    target.rlAllTotalXin = Utils.findRequiredViewAsType(source, R.id.rl_all_totalXin, "field 'rlAllTotalXin'", RelativeLayout.class);
    target.tvAllLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_all_likeNum, "field 'tvAllLikeNum'", CustomBoldTextView.class);
    target.llAllHeat = Utils.findRequiredViewAsType(source, R.id.ll_all_heat, "field 'llAllHeat'", LinearLayout.class);
    target.tvAllHuoDou = Utils.findRequiredViewAsType(source, R.id.tv_all_huoDou, "field 'tvAllHuoDou'", CustomBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_liveOperation, "field 'ivAllLiveOperation' and method 'onViewClicked'");
    target.ivAllLiveOperation = Utils.castView(view, R.id.iv_all_liveOperation, "field 'ivAllLiveOperation'", ImageView.class);
    ivAllLiveOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_gift, "field 'ivAllGift' and method 'onViewClicked'");
    target.ivAllGift = Utils.castView(view, R.id.iv_all_gift, "field 'ivAllGift'", ImageView.class);
    ivAllGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_share, "field 'ivAllShare' and method 'onViewClicked'");
    target.ivAllShare = Utils.castView(view, R.id.iv_all_share, "field 'ivAllShare'", ImageView.class);
    ivAllShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_like, "field 'ivAllLike' and method 'onViewClicked'");
    target.ivAllLike = Utils.castView(view, R.id.iv_all_like, "field 'ivAllLike'", ImageView.class);
    ivAllLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAllOperation = Utils.findRequiredViewAsType(source, R.id.ll_all_operation, "field 'llAllOperation'", LinearLayout.class);
    target.lvAllListView = Utils.findRequiredViewAsType(source, R.id.lv_all_listView, "field 'lvAllListView'", AlphaListView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_newMsg, "field 'llAllNewMsg' and method 'onViewClicked'");
    target.llAllNewMsg = Utils.castView(view, R.id.ll_all_newMsg, "field 'llAllNewMsg'", LinearLayout.class);
    llAllNewMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllNewMsg = Utils.findRequiredViewAsType(source, R.id.tv_all_newMsg, "field 'tvAllNewMsg'", TextView.class);
    target.rlAllRecycleAll = Utils.findRequiredViewAsType(source, R.id.rl_all_recycleAll, "field 'rlAllRecycleAll'", RelativeLayout.class);
    target.rlAllZhiBoAll = Utils.findRequiredViewAsType(source, R.id.rl_all_zhiBoAll, "field 'rlAllZhiBoAll'", RelativeRootView.class);
    target.rlAllGiftAll = Utils.findRequiredViewAsType(source, R.id.rl_all_giftAll, "field 'rlAllGiftAll'", RelativeLayout.class);
    target.civAllGiverHead = Utils.findRequiredViewAsType(source, R.id.civ_all_giverHead, "field 'civAllGiverHead'", CircleImageView.class);
    target.tvAllGiverName = Utils.findRequiredViewAsType(source, R.id.tv_all_giverName, "field 'tvAllGiverName'", TextView.class);
    target.tvAllGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_all_giftDesc, "field 'tvAllGiftDesc'", TextView.class);
    target.ivAllGiftPic = Utils.findRequiredViewAsType(source, R.id.iv_all_giftPic, "field 'ivAllGiftPic'", ImageView.class);
    target.tvAllGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_all_giftNum, "field 'tvAllGiftNum'", TextView.class);
    // The field name does not follow its id (dv_all_like), and only the field name appears in the
    // error text.
    target.favor = Utils.findRequiredViewAsType(source, R.id.dv_all_like, "field 'favor'", DivergeView.class);
    target.llAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_all_recyclerView, "field 'llAllRecyclerView'", AlphaRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_more, "field 'tvAllMore' and method 'onViewClicked'");
    target.tvAllMore = Utils.castView(view, R.id.tv_all_more, "field 'tvAllMore'", CustomBoldTextView.class);
    tvAllMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xcdDanMuView = Utils.findRequiredViewAsType(source, R.id.xcv_all_danMuView, "field 'xcdDanMuView'", XCDanmuView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_huoDou, "field 'llAllHuoDou' and method 'onViewClicked'");
    target.llAllHuoDou = Utils.castView(view, R.id.ll_all_huoDou, "field 'llAllHuoDou'", LinearLayout.class);
    llAllHuoDouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAllGunDongMsg = Utils.findRequiredViewAsType(source, R.id.ll_all_gunDongMsg, "field 'llAllGunDongMsg'", RelativeLayout.class);
    target.tvAllSysMsgDynamic = Utils.findRequiredViewAsType(source, R.id.tv_all_sysMsgDynamic, "field 'tvAllSysMsgDynamic'", TextView.class);
    target.tvAllSysMsgDynamicQwzbj = Utils.findRequiredViewAsType(source, R.id.tv_all_sysMsgDynamic_qwzbj, "field 'tvAllSysMsgDynamicQwzbj'", TextView.class);
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", SVGAImageView.class);
    view = Utils.findRequiredView(source, R.id.civ_all_giftFirst, "field 'civAllGiftFirst' and method 'onViewClicked'");
    target.civAllGiftFirst = Utils.castView(view, R.id.civ_all_giftFirst, "field 'civAllGiftFirst'", CircleImageView.class);
    civAllGiftFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAllGiftOne = Utils.findRequiredViewAsType(source, R.id.rl_all_giftOne, "field 'rlAllGiftOne'", RelativeLayout.class);
    target.ll_all_zhuBoInfo = Utils.findRequiredViewAsType(source, R.id.ll_all_zhuBoInfo, "field 'll_all_zhuBoInfo'", LinearLayout.class);
    target.rlAllFfPayInfo = Utils.findRequiredViewAsType(source, R.id.rl_all_ffPayInfo, "field 'rlAllFfPayInfo'", RelativeLayout.class);
    target.ivAllFfZhuBoHead = Utils.findRequiredViewAsType(source, R.id.iv_all_ffZhuBoHead, "field 'ivAllFfZhuBoHead'", ImageView.class);
    target.tvAllFfZhuBoNick = Utils.findRequiredViewAsType(source, R.id.tv_all_ffZhuBoNick, "field 'tvAllFfZhuBoNick'", TextView.class);
    target.tvAllFfPayHuoDou = Utils.findRequiredViewAsType(source, R.id.tv_all_ffPayHuoDou, "field 'tvAllFfPayHuoDou'", TextView.class);
    target.etAllFfInputPsd = Utils.findRequiredViewAsType(source, R.id.et_all_ffInputPsd, "field 'etAllFfInputPsd'", EditText.class);
    target.ivAllTiChuOrLaHei = Utils.findRequiredViewAsType(source, R.id.iv_all_tiChuOrLaHei, "field 'ivAllTiChuOrLaHei'", ImageView.class);
    // Bound for its click only. No target field is written, so the view saved below is the sole
    // reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_all_zbInfo, "method 'onViewClicked'");
    llAllZbInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_msg, "method 'onViewClicked'");
    ivAllMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_ffCancel, "method 'onViewClicked'");
    tvAllFfCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_ffOK, "method 'onViewClicked'");
    tvAllFfOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call finds target already null and throws, so unbind works once per binding.
   */
  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the rest of the method still reaches
    // the activity.
    EducationLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other step, so the binding is marked as released even if a
    // later step fails.
    this.target = null;

    // Drops the activity's references to the bound views, so the view tree is no longer held
    // through these fields.
    target.tvvAllPreview = null;
    target.civAllHead = null;
    target.tvAllZbNick = null;
    target.tvAllRoomNo = null;
    target.tvAllAttention = null;
    target.ivAllGzBack = null;
    target.rlAllTotalXin = null;
    target.tvAllLikeNum = null;
    target.llAllHeat = null;
    target.tvAllHuoDou = null;
    target.ivAllLiveOperation = null;
    target.ivAllGift = null;
    target.ivAllShare = null;
    target.ivAllLike = null;
    target.llAllOperation = null;
    target.lvAllListView = null;
    target.llAllNewMsg = null;
    target.tvAllNewMsg = null;
    target.rlAllRecycleAll = null;
    target.rlAllZhiBoAll = null;
    target.rlAllGiftAll = null;
    target.civAllGiverHead = null;
    target.tvAllGiverName = null;
    target.tvAllGiftDesc = null;
    target.ivAllGiftPic = null;
    target.tvAllGiftNum = null;
    target.favor = null;
    target.llAllRecyclerView = null;
    target.tvAllMore = null;
    target.xcdDanMuView = null;
    target.llAllHuoDou = null;
    target.llAllGunDongMsg = null;
    target.tvAllSysMsgDynamic = null;
    target.tvAllSysMsgDynamicQwzbj = null;
    target.donghua = null;
    target.civAllGiftFirst = null;
    target.rlAllGiftOne = null;
    target.ll_all_zhuBoInfo = null;
    target.rlAllFfPayInfo = null;
    target.ivAllFfZhuBoHead = null;
    target.tvAllFfZhuBoNick = null;
    target.tvAllFfPayHuoDou = null;
    target.etAllFfInputPsd = null;
    target.ivAllTiChuOrLaHei = null;

    // Removing each listener drops the anonymous handler, and with it that view's reference to the
    // activity. The binding's own reference to the view is released next.
    tvAllAttentionView.setOnClickListener(null);
    tvAllAttentionView = null;
    ivAllGzBackView.setOnClickListener(null);
    ivAllGzBackView = null;
    ivAllLiveOperationView.setOnClickListener(null);
    ivAllLiveOperationView = null;
    ivAllGiftView.setOnClickListener(null);
    ivAllGiftView = null;
    ivAllShareView.setOnClickListener(null);
    ivAllShareView = null;
    ivAllLikeView.setOnClickListener(null);
    ivAllLikeView = null;
    llAllNewMsgView.setOnClickListener(null);
    llAllNewMsgView = null;
    tvAllMoreView.setOnClickListener(null);
    tvAllMoreView = null;
    llAllHuoDouView.setOnClickListener(null);
    llAllHuoDouView = null;
    civAllGiftFirstView.setOnClickListener(null);
    civAllGiftFirstView = null;
    // These four views have no target field, so this is the only place their listeners are
    // removed.
    llAllZbInfoView.setOnClickListener(null);
    llAllZbInfoView = null;
    ivAllMsgView.setOnClickListener(null);
    ivAllMsgView = null;
    tvAllFfCancelView.setOnClickListener(null);
    tvAllFfCancelView = null;
    tvAllFfOKView.setOnClickListener(null);
    tvAllFfOKView = null;
  }
}
