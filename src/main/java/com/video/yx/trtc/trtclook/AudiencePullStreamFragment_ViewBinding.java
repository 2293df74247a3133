/*
 * Connects an inflated view tree to an AudiencePullStreamFragment: it stores views found by
 * resource id in the fragment's fields and sends taps on 28 of those views to the fragment's one
 * onClick(View) method. The constructor does all lookups in a single pass over the source root,
 * casting each view to the type its field declares. It keeps every clickable view in a private
 * field of its own so that unbind() can later detach the listener from that exact instance.
 * unbind() clears the target reference, nulls the fragment's view fields, then removes each
 * listener. It works only once per instance, and a second call throws.
 */
package com.video.yx.trtc.trtclook;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.yx.R;
import com.video.yx.newlive.weight.AlphaListView;
import com.video.yx.newlive.weight.AlphaRecyclerView;
import com.video.yx.newlive.weight.AwesomeProgressBar;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.PKLeftGiftView;
import com.video.yx.newlive.weight.PKRightGiftView;
import com.video.yx.newlive.weight.VagueImageView;
import com.video.yx.newlive.weight.XCDanmuView;
import com.video.yx.newlive.weight.slide.RelativeRootView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import lib.homhomlib.view2.DivergeView;

/**
 * The target field also serves as a "still bound" flag. The 28 private View fields exist only so
 * unbind() can reach the clickable views after the fragment's own references have been nulled.
 * Four of those views have no fragment field, so this class holds the only reference to them.
 */
