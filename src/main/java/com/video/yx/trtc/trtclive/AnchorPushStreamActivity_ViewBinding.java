/*
 * Binds the views of AnchorPushStreamActivity's layout to that activity's fields and sends clicks
 * on 34 views to its single onViewClicked(View) method, following ButterKnife's Unbinder contract.
 * The constructor does all the work in one pass. Each id is looked up under the given root, cast
 * to the field's declared type and stored on the target. Each clickable view also gets a
 * debouncing listener, and this object keeps its own reference to that view. unbind() reverses
 * this by nulling every target field and detaching every listener, and it may run at most once per
 * instance.
 */
package com.video.yx.trtc.trtclive;

import android.view.View;
import android.widget.Chronometer;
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
import com.video.yx.newlive.weight.AwesomeProgressBar;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.PKLeftGiftView;
import com.video.yx.newlive.weight.PKRightGiftView;
import com.video.yx.newlive.weight.XCDanmuView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance binds exactly one activity. The target reference below is its only link back to
 * that activity and also serves as the "still bound" flag that unbind() checks.
 */
public class AnchorPushStreamActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(). A null value means the bindings
   * were already released, so a second unbind() throws.
   */
  private AnchorPushStreamActivity target;

  /**
   * Each view* field holds a view that received a click listener, so unbind() can remove that
   * listener later. There is one per clickable id, 34 in all, whether or not the activity also has
   * a field for that view.
   */
  private View viewTvvAnlPreview;

  private View viewPkAnlLeftGift;

  private View viewPkAnlRightGift;

  private View viewIvAnlFinishTwo;

  private View viewIvAnlCamera;

  private View viewIvAnlFinish;

  private View viewIvAnlSurface;

  private View viewLlAnlNormalRoom;

  private View viewLlAnlPayRoom;

  private View viewLlAnlPsdRoom;

  private View viewLlAnlType;

  private View viewLlAnlStart;

  private View viewRlAnlClickClean;

  private View viewTvAnlMore;

  private View viewLlAnlHuoDou;

  private View viewCivAnlGiftFirst;

  private View viewIvAnlMsg;

  private View viewIvAnlEduPhb;

  private View viewIvAnlGoodsLink;

  private View viewIvAnlGift;

  private View viewIvAnlPk;

  private View viewIvAnlOperation;

  private View viewIvAnlShare;

  private View viewIvAnlZbBack;

  private View viewTvAnlNewMsg;

  private View viewHongbaoimg;

  private View viewRlAnlFirstOne;

  private View viewAllhead;

  private View viewLlAnlVideoLive;

  private View viewLlAnlEducationLive;

  private View viewLlAnlVoiceLive;

  private View viewRlAnlImgHourList;

  /**
   * viewLlAnlZat, viewIvAnlZat and the holders for allhead, the three *Live rows and
   * rl_anl_imgHourList are the only references kept to those seven views. The activity has no
   * field for any of them.
   */
  private View viewLlAnlZat;

  private View viewIvAnlZat;

  /**
   * This form binds against the window's decor view, so it can find views only after the
   * activity's content view has been set. If it runs earlier, the first required lookup throws.
   */
  public AnchorPushStreamActivity_ViewBinding(AnchorPushStreamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, so a caller can pass a subtree or a separately inflated
   * layout. Lookups run top to bottom. Each required one throws if its id is absent under source
   * or the view there has an incompatible type. Fields assigned before a failing lookup stay set,
   * and because the constructor never returns, no instance exists to unbind them.
   */
  public AnchorPushStreamActivity_ViewBinding(final AnchorPushStreamActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it carries the untyped result of findRequiredView into
    // castView, the holder field and the listener registration, then is overwritten by the next
    // lookup.
    View view;
    // findRequiredViewAsType does the lookup and cast in one call. The quoted text names the field
    // only so that a missing or wrongly typed view produces a readable error. Custom widgets such
    // as AwesomeProgressBar must appear in the layout as that class or a subclass.
    target.pkAnlProgressView = Utils.findRequiredViewAsType(source, R.id.pk_anl_progressView, "field 'pkAnlProgressView'", AwesomeProgressBar.class);
    target.tvvAnlPkOtherFace = Utils.findRequiredViewAsType(source, R.id.tvv_anl_pk_otherFace, "field 'tvvAnlPkOtherFace'", TXCloudVideoView.class);
    target.ivAnlPkWaiting = Utils.findRequiredViewAsType(source, R.id.iv_anl_pkWaiting, "field 'ivAnlPkWaiting'", ImageView.class);
    target.llAnlVideoView = Utils.findRequiredViewAsType(source, R.id.ll_anl_videoView, "field 'llAnlVideoView'", LinearLayout.class);
    target.rlAnlPkAll = Utils.findRequiredViewAsType(source, R.id.rl_anl_pk_all, "field 'rlAnlPkAll'", RelativeLayout.class);
    // Clickable views use the two-step form so one View object can feed the typed target field,
    // the holder field and the listener. The description names both the field and the method,
    // because either binding fails if the view is missing.
    view = Utils.findRequiredView(source, R.id.tvv_anl_preview, "field 'tvvAnlPreview' and method 'onViewClicked'");
    target.tvvAnlPreview = Utils.castView(view, R.id.tvv_anl_preview, "field 'tvvAnlPreview'", TXCloudVideoView.class);
    viewTvvAnlPreview = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once. Each listener is an anonymous inner class that
    // captures the final target. That capture is why unbind() must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method with the clicked view. The activity must tell
        // the 34 sources apart from the view it receives, so a new clickable id added here also
        // needs handling there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pk_anl_leftGift, "field 'pkAnlLeftGift' and method 'onViewClicked'");
    target.pkAnlLeftGift = Utils.castView(view, R.id.pk_anl_leftGift, "field 'pkAnlLeftGift'", PKLeftGiftView.class);
    viewPkAnlLeftGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pk_anl_rightGift, "field 'pkAnlRightGift' and method 'onViewClicked'");
    target.pkAnlRightGift = Utils.castView(view, R.id.pk_anl_rightGift, "field 'pkAnlRightGift'", PKRightGiftView.class);
    viewPkAnlRightGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next ten lookups register no click handling and only fill activity fields. unbind()
    // nulls them but has no listener to remove for them.
    target.llAnlGiftThree = Utils.findRequiredViewAsType(source, R.id.ll_anl_giftThree, "field 'llAnlGiftThree'", LinearLayout.class);
    target.ivAnlPkMySelfWinState = Utils.findRequiredViewAsType(source, R.id.iv_anl_pk_mySelfWinState, "field 'ivAnlPkMySelfWinState'", ImageView.class);
    target.ivAnlPkOtherWinState = Utils.findRequiredViewAsType(source, R.id.iv_anl_pk_otherWinState, "field 'ivAnlPkOtherWinState'", ImageView.class);
    target.llAnlPkWinState = Utils.findRequiredViewAsType(source, R.id.ll_anl_pkWinState, "field 'llAnlPkWinState'", LinearLayout.class);
    target.ivAnlPkPjState = Utils.findRequiredViewAsType(source, R.id.iv_anl_pk_pjState, "field 'ivAnlPkPjState'", ImageView.class);
    target.rlAnlPkWinOrLoss = Utils.findRequiredViewAsType(source, R.id.rl_anl_pkWinOrLoss, "field 'rlAnlPkWinOrLoss'", RelativeLayout.class);
    target.ivAnlPkZbTime = Utils.findRequiredViewAsType(source, R.id.iv_anl_pkZbTime, "field 'ivAnlPkZbTime'", ImageView.class);
    target.tvAnlPkCountDown = Utils.findRequiredViewAsType(source, R.id.tv_anl_pk_countDown, "field 'tvAnlPkCountDown'", CustomBoldTextView.class);
    target.rlAnlPkDjs = Utils.findRequiredViewAsType(source, R.id.rl_anl_pk_djs, "field 'rlAnlPkDjs'", RelativeLayout.class);
    target.rlAnlPkTimeAll = Utils.findRequiredViewAsType(source, R.id.rl_anl_pkTimeAll, "field 'rlAnlPkTimeAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_anl_finishTwo, "field 'ivAnlFinishTwo' and method 'onViewClicked'");
    target.ivAnlFinishTwo = Utils.castView(view, R.id.iv_anl_finishTwo, "field 'ivAnlFinishTwo'", ImageView.class);
    viewIvAnlFinishTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_camera, "field 'ivAnlCamera' and method 'onViewClicked'");
    target.ivAnlCamera = Utils.castView(view, R.id.iv_anl_camera, "field 'ivAnlCamera'", ImageView.class);
    viewIvAnlCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_finish, "field 'ivAnlFinish' and method 'onViewClicked'");
    target.ivAnlFinish = Utils.castView(view, R.id.iv_anl_finish, "field 'ivAnlFinish'", ImageView.class);
    viewIvAnlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAnlCameraAndBack = Utils.findRequiredViewAsType(source, R.id.rl_anl_cameraAndBack, "field 'rlAnlCameraAndBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_anl_surface, "field 'ivAnlSurface' and method 'onViewClicked'");
    target.ivAnlSurface = Utils.castView(view, R.id.iv_anl_surface, "field 'ivAnlSurface'", ImageView.class);
    viewIvAnlSurface = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id is et_ani_desc, spelled with "ani", and tv_ani_liveType below follows the same
    // spelling. A lookup matches the layout id exactly, so a rename must change the layout and
    // this line together.
    target.etAniDesc = Utils.findRequiredViewAsType(source, R.id.et_ani_desc, "field 'etAniDesc'", EditText.class);
    target.rlAnlHeadAndDesc = Utils.findRequiredViewAsType(source, R.id.rl_anl_headAndDesc, "field 'rlAnlHeadAndDesc'", RelativeLayout.class);
    target.ivAnlNormal = Utils.findRequiredViewAsType(source, R.id.iv_anl_normal, "field 'ivAnlNormal'", ImageView.class);
    // ll_anl_normalRoom, ll_anl_payRoom and ll_anl_psdRoom get listeners. ivAnlNormal, ivAnlPay,
    // ivAnlPsd and tvAnlPsd, bound around them, are plain references with no click handling.
    view = Utils.findRequiredView(source, R.id.ll_anl_normalRoom, "field 'llAnlNormalRoom' and method 'onViewClicked'");
    target.llAnlNormalRoom = Utils.castView(view, R.id.ll_anl_normalRoom, "field 'llAnlNormalRoom'", LinearLayout.class);
    viewLlAnlNormalRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAnlPay = Utils.findRequiredViewAsType(source, R.id.iv_anl_pay, "field 'ivAnlPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_anl_payRoom, "field 'llAnlPayRoom' and method 'onViewClicked'");
    target.llAnlPayRoom = Utils.castView(view, R.id.ll_anl_payRoom, "field 'llAnlPayRoom'", LinearLayout.class);
    viewLlAnlPayRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAnlPsd = Utils.findRequiredViewAsType(source, R.id.iv_anl_psd, "field 'ivAnlPsd'", ImageView.class);
    target.tvAnlPsd = Utils.findRequiredViewAsType(source, R.id.tv_anl_psd, "field 'tvAnlPsd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_anl_psdRoom, "field 'llAnlPsdRoom' and method 'onViewClicked'");
    target.llAnlPsdRoom = Utils.castView(view, R.id.ll_anl_psdRoom, "field 'llAnlPsdRoom'", LinearLayout.class);
    viewLlAnlPsdRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAnlRoomAll = Utils.findRequiredViewAsType(source, R.id.ll_anl_roomAll, "field 'llAnlRoomAll'", LinearLayout.class);
    target.tvAnlLocation = Utils.findRequiredViewAsType(source, R.id.tv_anl_location, "field 'tvAnlLocation'", TextView.class);
    target.tvAniLiveType = Utils.findRequiredViewAsType(source, R.id.tv_ani_liveType, "field 'tvAniLiveType'", TextView.class);
    target.ivAnlType = Utils.findRequiredViewAsType(source, R.id.iv_anl_type, "field 'ivAnlType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_anl_type, "field 'llAnlType' and method 'onViewClicked'");
    target.llAnlType = Utils.castView(view, R.id.ll_anl_type, "field 'llAnlType'", LinearLayout.class);
    viewLlAnlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_anl_start, "field 'llAnlStart' and method 'onViewClicked'");
    target.llAnlStart = Utils.castView(view, R.id.ll_anl_start, "field 'llAnlStart'", LinearLayout.class);
    viewLlAnlStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAnlTop = Utils.findRequiredViewAsType(source, R.id.rl_anl_top, "field 'rlAnlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_anl_clickClean, "field 'rlAnlClickClean' and method 'onViewClicked'");
    target.rlAnlClickClean = Utils.castView(view, R.id.rl_anl_clickClean, "field 'rlAnlClickClean'", RelativeLayout.class);
    viewRlAnlClickClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // CircleImageView comes from the de.hdodenhof library, and several text fields use
    // CustomBoldTextView. castView accepts a layout view only if it is an instance of the class
    // passed here.
    target.civAnlHead = Utils.findRequiredViewAsType(source, R.id.civ_anl_head, "field 'civAnlHead'", CircleImageView.class);
    target.tvAnlZhName = Utils.findRequiredViewAsType(source, R.id.tv_anl_zhName, "field 'tvAnlZhName'", CustomBoldTextView.class);
    target.tvAnlRoomNo = Utils.findRequiredViewAsType(source, R.id.tv_anl_roomNo, "field 'tvAnlRoomNo'", CustomBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_anl_more, "field 'tvAnlMore' and method 'onViewClicked'");
    target.tvAnlMore = Utils.castView(view, R.id.tv_anl_more, "field 'tvAnlMore'", CustomBoldTextView.class);
    viewTvAnlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // AlphaRecyclerView, and AlphaListView further down, are custom classes from the
    // newlive.weight package. The layout must use them or a subclass at these ids.
    target.llAnlRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_anl_recyclerView, "field 'llAnlRecyclerView'", AlphaRecyclerView.class);
    target.llAnlInfos = Utils.findRequiredViewAsType(source, R.id.ll_anl_infos, "field 'llAnlInfos'", LinearLayout.class);
    target.tvAnlLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_anl_likeNum, "field 'tvAnlLikeNum'", CustomBoldTextView.class);
    target.tvAnlHuoDou = Utils.findRequiredViewAsType(source, R.id.tv_anl_huoDou, "field 'tvAnlHuoDou'", CustomBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_anl_huoDou, "field 'llAnlHuoDou' and method 'onViewClicked'");
    target.llAnlHuoDou = Utils.castView(view, R.id.ll_anl_huoDou, "field 'llAnlHuoDou'", LinearLayout.class);
    viewLlAnlHuoDou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlAnlTvLoveGroup is cast to CustomBoldTextView despite its rl prefix, and llAnlGunDongMsg
    // below is cast to RelativeLayout. The class passed here, not the field's prefix, decides what
    // the layout must contain.
    target.rlAnlTvLoveGroup = Utils.findRequiredViewAsType(source, R.id.rl_anl_tvLoveGroup, "field 'rlAnlTvLoveGroup'", CustomBoldTextView.class);
    // Both Chronometer fields are only stored here. Nothing in this class starts, stops or resets
    // them.
    target.ctAnlLuZhiTime = Utils.findRequiredViewAsType(source, R.id.ct_anl_luZhiTime, "field 'ctAnlLuZhiTime'", Chronometer.class);
    target.llAnlLz = Utils.findRequiredViewAsType(source, R.id.ll_anl_lz, "field 'llAnlLz'", LinearLayout.class);
    target.ctAnlTimer = Utils.findRequiredViewAsType(source, R.id.ct_anl_timer, "field 'ctAnlTimer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.civ_anl_giftFirst, "field 'civAnlGiftFirst' and method 'onViewClicked'");
    target.civAnlGiftFirst = Utils.castView(view, R.id.civ_anl_giftFirst, "field 'civAnlGiftFirst'", CircleImageView.class);
    viewCivAnlGiftFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAnlGiftOne = Utils.findRequiredViewAsType(source, R.id.rl_anl_giftOne, "field 'rlAnlGiftOne'", RelativeLayout.class);
    target.rlAnlTotalXin = Utils.findRequiredViewAsType(source, R.id.rl_anl_totalXin, "field 'rlAnlTotalXin'", RelativeLayout.class);
    target.tvAnlSysMsgDynamic = Utils.findRequiredViewAsType(source, R.id.tv_anl_sysMsgDynamic, "field 'tvAnlSysMsgDynamic'", TextView.class);
    target.llAnlGunDongMsg = Utils.findRequiredViewAsType(source, R.id.ll_anl_gunDongMsg, "field 'llAnlGunDongMsg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_anl_msg, "field 'ivAnlMsg' and method 'onViewClicked'");
    target.ivAnlMsg = Utils.castView(view, R.id.iv_anl_msg, "field 'ivAnlMsg'", ImageView.class);
    viewIvAnlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_eduPhb, "field 'ivAnlEduPhb' and method 'onViewClicked'");
    target.ivAnlEduPhb = Utils.castView(view, R.id.iv_anl_eduPhb, "field 'ivAnlEduPhb'", ImageView.class);
    viewIvAnlEduPhb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_goodsLink, "field 'ivAnlGoodsLink' and method 'onViewClicked'");
    target.ivAnlGoodsLink = Utils.castView(view, R.id.iv_anl_goodsLink, "field 'ivAnlGoodsLink'", ImageView.class);
    viewIvAnlGoodsLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_gift, "field 'ivAnlGift' and method 'onViewClicked'");
    target.ivAnlGift = Utils.castView(view, R.id.iv_anl_gift, "field 'ivAnlGift'", ImageView.class);
    viewIvAnlGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity field is ivAnlPk_, with a trailing underscore, while the holder here is
    // viewIvAnlPk. If the activity field is renamed, both the quoted field name and this
    // assignment must change with it.
    view = Utils.findRequiredView(source, R.id.iv_anl_pk, "field 'ivAnlPk_' and method 'onViewClicked'");
    target.ivAnlPk_ = Utils.castView(view, R.id.iv_anl_pk, "field 'ivAnlPk_'", ImageView.class);
    viewIvAnlPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_operation, "field 'ivAnlOperation' and method 'onViewClicked'");
    target.ivAnlOperation = Utils.castView(view, R.id.iv_anl_operation, "field 'ivAnlOperation'", ImageView.class);
    viewIvAnlOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_share, "field 'ivAnlShare' and method 'onViewClicked'");
    target.ivAnlShare = Utils.castView(view, R.id.iv_anl_share, "field 'ivAnlShare'", ImageView.class);
    viewIvAnlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_zbBack, "field 'ivAnlZbBack' and method 'onViewClicked'");
    target.ivAnlZbBack = Utils.castView(view, R.id.iv_anl_zbBack, "field 'ivAnlZbBack'", ImageView.class);
    viewIvAnlZbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvAnlListView = Utils.findRequiredViewAsType(source, R.id.lv_anl_listView, "field 'lvAnlListView'", AlphaListView.class);
    view = Utils.findRequiredView(source, R.id.tv_anl_newMsg, "field 'tvAnlNewMsg' and method 'onViewClicked'");
    target.tvAnlNewMsg = Utils.castView(view, R.id.tv_anl_newMsg, "field 'tvAnlNewMsg'", TextView.class);
    viewTvAnlNewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAnlNewMsg = Utils.findRequiredViewAsType(source, R.id.ll_anl_newMsg, "field 'llAnlNewMsg'", LinearLayout.class);
    target.rlAnlRecycleAll = Utils.findRequiredViewAsType(source, R.id.rl_anl_recycleAll, "field 'rlAnlRecycleAll'", RelativeLayout.class);
    target.tvAnlGuiZuLevel = Utils.findRequiredViewAsType(source, R.id.tv_anl_guiZuLevel, "field 'tvAnlGuiZuLevel'", CustomBoldTextView.class);
    target.tvAnlGuiZuPersonNick = Utils.findRequiredViewAsType(source, R.id.tv_anl_guiZuPersonNick, "field 'tvAnlGuiZuPersonNick'", TextView.class);
    target.llAnlGdAnim = Utils.findRequiredViewAsType(source, R.id.ll_anl_gdAnim, "field 'llAnlGdAnim'", LinearLayout.class);
    target.rlAnlGunDongAll = Utils.findRequiredViewAsType(source, R.id.rl_anl_gunDongAll, "field 'rlAnlGunDongAll'", RelativeLayout.class);
    target.civAnlGiverHead = Utils.findRequiredViewAsType(source, R.id.civ_anl_giverHead, "field 'civAnlGiverHead'", CircleImageView.class);
    // mTvAllGiverName and mTvAllGiftDesc are bound to tv_anl_giverName and tv_anl_giftDesc. Their
    // names follow a different pattern from their ids, so trace them to the layout by id.
    target.mTvAllGiverName = Utils.findRequiredViewAsType(source, R.id.tv_anl_giverName, "field 'mTvAllGiverName'", TextView.class);
    target.mTvAllGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_anl_giftDesc, "field 'mTvAllGiftDesc'", TextView.class);
    target.ivAnlGiftPic = Utils.findRequiredViewAsType(source, R.id.iv_anl_giftPic, "field 'ivAnlGiftPic'", ImageView.class);
    target.llAnlGiftInfo = Utils.findRequiredViewAsType(source, R.id.ll_anl_giftInfo, "field 'llAnlGiftInfo'", LinearLayout.class);
    target.tvAnlGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_anl_giftNum, "field 'tvAnlGiftNum'", TextView.class);
    target.rlAnlGiftAll = Utils.findRequiredViewAsType(source, R.id.rl_anl_giftAll, "field 'rlAnlGiftAll'", RelativeLayout.class);
    target.tvAnlDaoJiShi = Utils.findRequiredViewAsType(source, R.id.tv_anl_daoJiShi, "field 'tvAnlDaoJiShi'", TextView.class);
    target.xcvAnlDanMuView = Utils.findRequiredViewAsType(source, R.id.xcv_anl_danMuView, "field 'xcvAnlDanMuView'", XCDanmuView.class);
    target.rlAnlZhiBoAll = Utils.findRequiredViewAsType(source, R.id.rl_anl_zhiBoAll, "field 'rlAnlZhiBoAll'", RelativeLayout.class);
    // Three SVGAImageView fields (svgAnlVipUserEnter, donghua and svgAnlStartPkAnim) are bound as
    // plain references. Nothing here loads or plays an animation in them.
    target.svgAnlVipUserEnter = Utils.findRequiredViewAsType(source, R.id.svg_anl_vipUserEnter, "field 'svgAnlVipUserEnter'", SVGAImageView.class);
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", SVGAImageView.class);
    target.svgAnlStartPkAnim = Utils.findRequiredViewAsType(source, R.id.svg_anl_startPkAnim, "field 'svgAnlStartPkAnim'", SVGAImageView.class);
    target.tvAnlVideoLive = Utils.findRequiredViewAsType(source, R.id.tv_anl_videoLive, "field 'tvAnlVideoLive'", TextView.class);
    target.tvAnlEducationLive = Utils.findRequiredViewAsType(source, R.id.tv_anl_educationLive, "field 'tvAnlEducationLive'", TextView.class);
    target.tvAnlVoiceLive = Utils.findRequiredViewAsType(source, R.id.tv_anl_voiceLive, "field 'tvAnlVoiceLive'", TextView.class);
    // These three skip the cast because the activity fields accept a plain View. Any view class at
    // these ids in the layout is therefore accepted.
    target.vwAnlLineVideo = Utils.findRequiredView(source, R.id.vw_anl_lineVideo, "field 'vwAnlLineVideo'");
    target.vwAnlLineEducation = Utils.findRequiredView(source, R.id.vw_anl_lineEducation, "field 'vwAnlLineEducation'");
    target.vwAnlLineVoice = Utils.findRequiredView(source, R.id.vw_anl_lineVoice, "field 'vwAnlLineVoice'");
    // The layout id here is hognbaoimg while the field is hongbaoimg. The two spellings are
    // independent, and the lookup uses the id exactly as written.
    view = Utils.findRequiredView(source, R.id.hognbaoimg, "field 'hongbaoimg' and method 'onViewClicked'");
    target.hongbaoimg = Utils.castView(view, R.id.hognbaoimg, "field 'hongbaoimg'", TextView.class);
    viewHongbaoimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_anl_firstOne, "field 'rlAnlFirstOne' and method 'onViewClicked'");
    target.rlAnlFirstOne = Utils.castView(view, R.id.rl_anl_firstOne, "field 'rlAnlFirstOne'", RelativeLayout.class);
    viewRlAnlFirstOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civAnlFirstOne = Utils.findRequiredViewAsType(source, R.id.civ_anl_firstOne, "field 'civAnlFirstOne'", CircleImageView.class);
    // From here to the end of the constructor, views are bound for clicks only. The description
    // names just the method, no activity field is assigned, and the holder field is the only
    // reference this object keeps.
    view = Utils.findRequiredView(source, R.id.allhead, "method 'onViewClicked'");
    viewAllhead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three *Live rows are clickable. The tv_anl_*Live text views and vw_anl_line* views bound
    // above get no listener.
    view = Utils.findRequiredView(source, R.id.ll_anl_videoLive, "method 'onViewClicked'");
    viewLlAnlVideoLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_anl_educationLive, "method 'onViewClicked'");
    viewLlAnlEducationLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_anl_voiceLive, "method 'onViewClicked'");
    viewLlAnlVoiceLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_anl_imgHourList, "method 'onViewClicked'");
    viewRlAnlImgHourList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_anl_zat and iv_anl_zat are separate ids, each with its own listener and holder.
    // onViewClicked receives whichever of them was tapped.
    view = Utils.findRequiredView(source, R.id.ll_anl_zat, "method 'onViewClicked'");
    viewLlAnlZat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_zat, "method 'onViewClicked'");
    viewIvAnlZat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up and may be called at most once per instance.
   * Afterwards this object holds no views and every bound field on the activity is null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared immediately while the assignments below still
    // have an activity to write to.
    AnchorPushStreamActivity target = this.target;
    // A second call finds the field already null and fails fast instead of clearing nothing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest means that if anything below throws, a retry reports
    // "Bindings already cleared" rather than re-running a half-finished release.
    this.target = null;

    // Every activity field assigned in the constructor is nulled here, including the plain-View
    // and non-clickable ones. Activity code that runs after unbind() therefore sees null in all of
    // them. The seven click-only views have no activity field and are handled only in the listener
    // block below.
    target.pkAnlProgressView = null;
    target.tvvAnlPkOtherFace = null;
    target.ivAnlPkWaiting = null;
    target.llAnlVideoView = null;
    target.rlAnlPkAll = null;
    target.tvvAnlPreview = null;
    target.pkAnlLeftGift = null;
    target.pkAnlRightGift = null;
    target.llAnlGiftThree = null;
    target.ivAnlPkMySelfWinState = null;
    target.ivAnlPkOtherWinState = null;
    target.llAnlPkWinState = null;
    target.ivAnlPkPjState = null;
    target.rlAnlPkWinOrLoss = null;
    target.ivAnlPkZbTime = null;
    target.tvAnlPkCountDown = null;
    target.rlAnlPkDjs = null;
    target.rlAnlPkTimeAll = null;
    target.ivAnlFinishTwo = null;
    target.ivAnlCamera = null;
    target.ivAnlFinish = null;
    target.rlAnlCameraAndBack = null;
    target.ivAnlSurface = null;
    target.etAniDesc = null;
    target.rlAnlHeadAndDesc = null;
    target.ivAnlNormal = null;
    target.llAnlNormalRoom = null;
    target.ivAnlPay = null;
    target.llAnlPayRoom = null;
    target.ivAnlPsd = null;
    target.tvAnlPsd = null;
    target.llAnlPsdRoom = null;
    target.llAnlRoomAll = null;
    target.tvAnlLocation = null;
    target.tvAniLiveType = null;
    target.ivAnlType = null;
    target.llAnlType = null;
    target.llAnlStart = null;
    target.rlAnlTop = null;
    target.rlAnlClickClean = null;
    target.civAnlHead = null;
    target.tvAnlZhName = null;
    target.tvAnlRoomNo = null;
    target.tvAnlMore = null;
    target.llAnlRecyclerView = null;
    target.llAnlInfos = null;
    target.tvAnlLikeNum = null;
    target.tvAnlHuoDou = null;
    target.llAnlHuoDou = null;
    target.rlAnlTvLoveGroup = null;
    target.ctAnlLuZhiTime = null;
    target.llAnlLz = null;
    target.ctAnlTimer = null;
    target.civAnlGiftFirst = null;
    target.rlAnlGiftOne = null;
    target.rlAnlTotalXin = null;
    target.tvAnlSysMsgDynamic = null;
    target.llAnlGunDongMsg = null;
    target.ivAnlMsg = null;
    target.ivAnlEduPhb = null;
    target.ivAnlGoodsLink = null;
    target.ivAnlGift = null;
    target.ivAnlPk_ = null;
    target.ivAnlOperation = null;
    target.ivAnlShare = null;
    target.ivAnlZbBack = null;
    target.lvAnlListView = null;
    target.tvAnlNewMsg = null;
    target.llAnlNewMsg = null;
    target.rlAnlRecycleAll = null;
    target.tvAnlGuiZuLevel = null;
    target.tvAnlGuiZuPersonNick = null;
    target.llAnlGdAnim = null;
    target.rlAnlGunDongAll = null;
    target.civAnlGiverHead = null;
    target.mTvAllGiverName = null;
    target.mTvAllGiftDesc = null;
    target.ivAnlGiftPic = null;
    target.llAnlGiftInfo = null;
    target.tvAnlGiftNum = null;
    target.rlAnlGiftAll = null;
    target.tvAnlDaoJiShi = null;
    target.xcvAnlDanMuView = null;
    target.rlAnlZhiBoAll = null;
    target.svgAnlVipUserEnter = null;
    target.donghua = null;
    target.svgAnlStartPkAnim = null;
    target.tvAnlVideoLive = null;
    target.tvAnlEducationLive = null;
    target.tvAnlVoiceLive = null;
    target.vwAnlLineVideo = null;
    target.vwAnlLineEducation = null;
    target.vwAnlLineVoice = null;
    target.hongbaoimg = null;
    target.rlAnlFirstOne = null;
    target.civAnlFirstOne = null;

    // Removing each listener breaks the chain from the view through the anonymous listener to the
    // activity. Views that outlive the binding then neither keep the activity reachable nor
    // deliver clicks to it. Each holder is nulled next, so this object drops its own reference
    // too.
    viewTvvAnlPreview.setOnClickListener(null);
    viewTvvAnlPreview = null;
    viewPkAnlLeftGift.setOnClickListener(null);
    viewPkAnlLeftGift = null;
    viewPkAnlRightGift.setOnClickListener(null);
    viewPkAnlRightGift = null;
    viewIvAnlFinishTwo.setOnClickListener(null);
    viewIvAnlFinishTwo = null;
    viewIvAnlCamera.setOnClickListener(null);
    viewIvAnlCamera = null;
    viewIvAnlFinish.setOnClickListener(null);
    viewIvAnlFinish = null;
    viewIvAnlSurface.setOnClickListener(null);
    viewIvAnlSurface = null;
    viewLlAnlNormalRoom.setOnClickListener(null);
    viewLlAnlNormalRoom = null;
    viewLlAnlPayRoom.setOnClickListener(null);
    viewLlAnlPayRoom = null;
    viewLlAnlPsdRoom.setOnClickListener(null);
    viewLlAnlPsdRoom = null;
    viewLlAnlType.setOnClickListener(null);
    viewLlAnlType = null;
    viewLlAnlStart.setOnClickListener(null);
    viewLlAnlStart = null;
    viewRlAnlClickClean.setOnClickListener(null);
    viewRlAnlClickClean = null;
    viewTvAnlMore.setOnClickListener(null);
    viewTvAnlMore = null;
    viewLlAnlHuoDou.setOnClickListener(null);
    viewLlAnlHuoDou = null;
    viewCivAnlGiftFirst.setOnClickListener(null);
    viewCivAnlGiftFirst = null;
    viewIvAnlMsg.setOnClickListener(null);
    viewIvAnlMsg = null;
    viewIvAnlEduPhb.setOnClickListener(null);
    viewIvAnlEduPhb = null;
    viewIvAnlGoodsLink.setOnClickListener(null);
    viewIvAnlGoodsLink = null;
    viewIvAnlGift.setOnClickListener(null);
    viewIvAnlGift = null;
    viewIvAnlPk.setOnClickListener(null);
    viewIvAnlPk = null;
    viewIvAnlOperation.setOnClickListener(null);
    viewIvAnlOperation = null;
    viewIvAnlShare.setOnClickListener(null);
    viewIvAnlShare = null;
    viewIvAnlZbBack.setOnClickListener(null);
    viewIvAnlZbBack = null;
    viewTvAnlNewMsg.setOnClickListener(null);
    viewTvAnlNewMsg = null;
    viewHongbaoimg.setOnClickListener(null);
    viewHongbaoimg = null;
    viewRlAnlFirstOne.setOnClickListener(null);
    viewRlAnlFirstOne = null;
    // The last seven holders belong to the click-only views. Without these fields, unbind() would
    // have no way to reach those views again.
    viewAllhead.setOnClickListener(null);
    viewAllhead = null;
    viewLlAnlVideoLive.setOnClickListener(null);
    viewLlAnlVideoLive = null;
    viewLlAnlEducationLive.setOnClickListener(null);
    viewLlAnlEducationLive = null;
    viewLlAnlVoiceLive.setOnClickListener(null);
    viewLlAnlVoiceLive = null;
    viewRlAnlImgHourList.setOnClickListener(null);
    viewRlAnlImgHourList = null;
    viewLlAnlZat.setOnClickListener(null);
    viewLlAnlZat = null;
    // Each clickable view added to the constructor needs a holder and a matching pair of lines
    // here. A listener without them stays attached after unbind().
    viewIvAnlZat.setOnClickListener(null);
    viewIvAnlZat = null;
  }
}