public class AudiencePullStreamFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind(). unbind() tests it to reject a second
   * call.
   */
  private AudiencePullStreamFragment target;

  /**
   * Holds the same instance as target.mTvAllAttention. unbind() nulls the fragment field before it
   * removes listeners, so it needs this separate reference to reach the view.
   */
  private View viewTvAllAttention;

  private View viewIvAllZat;

  private View viewLlAllZbInfo;

  private View viewTvAllMore;

  private View viewLlAllHuoDou;

  private View viewRlAllMsg;

  private View viewIvAllLiveOperation;

  private View viewIvAllGift;

  private View viewIvAllLike;

  private View viewIvAllShare;

  private View viewTvAllNewMsg;

  private View viewPkAllLeftGift;

  private View viewPkAllRightGift;

  private View viewIvAllGzBack;

  private View viewTvAllFfCancel;

  private View viewTvAllFfOK;

  private View viewTvAllPkZhuBoNick;

  private View viewTvAllPkZhuBoAttention;

  private View viewHongbaoimg;

  private View viewRlAllFirstOne;

  private View viewTvMore;

  private View viewIvAllEduPhb;

  private View viewIvAllEduJq;

  private View viewIvAllMsgEducation;

  /**
   * No fragment field refers to iv_all_operation, so this reference is the only way unbind() can
   * remove its listener. The same is true of viewIvClose, viewLlAllZat and viewRlAllImgHourList.
   */
  private View viewIvAllOperation;

  private View viewIvClose;

  private View viewLlAllZat;

  private View viewRlAllImgHourList;

  /**
   * The constructor searches source, the root of the inflated hierarchy, for every id. The lookups
   * are "required" ones: ButterKnife's Utils throws IllegalStateException when an id is not found
   * or the view cannot be cast to the requested class, and the quoted string names the field or
   * method in that message. The fields are assigned in order, so if a lookup fails partway, the
   * fields and listeners set before it stay in place, and no binding object is returned to unbind
   * them.
   */
  public AudiencePullStreamFragment_ViewBinding(final AudiencePullStreamFragment target,
      View source) {
    this.target = target;

    // One local is reused for each clickable lookup. Each result is copied into its own private
    // field and given its listener before the next lookup overwrites the local.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. This form is used for views
    // that only need a field and no click handling.
    target.txvAapSPullStream = Utils.findRequiredViewAsType(source, R.id.txv_aapS_pullStream, "field 'txvAapSPullStream'", TXCloudVideoView.class);
    target.mPkAllProgressView = Utils.findRequiredViewAsType(source, R.id.pk_all_progressView, "field 'mPkAllProgressView'", AwesomeProgressBar.class);
    target.mIvAllPkWaiting = Utils.findRequiredViewAsType(source, R.id.iv_all_pk_waiting, "field 'mIvAllPkWaiting'", ImageView.class);
    target.mRlAllPkAll = Utils.findRequiredViewAsType(source, R.id.rl_all_pk_all, "field 'mRlAllPkAll'", RelativeLayout.class);
    target.mIvAllPkMySelfWinState = Utils.findRequiredViewAsType(source, R.id.iv_all_pk_mySelfWinState, "field 'mIvAllPkMySelfWinState'", ImageView.class);
    target.mIvAllPkOtherWinState = Utils.findRequiredViewAsType(source, R.id.iv_all_pk_otherWinState, "field 'mIvAllPkOtherWinState'", ImageView.class);
    target.mLlAllPkWinState = Utils.findRequiredViewAsType(source, R.id.ll_all_pkWinState, "field 'mLlAllPkWinState'", LinearLayout.class);
    target.mIvAllPkPjState = Utils.findRequiredViewAsType(source, R.id.iv_all_pk_pjState, "field 'mIvAllPkPjState'", ImageView.class);
    target.mRlAllPkWinOrLoss = Utils.findRequiredViewAsType(source, R.id.rl_all_pkWinOrLoss, "field 'mRlAllPkWinOrLoss'", RelativeLayout.class);
    target.mIvAllPkZbTime = Utils.findRequiredViewAsType(source, R.id.iv_all_pkZbTime, "field 'mIvAllPkZbTime'", ImageView.class);
    target.mTvAllPkCountDown = Utils.findRequiredViewAsType(source, R.id.tv_all_pk_countDown, "field 'mTvAllPkCountDown'", CustomBoldTextView.class);
    target.mRlAllPkDjs = Utils.findRequiredViewAsType(source, R.id.rl_all_pk_djs, "field 'mRlAllPkDjs'", RelativeLayout.class);
    target.mRlAllPkTimeAll = Utils.findRequiredViewAsType(source, R.id.rl_all_pkTimeAll, "field 'mRlAllPkTimeAll'", RelativeLayout.class);
    target.mCivAllHead = Utils.findRequiredViewAsType(source, R.id.civ_all_head, "field 'mCivAllHead'", CircleImageView.class);
    target.mTvAllZbNick = Utils.findRequiredViewAsType(source, R.id.tv_all_zbNick, "field 'mTvAllZbNick'", CustomBoldTextView.class);
    target.mTvAllRoomNo = Utils.findRequiredViewAsType(source, R.id.tv_all_roomNo, "field 'mTvAllRoomNo'", CustomBoldTextView.class);
    // Clickable views that also have a field use two steps: findRequiredView returns the raw View,
    // and castView narrows it for the field. The raw View is then kept and given the listener. The
    // description names both the field and 'onClick', so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_all_attention, "field 'mTvAllAttention' and method 'onClick'");
    target.mTvAllAttention = Utils.castView(view, R.id.tv_all_attention, "field 'mTvAllAttention'", TextView.class);
    viewTvAllAttention = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives while an earlier debounced
    // tap is still pending on the main thread. The shared guard covers all the views registered
    // here, so two near-simultaneous taps on different buttons do not both reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the 28 listeners calls the same target.onClick(v), so the fragment must tell the
        // sources apart by v, for example by v.getId(). The call uses the captured constructor
        // parameter, not this.target, so it would still reach the fragment after unbind() clears
        // the field. Removing the listeners in unbind() is what stops those calls.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_zat, "field 'mIvAllZat' and method 'onClick'");
    target.mIvAllZat = Utils.castView(view, R.id.iv_all_zat, "field 'mIvAllZat'", ImageView.class);
    viewIvAllZat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_zbInfo, "field 'mLlAllZbInfo' and method 'onClick'");
    target.mLlAllZbInfo = Utils.castView(view, R.id.ll_all_zbInfo, "field 'mLlAllZbInfo'", LinearLayout.class);
    viewLlAllZbInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_more, "field 'mTvAllMore' and method 'onClick'");
    target.mTvAllMore = Utils.castView(view, R.id.tv_all_more, "field 'mTvAllMore'", CustomBoldTextView.class);
    viewTvAllMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // AlphaRecyclerView is cast by its exact custom class. The layout element with id
    // ll_all_recyclerView must be that class or a subclass, whatever the "ll" prefix suggests.
    target.mLlAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_all_recyclerView, "field 'mLlAllRecyclerView'", AlphaRecyclerView.class);
    target.mLlAllZhuBoInfo = Utils.findRequiredViewAsType(source, R.id.ll_all_zhuBoInfo, "field 'mLlAllZhuBoInfo'", LinearLayout.class);
    target.mTvAllLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_all_likeNum, "field 'mTvAllLikeNum'", CustomBoldTextView.class);
    target.mTvAllHuoDou = Utils.findRequiredViewAsType(source, R.id.tv_all_huoDou, "field 'mTvAllHuoDou'", CustomBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_huoDou, "field 'mLlAllHuoDou' and method 'onClick'");
    target.mLlAllHuoDou = Utils.castView(view, R.id.ll_all_huoDou, "field 'mLlAllHuoDou'", LinearLayout.class);
    viewLlAllHuoDou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without a listener, such as this one, are released only by the field nulling in
    // unbind(). No listener cleanup is needed for them.
    target.mRlAllTotalXin = Utils.findRequiredViewAsType(source, R.id.rl_all_totalXin, "field 'mRlAllTotalXin'", RelativeLayout.class);
    target.mIvAllMsg = Utils.findRequiredViewAsType(source, R.id.iv_all_msg, "field 'mIvAllMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_msg, "field 'mRlAllMsg' and method 'onClick'");
    target.mRlAllMsg = Utils.castView(view, R.id.rl_all_msg, "field 'mRlAllMsg'", RelativeLayout.class);
    viewRlAllMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_liveOperation, "field 'mIvAllLiveOperation' and method 'onClick'");
    target.mIvAllLiveOperation = Utils.castView(view, R.id.iv_all_liveOperation, "field 'mIvAllLiveOperation'", ImageView.class);
    viewIvAllLiveOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_gift, "field 'mIvAllGift' and method 'onClick'");
    target.mIvAllGift = Utils.castView(view, R.id.iv_all_gift, "field 'mIvAllGift'", ImageView.class);
    viewIvAllGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_like, "field 'mIvAllLike' and method 'onClick'");
    target.mIvAllLike = Utils.castView(view, R.id.iv_all_like, "field 'mIvAllLike'", ImageView.class);
    viewIvAllLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_share, "field 'mIvAllShare' and method 'onClick'");
    target.mIvAllShare = Utils.castView(view, R.id.iv_all_share, "field 'mIvAllShare'", ImageView.class);
    viewIvAllShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mLlAllOperation has no click handler of its own, although several of the views registered
    // above carry the "Operation" and "All" naming. Only the views passed to setOnClickListener
    // reach onClick.
    target.mLlAllOperation = Utils.findRequiredViewAsType(source, R.id.ll_all_operation, "field 'mLlAllOperation'", LinearLayout.class);
    target.lvAllListView = Utils.findRequiredViewAsType(source, R.id.lv_all_listView, "field 'lvAllListView'", AlphaListView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_newMsg, "field 'tvAllNewMsg' and method 'onClick'");
    target.tvAllNewMsg = Utils.castView(view, R.id.tv_all_newMsg, "field 'tvAllNewMsg'", TextView.class);
    viewTvAllNewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAllNewMsg = Utils.findRequiredViewAsType(source, R.id.ll_all_newMsg, "field 'llAllNewMsg'", LinearLayout.class);
    target.mRlAllRecycleAll = Utils.findRequiredViewAsType(source, R.id.rl_all_recycleAll, "field 'mRlAllRecycleAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pk_all_leftGift, "field 'mPkAllLeftGift' and method 'onClick'");
    target.mPkAllLeftGift = Utils.castView(view, R.id.pk_all_leftGift, "field 'mPkAllLeftGift'", PKLeftGiftView.class);
    viewPkAllLeftGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pk_all_rightGift, "field 'mPkAllRightGift' and method 'onClick'");
    target.mPkAllRightGift = Utils.castView(view, R.id.pk_all_rightGift, "field 'mPkAllRightGift'", PKRightGiftView.class);
    viewPkAllRightGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast type comes from the field's declaration, not from its name prefix: mRlAllPkGift is
    // requested as LinearLayout. The rl_all_pkGift element in the layout must therefore be a
    // LinearLayout, or construction throws.
    target.mRlAllPkGift = Utils.findRequiredViewAsType(source, R.id.rl_all_pkGift, "field 'mRlAllPkGift'", LinearLayout.class);
    target.mTvAllGuiZuLevel = Utils.findRequiredViewAsType(source, R.id.tv_all_guiZuLevel, "field 'mTvAllGuiZuLevel'", CustomBoldTextView.class);
    target.mTvAllGuiZuPersonNick = Utils.findRequiredViewAsType(source, R.id.tv_all_guiZuPersonNick, "field 'mTvAllGuiZuPersonNick'", CustomBoldTextView.class);
    target.mLlAllGdAnim = Utils.findRequiredViewAsType(source, R.id.ll_all_gdAnim, "field 'mLlAllGdAnim'", LinearLayout.class);
    target.mLlAllGunDongAll = Utils.findRequiredViewAsType(source, R.id.ll_all_gunDongAll, "field 'mLlAllGunDongAll'", LinearLayout.class);
    // RelativeRootView comes from the app's slide package. If this element in the layout is
    // changed to another type, the cast fails at bind time rather than later, at first use.
    target.mRlAllZhiBoAll = Utils.findRequiredViewAsType(source, R.id.rl_all_zhiBoAll, "field 'mRlAllZhiBoAll'", RelativeRootView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_gzBack, "field 'mIvAllGzBack' and method 'onClick'");
    target.mIvAllGzBack = Utils.castView(view, R.id.iv_all_gzBack, "field 'mIvAllGzBack'", ImageView.class);
    viewIvAllGzBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAllSysMsgDynamicQwzbj = Utils.findRequiredViewAsType(source, R.id.tv_all_sysMsgDynamic_qwzbj, "field 'mTvAllSysMsgDynamicQwzbj'", TextView.class);
    target.mTvAllSysMsgDynamic = Utils.findRequiredViewAsType(source, R.id.tv_all_sysMsgDynamic, "field 'mTvAllSysMsgDynamic'", TextView.class);
    // As with mRlAllPkGift, the prefix and the type differ: mLlAllGunDongMsg is cast to
    // RelativeLayout. The declared field type and the layout element must agree.
    target.mLlAllGunDongMsg = Utils.findRequiredViewAsType(source, R.id.ll_all_gunDongMsg, "field 'mLlAllGunDongMsg'", RelativeLayout.class);
    target.mDvAllLike = Utils.findRequiredViewAsType(source, R.id.dv_all_like, "field 'mDvAllLike'", DivergeView.class);
    target.mXcvAllDanMuView = Utils.findRequiredViewAsType(source, R.id.xcv_all_danMuView, "field 'mXcvAllDanMuView'", XCDanmuView.class);
    target.mCivAllGiverHead = Utils.findRequiredViewAsType(source, R.id.civ_all_giverHead, "field 'mCivAllGiverHead'", CircleImageView.class);
    target.mTvAllGiverName = Utils.findRequiredViewAsType(source, R.id.tv_all_giverName, "field 'mTvAllGiverName'", TextView.class);
    target.mTvAllGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_all_giftDesc, "field 'mTvAllGiftDesc'", TextView.class);
    target.mIvAllGiftPic = Utils.findRequiredViewAsType(source, R.id.iv_all_giftPic, "field 'mIvAllGiftPic'", ImageView.class);
    target.mLlAllGiftInfo = Utils.findRequiredViewAsType(source, R.id.ll_all_giftInfo, "field 'mLlAllGiftInfo'", LinearLayout.class);
    target.mTvAllGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_all_giftNum, "field 'mTvAllGiftNum'", TextView.class);
    target.mRlAllGiftAll = Utils.findRequiredViewAsType(source, R.id.rl_all_giftAll, "field 'mRlAllGiftAll'", RelativeLayout.class);
    // SVGAImageView fields, this one and the two at svg_all_startPkAnim and svg_all_vipUserEnter,
    // are bound like any other view. Any animation state they hold is outside this class's unbind
    // handling.
    target.mDonghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'mDonghua'", SVGAImageView.class);
    target.mIvAllFfZhuBoHead = Utils.findRequiredViewAsType(source, R.id.iv_all_ffZhuBoHead, "field 'mIvAllFfZhuBoHead'", ImageView.class);
    target.mTvAllFfZhuBoNick = Utils.findRequiredViewAsType(source, R.id.tv_all_ffZhuBoNick, "field 'mTvAllFfZhuBoNick'", TextView.class);
    target.mTvAllFfPayHuoDou = Utils.findRequiredViewAsType(source, R.id.tv_all_ffPayHuoDou, "field 'mTvAllFfPayHuoDou'", TextView.class);
    // The EditText is bound without a listener. Its text is read by whatever fragment code uses
    // mEtAllFfInputPsd, not through onClick.
    target.mEtAllFfInputPsd = Utils.findRequiredViewAsType(source, R.id.et_all_ffInputPsd, "field 'mEtAllFfInputPsd'", EditText.class);
    // The two taps bound next, on tv_all_ffCancel and tv_all_ffOK, go to the same onClick as every
    // other view. Any cancel or confirm distinction must be made there from the view's id.
    view = Utils.findRequiredView(source, R.id.tv_all_ffCancel, "field 'mTvAllFfCancel' and method 'onClick'");
    target.mTvAllFfCancel = Utils.castView(view, R.id.tv_all_ffCancel, "field 'mTvAllFfCancel'", TextView.class);
    viewTvAllFfCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_ffOK, "field 'mTvAllFfOK' and method 'onClick'");
    target.mTvAllFfOK = Utils.castView(view, R.id.tv_all_ffOK, "field 'mTvAllFfOK'", TextView.class);
    viewTvAllFfOK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlAllFfPayInfo = Utils.findRequiredViewAsType(source, R.id.rl_all_ffPayInfo, "field 'mRlAllFfPayInfo'", RelativeLayout.class);
    target.ivAllTjRoom = Utils.findRequiredViewAsType(source, R.id.iv_all_tjRoom, "field 'ivAllTjRoom'", ImageView.class);
    target.mIvAllTiChuOrLaHei = Utils.findRequiredViewAsType(source, R.id.iv_all_tiChuOrLaHei, "field 'mIvAllTiChuOrLaHei'", VagueImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_pkZhuBoNick, "field 'mTvAllPkZhuBoNick' and method 'onClick'");
    target.mTvAllPkZhuBoNick = Utils.castView(view, R.id.tv_all_pkZhuBoNick, "field 'mTvAllPkZhuBoNick'", TextView.class);
    viewTvAllPkZhuBoNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_pkZhuBoAttention, "field 'mTvAllPkZhuBoAttention' and method 'onClick'");
    target.mTvAllPkZhuBoAttention = Utils.castView(view, R.id.tv_all_pkZhuBoAttention, "field 'mTvAllPkZhuBoAttention'", TextView.class);
    viewTvAllPkZhuBoAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlAllPkGuanZhuOther = Utils.findRequiredViewAsType(source, R.id.ll_all_pkGuanZhuOther, "field 'mLlAllPkGuanZhuOther'", LinearLayout.class);
    target.mLlAllBeauty = Utils.findRequiredViewAsType(source, R.id.ll_all_beauty, "field 'mLlAllBeauty'", LinearLayout.class);
    target.mSvgAllStartPkAnim = Utils.findRequiredViewAsType(source, R.id.svg_all_startPkAnim, "field 'mSvgAllStartPkAnim'", SVGAImageView.class);
    target.mSvgAllVipUserEnter = Utils.findRequiredViewAsType(source, R.id.svg_all_vipUserEnter, "field 'mSvgAllVipUserEnter'", SVGAImageView.class);
    // drawerLayout, live_recycler, class_recycler, empty_rel and refreshLayout keep their declared
    // names and types. Renaming a fragment field requires the matching assignment here and in
    // unbind() to change with it.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.live_recycler = Utils.findRequiredViewAsType(source, R.id.live_recycler, "field 'live_recycler'", RecyclerView.class);
    target.class_recycler = Utils.findRequiredViewAsType(source, R.id.class_recycler, "field 'class_recycler'", RecyclerView.class);
    target.empty_rel = Utils.findRequiredViewAsType(source, R.id.empty_rel, "field 'empty_rel'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // The lookup uses only the resource id R.id.hognbaoimg. The field name hongbaoimg, spelled
    // differently, plays no part in finding the view. Changing the id in the layout means changing
    // this line and the castView call below it, which both pass the same id.
    view = Utils.findRequiredView(source, R.id.hognbaoimg, "field 'hongbaoimg' and method 'onClick'");
    target.hongbaoimg = Utils.castView(view, R.id.hognbaoimg, "field 'hongbaoimg'", TextView.class);
    viewHongbaoimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field tvLoveGroup is filled from id tv_all_tvLoveGroup. Field and id names are
    // independent; only the id must exist in the inflated layout.
    target.tvLoveGroup = Utils.findRequiredViewAsType(source, R.id.tv_all_tvLoveGroup, "field 'tvLoveGroup'", CustomBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_firstOne, "field 'rlAllFirstOne' and method 'onClick'");
    target.rlAllFirstOne = Utils.castView(view, R.id.rl_all_firstOne, "field 'rlAllFirstOne'", RelativeLayout.class);
    viewRlAllFirstOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // civAllFirstOne sits inside or beside the clickable rl_all_firstOne but gets no listener of
    // its own. Taps on it reach onClick only if they are passed on to a view registered here.
    target.civAllFirstOne = Utils.findRequiredViewAsType(source, R.id.civ_all_firstOne, "field 'civAllFirstOne'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_eduPhb, "field 'ivAllEduPhb' and method 'onClick'");
    target.ivAllEduPhb = Utils.castView(view, R.id.iv_all_eduPhb, "field 'ivAllEduPhb'", ImageView.class);
    viewIvAllEduPhb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_eduJq, "field 'ivAllEduJq' and method 'onClick'");
    target.ivAllEduJq = Utils.castView(view, R.id.iv_all_eduJq, "field 'ivAllEduJq'", ImageView.class);
    viewIvAllEduJq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_msgEducation, "field 'ivAllMsgEducation' and method 'onClick'");
    target.ivAllMsgEducation = Utils.castView(view, R.id.iv_all_msgEducation, "field 'ivAllMsgEducation'", ImageView.class);
    viewIvAllMsgEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, because the fragment has no field for this view. The
    // view is still required: a layout without iv_all_operation makes construction throw, even
    // though nothing in the fragment stores it.
    view = Utils.findRequiredView(source, R.id.iv_all_operation, "method 'onClick'");
    viewIvAllOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_close, ll_all_zat and rl_all_imgHourList follow the same field-less pattern. ll_all_zat
    // is separate from iv_all_zat, which was bound earlier with a field, so both ids must be
    // present, and taps on either reach onClick.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_zat, "method 'onClick'");
    viewLlAllZat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_imgHourList, "method 'onClick'");
    viewRlAllImgHourList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor in three ordered steps: it invalidates this binding, nulls the
   * fragment's view fields, then strips the listeners. It must be called at most once; the 28
   * listener removals assume the constructor finished, since each private field is dereferenced
   * without a null check.
   */
  @Override
  public void unbind() {
    AudiencePullStreamFragment target = this.target;
    // A second call finds target already null and fails here before touching any view. This stops
    // listener removal from running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work means that even if a later step throws, any further
    // unbind() call is rejected by the check above.
    this.target = null;

    // Nulling these fields drops the fragment's references to views of the old hierarchy.
    // Afterward, fragment code that reads one of them gets null, so such reads belong only between
    // binding and unbinding.
    target.txvAapSPullStream = null;
    target.mPkAllProgressView = null;
    target.mIvAllPkWaiting = null;
    target.mRlAllPkAll = null;
    target.mIvAllPkMySelfWinState = null;
    target.mIvAllPkOtherWinState = null;
    target.mLlAllPkWinState = null;
    target.mIvAllPkPjState = null;
    target.mRlAllPkWinOrLoss = null;
    target.mIvAllPkZbTime = null;
    target.mTvAllPkCountDown = null;
    target.mRlAllPkDjs = null;
    target.mRlAllPkTimeAll = null;
    target.mCivAllHead = null;
    target.mTvAllZbNick = null;
    target.mTvAllRoomNo = null;
    target.mTvAllAttention = null;
    target.mIvAllZat = null;
    target.mLlAllZbInfo = null;
    target.mTvAllMore = null;
    target.mLlAllRecyclerView = null;
    target.mLlAllZhuBoInfo = null;
    target.mTvAllLikeNum = null;
    target.mTvAllHuoDou = null;
    target.mLlAllHuoDou = null;
    target.mRlAllTotalXin = null;
    target.mIvAllMsg = null;
    target.mRlAllMsg = null;
    target.mIvAllLiveOperation = null;
    target.mIvAllGift = null;
    target.mIvAllLike = null;
    target.mIvAllShare = null;
    target.mLlAllOperation = null;
    target.lvAllListView = null;
    target.tvAllNewMsg = null;
    target.llAllNewMsg = null;
    target.mRlAllRecycleAll = null;
    target.mPkAllLeftGift = null;
    target.mPkAllRightGift = null;
    target.mRlAllPkGift = null;
    target.mTvAllGuiZuLevel = null;
    target.mTvAllGuiZuPersonNick = null;
    target.mLlAllGdAnim = null;
    target.mLlAllGunDongAll = null;
    target.mRlAllZhiBoAll = null;
    target.mIvAllGzBack = null;
    target.mTvAllSysMsgDynamicQwzbj = null;
    target.mTvAllSysMsgDynamic = null;
    target.mLlAllGunDongMsg = null;
    target.mDvAllLike = null;
    target.mXcvAllDanMuView = null;
    target.mCivAllGiverHead = null;
    target.mTvAllGiverName = null;
    target.mTvAllGiftDesc = null;
    target.mIvAllGiftPic = null;
    target.mLlAllGiftInfo = null;
    target.mTvAllGiftNum = null;
    target.mRlAllGiftAll = null;
    target.mDonghua = null;
    target.mIvAllFfZhuBoHead = null;
    target.mTvAllFfZhuBoNick = null;
    target.mTvAllFfPayHuoDou = null;
    target.mEtAllFfInputPsd = null;
    target.mTvAllFfCancel = null;
    target.mTvAllFfOK = null;
    target.mRlAllFfPayInfo = null;
    target.ivAllTjRoom = null;
    target.mIvAllTiChuOrLaHei = null;
    target.mTvAllPkZhuBoNick = null;
    target.mTvAllPkZhuBoAttention = null;
    target.mLlAllPkGuanZhuOther = null;
    target.mLlAllBeauty = null;
    target.mSvgAllStartPkAnim = null;
    target.mSvgAllVipUserEnter = null;
    target.drawerLayout = null;
    target.live_recycler = null;
    target.class_recycler = null;
    target.empty_rel = null;
    target.refreshLayout = null;
    target.mBanner = null;
    target.hongbaoimg = null;
    target.tvLoveGroup = null;
    target.rlAllFirstOne = null;
    target.civAllFirstOne = null;
    target.tvMore = null;
    target.ivAllEduPhb = null;
    target.ivAllEduJq = null;
    target.ivAllMsgEducation = null;

    // Listener removal uses this class's kept references, because the fragment's matching fields
    // were nulled just above. setOnClickListener(null) releases the listener object, which
    // captured the fragment, so the view tree stops pointing at the fragment through it.
    viewTvAllAttention.setOnClickListener(null);
    viewTvAllAttention = null;
    viewIvAllZat.setOnClickListener(null);
    viewIvAllZat = null;
    viewLlAllZbInfo.setOnClickListener(null);
    viewLlAllZbInfo = null;
    viewTvAllMore.setOnClickListener(null);
    viewTvAllMore = null;
    viewLlAllHuoDou.setOnClickListener(null);
    viewLlAllHuoDou = null;
    viewRlAllMsg.setOnClickListener(null);
    viewRlAllMsg = null;
    // The same pattern repeats for each kept view: remove the listener, then drop the reference.
    // Skipping the null assignment would keep the view alive as long as this binding object is
    // reachable.
    viewIvAllLiveOperation.setOnClickListener(null);
    viewIvAllLiveOperation = null;
    viewIvAllGift.setOnClickListener(null);
    viewIvAllGift = null;
    viewIvAllLike.setOnClickListener(null);
    viewIvAllLike = null;
    viewIvAllShare.setOnClickListener(null);
    viewIvAllShare = null;
    viewTvAllNewMsg.setOnClickListener(null);
    viewTvAllNewMsg = null;
    viewPkAllLeftGift.setOnClickListener(null);
    viewPkAllLeftGift = null;
    viewPkAllRightGift.setOnClickListener(null);
    viewPkAllRightGift = null;
    viewIvAllGzBack.setOnClickListener(null);
    viewIvAllGzBack = null;
    viewTvAllFfCancel.setOnClickListener(null);
    viewTvAllFfCancel = null;
    viewTvAllFfOK.setOnClickListener(null);
    viewTvAllFfOK = null;
    viewTvAllPkZhuBoNick.setOnClickListener(null);
    viewTvAllPkZhuBoNick = null;
    viewTvAllPkZhuBoAttention.setOnClickListener(null);
    viewTvAllPkZhuBoAttention = null;
    // viewHongbaoimg is the view found under R.id.hognbaoimg. The private field's name follows the
    // fragment field, not the resource id.
    viewHongbaoimg.setOnClickListener(null);
    viewHongbaoimg = null;
    viewRlAllFirstOne.setOnClickListener(null);
    viewRlAllFirstOne = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewIvAllEduPhb.setOnClickListener(null);
    viewIvAllEduPhb = null;
    viewIvAllEduJq.setOnClickListener(null);
    viewIvAllEduJq = null;
    viewIvAllMsgEducation.setOnClickListener(null);
    viewIvAllMsgEducation = null;
    // These last four views have no fragment field. Their listeners are removed only here, and
    // this is the only release of their references.
    viewIvAllOperation.setOnClickListener(null);
    viewIvAllOperation = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlAllZat.setOnClickListener(null);
    viewLlAllZat = null;
    // After this line, every clickable view has no click listener and this object holds no views.
    // The binding can be discarded; rebinding requires a new instance built from a fresh source
    // root.
    viewRlAllImgHourList.setOnClickListener(null);
    viewRlAllImgHourList = null;
  }
}
