/*
 * initView asks the presenter for the stream address and for the viewer's mute or kick state.
 * PullLiveUrl stores the address, group and rights. checkShutup either closes the room or requests
 * room status, and checkMoney either starts FLV playback and joinGroup at once or shows a fee or
 * password panel whose OK button sends checkRoomPassword; checkPwd repeats the same start steps.
 * The player's size event then starts the PK status query, the red-packet check and the
 * first-charge query. The viewer's own entry message waits for both the first-charge reply and a
 * successful room group join.
 */
package com.video.yx.trtc.trtclook;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.present.PaymentView;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.activity.shoping.FireShopingDialog;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentLive;
import com.video.yx.newlive.weight.AlphaListView;
import com.video.yx.newlive.weight.AlphaRecyclerView;
import com.video.yx.newlive.weight.AwesomeProgressBar;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.PKLeftGiftView;
import com.video.yx.newlive.weight.PKRightGiftView;
import com.video.yx.newlive.weight.VagueImageView;
import com.video.yx.newlive.weight.XCDanmuView;
import com.video.yx.newlive.weight.slide.ClearScreenHelper;
import com.video.yx.newlive.weight.slide.RelativeRootView;
import com.video.yx.shoping.mode.PayTypeBean;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.adapter.GoodGiftAdapter;
import com.video.yx.trtc.adapter.LiveListAdapter;
import com.video.yx.trtc.adapter.LiveMsgNewAdapter;
import com.video.yx.trtc.adapter.LivingTrtcUserAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.GiftPackageInfo;
import com.video.yx.trtc.bean.GloabMsgInfo;
import com.video.yx.trtc.bean.RedBoxsList;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.LiveRoomOperationInterface;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.OpenOptionsDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.dialog.TRTCLiveOperationChooseDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKDashangDialog;
import com.video.yx.trtc.impl.AudienceListHttpImpl;
import com.video.yx.trtc.impl.Audienceimpl;
import com.video.yx.trtc.impl.PKAudienceGetStatusHttpImpl;
import com.video.yx.trtc.impl.PKGetRewardTopHttpImpl;
import com.video.yx.trtc.impl.PKGetTotalFireNumHttpImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import lib.homhomlib.view2.DivergeView;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.greendao.LivelistDaoUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.unionpay.UPPayAssistEx;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.Extra;
import com.video.yx.WebAcitivity;
import com.video.yx.constant.GlobalAPPData;
import com.video.yx.help.bean.AliPayResult;
import com.video.yx.help.bean.AliPayYinBean;
import com.video.yx.help.impl.PaymentPresentImpl;
import com.video.yx.hotpower.activity.HotPowerActivity;
import com.video.yx.http.ApiService;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.util.GlideImageLoader;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.newlive.inner.RequestResultInterface;
import com.video.yx.newlive.module.PKTopThreeObj;
import com.video.yx.newlive.module.PersonOperationObj;
import com.video.yx.newlive.server.LivingLookServer;
import com.video.yx.newlive.server.LivingServer;
import com.video.yx.newlive.util.FastBlurUtil;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.util.LKImageUtil;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.PopShopGoOperationView;
import com.video.yx.newlive.weight.slide.IClearEvent;
import com.video.yx.shoping.activity.PayResultActivity;
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.shoping.http.PayconfigCallback;
import com.video.yx.shoping.mode.YunPayInfo;
import com.video.yx.study.ui.activity.TeacherDetailActivity;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.ScrollMoreLiveActivity;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.activity.LiveBangActivity;
import com.video.yx.trtc.activity.TRTCLiveEndClientActivity;
import com.video.yx.trtc.adapter.LiveClassAdapter;
import com.video.yx.trtc.bean.CheckPwdInfo;
import com.video.yx.trtc.bean.FcOrderInfo;
import com.video.yx.trtc.bean.FirstStatusInfo;
import com.video.yx.trtc.bean.GiftListInfo;
import com.video.yx.trtc.bean.LiveBannerInfo;
import com.video.yx.trtc.bean.LiveType;
import com.video.yx.trtc.bean.PKMessage;
import com.video.yx.trtc.bean.PullLiveInfo;
import com.video.yx.trtc.bean.RoomAdminBean;
import com.video.yx.trtc.bean.RoomstatusInfo;
import com.video.yx.trtc.callback.FcOrderCallback;
import com.video.yx.trtc.callback.GetChargeJoinInfoCallback;
import com.video.yx.trtc.callback.GetDanMuSendMoneyCallback;
import com.video.yx.trtc.callback.GetGiftPacketListCallball;
import com.video.yx.trtc.callback.GetLgGiftCountCallback;
import com.video.yx.trtc.callback.JinYanOrTiChuOperationHttpCallback;
import com.video.yx.trtc.callback.PKAudienceGetStatusCallback;
import com.video.yx.trtc.callback.PKGetRewardTopHttpCallback;
import com.video.yx.trtc.callback.PKGetTotalFireNumCallback;
import com.video.yx.trtc.callback.RewardGiftCallback;
import com.video.yx.trtc.dialog.EducationJoinGroupDialog;
import com.video.yx.trtc.dialog.LiveChouJiangDialog;
import com.video.yx.trtc.dialog.LivePushHongBaoDialog;
import com.video.yx.trtc.dialog.LiveQiangHongBaoDialog;
import com.video.yx.trtc.dialog.MatchRankDialog;
import com.video.yx.trtc.dialog.RoomAdminListDialog;
import com.video.yx.trtc.dialog.ShareLiveingDialog;
import com.video.yx.trtc.dialog.XiaoshiBangDialog;
import com.video.yx.trtc.emnu.BroadcastMsg;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.FcOrderImpl;
import com.video.yx.trtc.impl.GetChargeJoinInfoImpl;
import com.video.yx.trtc.impl.GetDanMuSendMoneyImpl;
import com.video.yx.trtc.impl.GetGiftPacketListImpl;
import com.video.yx.trtc.impl.GetLgGiftCountImpl;
import com.video.yx.trtc.impl.JinYanOrTiChuOperationImpl;
import com.video.yx.trtc.impl.MatchRankHttpImpl;
import com.video.yx.trtc.impl.RedPacketExistHttpImpl;
import com.video.yx.trtc.impl.RewardGiftImpl;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DensityUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.PayUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SPUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.util.WXPayUtil;
import com.video.yx.video.base.utils.FastClickUtil;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.view.ShareHuiKanDialog;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the listener for its dialogs, the room and global chat managers, the
 * audience and PK HTTP callbacks, and the SmartRefreshLayout refresh and load-more events. Each of
 * those sources calls back into this one object, so all of them share the state held in the fields
 * below.
 * <p>
 * Click and callback hub for the audience side of a live room: leaving the room, likes, paid or
 * locked entry, chat input, PK gifts and the side drawer. Most handlers read mObjBean, so it must
 * be set before these views can be clicked.
 * <p>
 * Audience side of a live room. Entry is gated by room status and payment or password, then the
 * anchor's FLV stream plays and the chat group is joined. The same fragment also fills a room list
 * with category tabs and refresh or load-more.
 * <p>
 * 拉流 观众
 * <p>
 * Audience-side live room screen. Almost every UI change goes through onHandleMsg keyed on
 * msg.what, and many cases post further codes, so changing what a code does affects all its
 * senders in this class.
 * <p>
 * 观众播放fragment
 * <p>
 * Audience-side live room screen. It shows queued gift banners and SVGA animations, VIP-entry and
 * PK animations, the entry banner, follow state and barrage sending.
 * <p>
 * Audience-side live room screen. The code here drives a pay dialog and four payment flows, and it
 * uses mIsTopay to check the order again when the user comes back from an external payment app.
 */
public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener, CommentDailog.SendBackListener, TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback, AudienceCallback, AudienceListHttpCallback, LivePersonDialog.CallBack, FollowView, OnLoadMoreListener, OnRefreshListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack, GiftPackgeAdapter.OnItemClickListener, PaymentView, LivePersonInfoDialog.Click,RedPacketExistCallback {

    /**
     * Name, icon and id of the gift chosen in the latest sendGift call. sendMsg copies these
     * fields, together with cartoonUrlSvga, basicPrice and sendCount, into an outgoing type-8
     * message, so sendGift must run before that message is built or the message carries the
     * previous gift.
     */
    private String giftName;
    private String giftIcon;
    private String giftID;   // 礼物ID
    /**
     * Id of the gift whose banner was started while the gift queue was idle. The 8-second timer in
     * showGiftViews hides the banner only when the gift it was started for still has this id, so a
     * banner that has moved on to another gift stays up.
     */
    private String currentGiftId;
    /**
     * Created by the first code 333 and then reused for every periodic audience list request, so
     * only one request helper object exists for the polling loop.
     */
    private AudienceListHttpImpl audienceListHttp;
    /**
     * FLV address taken from the stream reply. checkMoney and checkPwd start playback only when
     * this is already non-empty, so playback from those methods depends on PullLiveUrl having run
     * before them.
     */
    private String mLiveUrl;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields below are only valid between those two calls.
     */
    Unbinder unbinder;



    /**
     * Taken from tfManager in PullLiveUrl and switched to 1 or 0 by type-18 and type-19 messages
     * aimed at this user. It is passed as the rights argument to the person card and message
     * dialogs and is stamped on every outgoing message by getUserBean.
     */
    private int roomAdmin; //是否是管理员 1 是管理员
    //是否超级管理员
    private int superManager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Surface the TXLivePlayer draws into. Code 501 shrinks it to a 261dp band 120dp from the top
     * for the PK layout, and codes 503 and 513 set it back to full width, full height and no top
     * margin.
     */
    @BindView(R.id.txv_aapS_pullStream)
    TXCloudVideoView txvAapSPullStream;
    @BindView(R.id.tv_all_zbNick)
    CustomBoldTextView mTvAllZbNick;
    @BindView(R.id.tv_all_roomNo)
    CustomBoldTextView mTvAllRoomNo;
    @BindView(R.id.tv_all_huoDou)
    CustomBoldTextView mTvAllHuoDou;
    @BindView(R.id.iv_all_zat)
    ImageView mIvAllZat;
    @BindView(R.id.tv_all_more)
    CustomBoldTextView mTvAllMore;
    @BindView(R.id.tv_all_guiZuPersonNick)
    CustomBoldTextView mTvAllGuiZuPersonNick;
    @BindView(R.id.rl_all_totalXin)
    RelativeLayout mRlAllTotalXin;
    @BindView(R.id.tv_all_pkZhuBoNick)
    TextView mTvAllPkZhuBoNick;
    @BindView(R.id.tv_all_pkZhuBoAttention)
    TextView mTvAllPkZhuBoAttention;
    @BindView(R.id.tv_all_sysMsgDynamic)
    TextView mTvAllSysMsgDynamic;
    @BindView(R.id.xcv_all_danMuView)
    XCDanmuView mXcvAllDanMuView;
    @BindView(R.id.ll_all_gdAnim)
    LinearLayout mLlAllGdAnim;
    /**
     * Chat list backed by msgList. A footer row holding tvAllEnterRoom is added after all message
     * rows, so item positions below the footer map straight to msgList indexes.
     */
    @BindView(R.id.lv_all_listView)
    AlphaListView lvAllListView;
    @BindView(R.id.class_recycler)
    RecyclerView class_recycler;
    @BindView(R.id.ll_all_recyclerView)
    AlphaRecyclerView mLlAllRecyclerView; //观众头像的recyclerView
    @BindView(R.id.ll_all_operation)
    LinearLayout mLlAllOperation;
    @BindView(R.id.ll_all_huoDou)
    LinearLayout mLlAllHuoDou;
    @BindView(R.id.et_all_ffInputPsd)
    EditText mEtAllFfInputPsd;
    @BindView(R.id.tv_all_ffOK)
    TextView mTvAllFfOK;
    @BindView(R.id.tv_all_ffCancel)
    TextView mTvAllFfCancel;
    @BindView(R.id.tv_all_attention)
    TextView mTvAllAttention;
    @BindView(R.id.iv_all_gift)
    ImageView mIvAllGift;
    @BindView(R.id.ll_all_gunDongMsg)
    RelativeLayout mLlAllGunDongMsg;
    @BindView(R.id.ll_all_gunDongAll)
    LinearLayout mLlAllGunDongAll;
    @BindView(R.id.ll_all_zbInfo)
    LinearLayout mLlAllZbInfo;
    @BindView(R.id.iv_all_share)
    ImageView mIvAllShare;
    @BindView(R.id.civ_all_giverHead)
    CircleImageView mCivAllGiverHead;
    @BindView(R.id.tv_all_giverName)
    TextView mTvAllGiverName;
    @BindView(R.id.tv_all_giftNum)
    TextView mTvAllGiftNum;
    @BindView(R.id.iv_all_msg)
    ImageView mIvAllMsg;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.hognbaoimg)
    TextView hongbaoimg;
    @BindView(R.id.ll_all_beauty)
    LinearLayout mLlAllBeauty;
    @BindView(R.id.rl_all_msg)
    RelativeLayout mRlAllMsg;
    @BindView(R.id.tv_all_guiZuLevel)
    CustomBoldTextView mTvAllGuiZuLevel;
    @BindView(R.id.tv_all_giftDesc)
    TextView mTvAllGiftDesc;
    @BindView(R.id.iv_all_pkZbTime)
    ImageView mIvAllPkZbTime;
    @BindView(R.id.rl_all_pkTimeAll)
    RelativeLayout mRlAllPkTimeAll;
    @BindView(R.id.rl_all_recycleAll)
    RelativeLayout mRlAllRecycleAll;
    @BindView(R.id.tv_all_sysMsgDynamic_qwzbj)
    TextView mTvAllSysMsgDynamicQwzbj;
    @BindView(R.id.ll_all_zhuBoInfo)
    LinearLayout mLlAllZhuBoInfo;
    @BindView(R.id.iv_all_tiChuOrLaHei)
    VagueImageView mIvAllTiChuOrLaHei;
    @BindView(R.id.svg_all_startPkAnim)
    SVGAImageView mSvgAllStartPkAnim;
    @BindView(R.id.rl_all_pk_all)
    RelativeLayout mRlAllPkAll;            //pk动画
    @BindView(R.id.rl_all_pk_djs)
    RelativeLayout mRlAllPkDjs;
    @BindView(R.id.iv_all_pk_pjState)
    ImageView mIvAllPkPjState;
    @BindView(R.id.rl_all_pkGift)
    LinearLayout mRlAllPkGift;
    @BindView(R.id.rl_all_giftAll)
    RelativeLayout mRlAllGiftAll;
    @BindView(R.id.iv_all_giftPic)
    ImageView mIvAllGiftPic;
    @BindView(R.id.iv_all_gzBack)
    ImageView mIvAllGzBack;
    @BindView(R.id.ll_all_giftInfo)
    LinearLayout mLlAllGiftInfo;
    @BindView(R.id.tv_all_likeNum)
    CustomBoldTextView mTvAllLikeNum;
    @BindView(R.id.rl_all_ffPayInfo)
    RelativeLayout mRlAllFfPayInfo;
    @BindView(R.id.iv_all_pk_waiting)
            ImageView mIvAllPkWaiting;
    @BindView(R.id.tv_all_ffPayHuoDou)
    TextView mTvAllFfPayHuoDou;
    @BindView(R.id.rl_all_zhiBoAll)
    RelativeRootView mRlAllZhiBoAll;       //总的直播的rl布局
    @BindView(R.id.rl_all_pkWinOrLoss)
    RelativeLayout mRlAllPkWinOrLoss;
    @BindView(R.id.ll_all_pkWinState)
    LinearLayout mLlAllPkWinState;
    @BindView(R.id.iv_all_pk_mySelfWinState)
    ImageView mIvAllPkMySelfWinState;
    @BindView(R.id.iv_all_pk_otherWinState)
    ImageView mIvAllPkOtherWinState;
    @BindView(R.id.pk_all_leftGift)
    PKLeftGiftView mPkAllLeftGift;
    @BindView(R.id.pk_all_rightGift)
    PKRightGiftView mPkAllRightGift;
    @BindView(R.id.tv_all_pk_countDown)
    CustomBoldTextView mTvAllPkCountDown;
    @BindView(R.id.pk_all_progressView)
    AwesomeProgressBar mPkAllProgressView;
    @BindView(R.id.iv_all_ffZhuBoHead)
    ImageView mIvAllFfZhuBoHead;
    @BindView(R.id.tv_all_ffZhuBoNick)
    TextView mTvAllFfZhuBoNick;
    @BindView(R.id.svg_all_vipUserEnter)
    SVGAImageView mSvgAllVipUserEnter;
    @BindView(R.id.iv_all_liveOperation)
    ImageView mIvAllLiveOperation;
    /**
     * Floating-heart view. Provider maps the index passed to startDiverges to a bitmap in
     * likemList, so indexes must stay within the seven bitmaps loaded by addLike.
     */
    @BindView(R.id.dv_all_like)
    DivergeView mDvAllLike;
    @BindView(R.id.iv_all_like)
    ImageView mIvAllLike;
    @BindView(R.id.ll_all_pkGuanZhuOther)
    LinearLayout mLlAllPkGuanZhuOther;
    /**
     * Plays one gift SVGA at a time. Its finish callback, set in setdonghuaonclick, hides the
     * banner, removes the head of mGiftList and starts the next queued gift.
     */
    @BindView(R.id.donghua)
    SVGAImageView mDonghua;
    @BindView(R.id.tv_all_tvLoveGroup)
    CustomBoldTextView tvLoveGroup;
    @BindView(R.id.ll_all_newMsg)
    LinearLayout llAllNewMsg;
    @BindView(R.id.tv_all_newMsg)
    TextView tvAllNewMsg;
    @BindView(R.id.iv_all_eduJq)
    ImageView ivAllEduJq;
    @BindView(R.id.iv_all_tjRoom)
    ImageView ivAllTjRoom;
    @BindView(R.id.empty_rel)
    RelativeLayout empty_rel;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.live_recycler)
    RecyclerView live_recycler;
    @BindView(R.id.rl_all_firstOne)
    RelativeLayout rlAllFirstOne;
    @BindView(R.id.iv_all_msgEducation)
    ImageView ivAllMsgEducation;
    @BindView(R.id.iv_all_eduPhb)
    ImageView ivAllEduPhb;
    @BindView(R.id.civ_all_head)
    CircleImageView mCivAllHead;
    @BindView(R.id.civ_all_firstOne)
    CircleImageView civAllFirstOne;
    /**
     * Banner filled by setBanner whenever a banner reply arrives through getBanner.
     */
    @BindView(2131296508)
    Banner mBanner;
    /**
     * Recreated on every successful goods reply in getZhuBoTuiJianGoods, so each tap on the goods
     * option opens a fresh dialog with the latest list.
     */
    private FireShopingDialog fireShopingDialog1;
    private GiftPackgeAdapter mGiftPackageAdapter;



    /**
     * Created in initView. Every exit path in this class stops it with stopPlay(true) before or
     * while finishing the activity.
     */
    private TXLivePlayer mLivePlayer;
    /**
     * Time of the last accepted like. After the first like the button refuses another server like
     * until more than 120 seconds have passed since this moment.
     */
    private Date starttime;
    /**
     * Set in PullLiveUrl. groupMessage only displays messages whose group id equals it, and
     * sendMsg stamps it on every outgoing message, so room chat stays silent until the stream
     * reply has been processed.
     */
    private String mGroupid;  // 群组id
    /**
     * Wall-clock time of the last PK status request. The reply handler subtracts the time elapsed
     * since then from the server's remaining times so that the local clocks match the moment the
     * reply was processed.
     */
    private long requestPkTime;

    /**
     * Room group conversation. It stays null until applyJoinGroup succeeds in joinGroup, and
     * sendMsg hands it to the chat manager for every outgoing message.
     */
    private TIMConversation mGroupConversation;
    //全局推送的消息群
    private TIMConversation mGlobalConversation;

    //直播间类型（2、3需要输入密码）
    private int mLiveType;
    /**
     * Room bean from the "infor" argument. Its record id is overwritten by both PullLiveUrl and
     * checkMoney, and almost every request and dialog reads id, record id, user id or room number
     * from it.
     */
    private RoomListInfo.ObjBean mObjBean;

    /**
     * Entrance animation URL for this viewer. It is set from the first-charge reply when the
     * recharge state is 1 and blanked for states 2 and 3; getUserBean sends it with each message.
     */
    private String initialSvgUrl;
    /**
     * Record id of the rival side from the PK status reply. The right-hand reward dialog and the
     * top-three request use it, and code 513 blanks it together with leftDetailPkId.
     */
    private String rightPKDetailPkId;
    private TextView tvCharge;
    private TextView tvAllEnterRoom;

    /**
     * Room photo downloaded on a worker thread for the blurred background of the locked-room
     * panel; onDestroy recycles it.
     */
    Bitmap mBitmap;
    /**
     * Unit price times damage as text, computed in sendGift inside its own try block so a bad
     * number there only logs.
     */
    private String gifprice;
    private String cartoonUrlSvga;   // 礼物动画
    //礼包内的商品列表
    private ArrayList<GiftPackageInfo.ObjBean.LiveGiftpackDetailsBean> mGoodGiftList;//商城礼物
    /**
     * Gift pack currently selected in the first-charge dialog. showFirstCharge preselects the
     * first pack, onPackageItemClick changes it, and generateOrder orders its id.
     */
    private GiftPackageInfo.ObjBean pageBean;
    private RecyclerView recyGoodGift;

    private ArrayList<GiftPackageInfo.ObjBean> mGiftPackgeList;
    /**
     * Packs from the gift-pack reply. onPackageItemClick indexes it by the clicked position, and
     * showFirstCharge copies it into the adapter list.
     */
    private List<GiftPackageInfo.ObjBean> giftPackage;
    private RecyclerView recyGiftPackage;
    /**
     * Set right before control is handed to an outside payment flow and cleared in onResume, which
     * then queries the stored order once.
     */
    private boolean mIsTopay;

    private GoodGiftAdapter mGoodGiftAdapter;

    /**
     * Record id of the own side from the PK status reply; it selects the left reward dialog and is
     * the second argument of the top-three request. Code 513 blanks it.
     */
    private String leftDetailPkId;

    /**
     * Computed as unit price times damage before any payment call, so the gift message sent after
     * success reports this per-gift value rather than the total paid.
     */
    private double basicPrice;   // 礼物价格
    /**
     * Running fire-bean total on screen. Gift messages add their price to it, and anchorDoucount
     * replaces it only when the server count is not lower, so a lower server count is ignored.
     */
    private double hdnum;

    /**
     * Created on the first tap on the audience count and reused afterwards; a new callback whose
     * methods do nothing is attached on every tap.
     */
    private LivePersonDialog liveListDialog;
    /**
     * Only one person card is shown at a time: every opener returns early while it is showing, and
     * codes 100 to 105 dismiss it before acting.
     */
    private LivePersonInfoDialog mPersonInfoDialog;
    //直播间的观众信息
    private List<AudienceListInfo.ObjBean.ListBean> audienceList = new ArrayList<>();
    /**
     * Top viewer from the audience reply. When it is null the first-place badge is hidden, and
     * tapping the badge does nothing.
     */
    private AudienceListInfo.ObjBean.ListBean liveRoomAudienceDTO;
    private LiveMsgNewAdapter msgAdapter;   // 消息适配器
    private LivingTrtcUserAdapter listAdapter;
    private LiveListAdapter adapter;
    private String shopId;
    /**
     * Banner image URLs, cleared and rebuilt from the reply each time setBanner runs.
     */
    private List<String> imgs = new ArrayList<>();

    /**
     * Created on the first tap on either PK gift strip and shared by both sides; each side opens
     * it with its own record id.
     */
    private TRTCPKDashangDialog pkDashangDialog;


    /**
     * Rival anchor data copied from the PK status reply. An empty pkOtherLiveAvatar makes code 501
     * return before any PK layout is shown.
     */
    private String pkOtherLiveLiveRecId;
    private String pkOtherLiveRoomNo;
    private String pkOtherLiveAvatar;
    //初始化当前pk对方主播userId
    private String pkOtherLiveUserId;
    private String pkOtherLiveUserName;




    /**
     * Both chat lists exist from construction, so callbacks that append messages never find them
     * null, even if a message arrives before any load completes.
     * Messages shown in the chat list.
     */
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();//聊天消息列表
    /**
     * Holds messages that arrive while msgList has 200 or more rows and the user has scrolled up.
     * Code 70 moves them into msgList once msgScore is false again.
     */
    ArrayList<ChatMesInfo> otherList = new ArrayList<>();


    /**
     * Cycles through 0 to 6 so each like burst launches all seven heart bitmaps in turn, wrapping
     * back to 0 after 6.
     */
    private int mIndex = 0;  //第几个礼物在播放
    /**
     * The amount is kept as text with two decimals. It can be shown as it is, but any arithmetic
     * or comparison needs it parsed first.
     * Price string shown by both chat input dialogs; it stays "10.00" until something else assigns
     * it.
     */
    private String danMuMoney = "10.00";
    /**
     * Gift queue whose head is the gift on screen. The head is removed and the next one started by
     * the SVGA finish callback, the SVGA parse error path, or the two-second flower timer in
     * showGiftViews.
     */
    private List<ChatMesInfo> mGiftList = new ArrayList<>();   // 礼物
    private int countMsg = 0;//记录未读的新消息数目
    /**
     * isFocus may also store -1 when the reply has no isAttention key; getUserBean sends whatever
     * value is held.
     */
    private int isAttention;//是否关注 0未关注 1已关注

    /**
     * True when no VIP entry animation is running. It is set back only when guiZuList is empty at
     * an animation's end.
     * True when no entrance playback is pending. It is set false when message 200 is posted.
     */
    private boolean isGuiZu = true;  //是否关闭守护列表view
    private int giftType;
    /**
     * Together with fauserId and isSendOtherGift it decides when the x-count shown by
     * showGiftViews restarts and when it keeps adding.
     */
    private String lastGiftName = "";//上一个礼物
    private int sendCount;  // 当前送礼个数
    /**
     * Sender id of the previous gift; a gift from a different sender always resets the x-count to
     * 1.
     */
    private String fauserId = "";//用户ID

    private List<ChatMesInfo> guiZuList = new ArrayList<>();//专属守护消息列表
    /**
     * This list has no initializer, so it stays null until assigned.
     * Bitmaps that Provider looks up by position.
     */
    private ArrayList<Bitmap> likemList;                  // 点赞效果的队列
    /**
     * Like counter on screen. It is seeded from the stream reply, raised by this viewer's accepted
     * likes and by type-11 messages from other users.
     */
    private int likeNum;



    private CountDownTimer mPkCountDownTimer;//PK直播间PK倒计时
    /**
     * Punishment countdown. At most one runs at a time because startChengFaCountTime cancels the
     * previous timer before creating a new one.
     */
    private CountDownTimer mPkChengFaTimer;
    /**
     * Code 508 reads it ten seconds after the PK clock ends and only queries the scores itself
     * when no result message has set it in the meantime.
     */
    private boolean isReceiverServerPKMessage = false;//是否已收到服务器PK信令
    /**
     * Supplies the random delays that code 507 adds before the score and top-three requests.
     */
    private Random pkHttpRequestRandom;
    /**
     * True while the chat block sits in its keyboard position. Code 51 moves it back only when
     * this is set, and code 513 sets it so the restore happens after PK.
     */
    private boolean isZhixing = false;
    private GlobalGroupChatManager mGlobalGroupCM;

    //关注直播间心跳，普通观众专用
    private FollowPresentLive followPresent;

    //亲密团标记
    private int tfOpeanGroup;
    /**
     * User id of the latest kick request. sendMsg puts it into type-6 messages so the receiving
     * clients can tell who was removed.
     */
    private String tichuUserid;
    private boolean isEducation = false;                //是否是教育直播间
    /**
     * Set when the love group is opened with gold 0. The next follow-state reply that says "not
     * followed" then calls followAnchor automatically.
     */
    private boolean autoAttend = false;
    /**
     * Stays true until the first layout pass records x and y; codes 50 and 51 return early while
     * it is true.
     */
    private boolean isFirstLayout = true;
    /**
     * 商品购物车布局图点击
     */
    private boolean shopShow = false;//是否显示店铺
    private boolean linkShow = false;//是否显示外链
    private List<GoodsList.ObjBean> list = new ArrayList<>();

    /**
     * Latest audience count from the audience reply; also passed as the title extra when the
     * hot-power page is opened.
     */
    private int amount;
    private TRTCGiftDialog giftDialog;
    private ImageView imgFinish;
    public Audienceimpl mAudienceimpl;
    private ChatManager mChatManager;
    private ClearScreenHelper mClearScreenHelper;
    private CommentDailog mDialog;
    //首充礼包Dialog
    private Dialog mFcDialog;
    private Dialog mPayDialog;
    private TRTCLiveMsgDialog msgDialog;
    private OpenOptionsDialog openOptionsDialog;
    private TRTCLiveOperationChooseDialog operationDialog;
    /**
     * Payment switches from getPayTypeHttp. While it is null, showPayDialog hides all four
     * switchable method rows.
     */
    private PayTypeBean.PayTypeBen payObj;
    private PKAudienceGetStatusHttpImpl pkAudienceGetStatusHttp;
    private PKGetRewardTopHttpImpl pkGetRewardTopHttp;
    private PKGetTotalFireNumHttpImpl pkGetTotalFireNumHttp;
    private int softInputHeight; //软键盘高度
    // 贵族等级
    private int upgradeLevel;
    /**
     * Both values are captured once on the first layout; codes 50, 51 and the entrance banner
     * placement read them.
     */
    private int x;                                      //mRlAllRecycleAll所在位置的坐标
    private int y;                                      //mRlAllRecycleAll所在位置的坐标
    /**
     * Room list page. Refresh and tab clicks reset it to 1, and load-more increments it before
     * requesting.
     */
    private int page = 1;
    /**
     * This is an empty string rather than null until a room type is stored, so string comparisons
     * on it do not need a null check.
     * Category value sent with room list requests. An empty value selects the recommended tab.
     */
    private String roomType = "";
    /**
     * While true, gift banners, entrance animations and global broadcast banners are skipped or
     * dropped instead of queued for display.
     */
    private boolean cleanScreen = false;   // 是否清空屏幕消息
    private boolean isSpeak = false;
    private boolean islike = true;//是否可以向服务器点赞，2分钟点一次
    /**
     * addMessage and code 70 use it to choose between holding new messages back with a badge and
     * merging them in and jumping to the last row.
     */
    private boolean msgScore = false;//记录消息列表上滑状态
    private boolean isAttendZhubo = false;//是否关注主播
    private boolean isoneguan = false;
    private boolean isdanmu = false;
    private boolean isBootom = true;//是否滑动到底部
    /**
     * When true the gift queue is idle, so the next type-8 message starts showGiftViews at once
     * instead of only being queued.
     */
    private boolean isClose = true;    // 新增动画退出标志
    private boolean isSendOtherGift = false;//花式礼物和普通礼物交替展示
    private int flowerCount = 1;//鲜花礼物重复赠送累加时的次数
    /**
     * Thresholds for entrance effects: an upgrade level at or above carLevel plays userenter.svga,
     * a level above animLevel gets the sliding banner or plane.svga, and a gift rank above
     * planeLevel plays plane.svga.
     */
    private int animLevel = 7;
    private int carLevel = 60;
    private int planeLevel = 4;
    private LiveRoomOperationInterface liveRoomOperationInterface = null;
    /**
     * Guards the charge button of the first-charge dialog: cleared on tap, set back after two
     * seconds or as soon as the order call reports success, failure or completion.
     */
    boolean notLxClick = true;
    private boolean isPKing = false;                     //是否正在pk
    private boolean pkAnimStart = true;
    /**
     * Countdown used by startPkTimeAnim. Starting from 4, the worker thread lowers it each second,
     * showing 3, 2 and 1 through code 505 and posting 506 when it drops below 1.
     */
    private int pkStartNum = 4;
    // 双方的火豆
    private int pkGiftNum = 0;
    private int pkRightFireNum = 0;
    private Bitmap myselfHeadBitmap = null;          //头像bitmap对象
    private Bitmap otherHeadBitmap = null;
    /**
     * Both remaining times start at -1L instead of 0, so a stored 0 can be told apart from the
     * starting value.
     * -1 until a status reply sets it. It is reduced by 3000 when the intro animation plays.
     */
    private long pkRemainingTime = -1L;
    private long punishmentRemainingTime = -1L;
    private boolean pkGuanZhuOtherLive = false;//pk中点击关注对方直播间
    /**
     * Moment the PK status reply was processed; with requestPkTime it gives the round-trip time
     * removed from the remaining PK or punishment time.
     */
    private long zhiXingTime = 0L;
    /**
     * Code 200 plays entrance effects only when this and playVideoComplete are both true, so
     * entrances wait while the PK intro animation runs.
     */
    private boolean isPkAnimEnd = false;                //pk动画是否结束
    private List<RoomListInfo.ObjBean> mList = new ArrayList<>();
    /**
     * As a HashSet it keeps each element once and in no fixed order. It is declared as a raw Set,
     * so the compiler accepts an element of any type and no element type is checked.
     * Room numbers already shown since the last refresh. Used to drop duplicates across pages.
     */
    private Set mSetList = new HashSet<>();
    /**
     * Set once the first size event from the player arrives. Entrances by upgrade level or gift
     * grade are queued but not started before it.
     */
    private boolean playVideoComplete = false;
    private List<RedBoxsList.ObjBean> redlist = new ArrayList<>();
    /**
     * Makes the first-charge query run only on the first size event from the player, even though
     * the red-packet check repeats on every such event.
     */
    private boolean firstShouChong = true;
    /**
     * Queue of global broadcasts. The head is the one on screen; the scroll animation's end and
     * the fade-out in code 111 remove it.
     */
    private List<GloabMsgInfo> gunList = new ArrayList<>();
    private boolean requestSCSuccessFirst = false;
    /**
     * Set by a successful room group join; userSendEnterMsg needs it together with
     * requestSCSuccessFirst and clears both once the entry message is sent.
     */
    private boolean joinGroupSuccess = false;//进入直播间组群是否成功

    /**
     * Sets up the room in a fixed order: the room bean is read before any request uses it, the
     * chat listeners are registered before groups are joined, the player gets its view before the
     * play listener, and the payment switches are fetched early so the pay dialog can use them.
     */
    @Override
    protected void initView() {
        // The "infor" argument must be present; every line below dereferences mObjBean without a
        // check.
        mObjBean = (RoomListInfo.ObjBean) getArguments().getSerializable("infor");
        mAudienceimpl = new Audienceimpl(this);
        // mGroupid, mLiveUrl and the admin flags stay unset until PullLiveUrl runs with the reply
        // to this request.
        mAudienceimpl.getPullLiveUrl(mObjBean.getId());
        //观众是否被禁言或者下线
        mAudienceimpl.checkAudienceIsShutupOrOutLive(mObjBean.getId());
        mChatManager = ChatManager.getInstance();
        mGlobalGroupCM = GlobalGroupChatManager.getInstance();
        mChatManager.setMesssageListener(this);
        mGlobalGroupCM.setGlobalMsgListener(this);
        //创建player对象
        mLivePlayer = new TXLivePlayer(getActivity());
        //关联player对象与界面view
        mLivePlayer.setPlayerView(txvAapSPullStream);
        mLivePlayer.setRenderMode(0);//0是铺满全屏
        // Fetches payment switches into payObj ahead of any first-charge purchase.
        getPayTypeHttp();
        //播放事件监听
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                // Event -2301 ends the visit: the host is told the pull failed, playback and PK
                // flags are reset, the player stops and the activity closes.
                if (i == -2301) {
                    //网络原因退出直播间
                    if (liveRoomOperationInterface != null) {
                        liveRoomOperationInterface.pullLiveFail(mObjBean.getRecordId());
                    }
                    playVideoComplete = false;
                    isPkAnimEnd = true;            //pk动画结束

                    ToastUtils.showShort("网络异常,自动退出");
                    if (mLivePlayer != null) {
                        mLivePlayer.stopPlay(true); //true清除最后一帧
                    }
                    finishCurrentActivity();
                } else if (i == 2009) {
                    if (firstShouChong) {
                        firstShouChong = false;
                        //获取充值状态
                        getChargeStatus();
                    }
                    new RedPacketExistHttpImpl(AudiencePullStreamFragment.this).redPacketExistHttp(mObjBean.getRecordId());

                    if (liveRoomOperationInterface != null) {
                        liveRoomOperationInterface.pullLiveSuccess();
                    }
                    int width = bundle.getInt("EVT_PARAM1", 0);
                    int height = bundle.getInt("EVT_PARAM2", 0);
                    Log.e("trtc_debug", "width-----==" + width);
                    Log.e("trtc_debug", "height----==" + height);
                    // A frame of exactly 368 by 640 is taken as the normal layout: entrance
                    // effects may start through 200, and when the PK layout is still visible 513
                    // removes it. Any other size asks the server for PK status through 500 and
                    // holds entrance effects back until the PK intro finishes.
                    if (height == 640 && width == 368) {
                        playVideoComplete = true;
                        isPkAnimEnd = true;      //pk动画结束
                        getHandler().sendEmptyMessage(200);
                        if (mRlAllPkAll != null && mRlAllPkAll.getVisibility() == View.VISIBLE) {
                            //pk布局可见
                            getHandler().sendEmptyMessage(513);
                        }
                    } else {
                        playVideoComplete = true;
                        isPkAnimEnd = false;
                        getHandler().sendEmptyMessage(500);

                    }
                    // Render mode is applied again after every size event so the picture keeps
                    // filling the view.
                    mLivePlayer.setRenderMode(0);
                }

            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

        //初始化聊天
        msgAdapter = new LiveMsgNewAdapter(getActivity(), msgList);
        lvAllListView.setAdapter(msgAdapter);
        lvAllListView.setVerticalFadingEdgeEnabled(true);
        lvAllListView.setFadingEdgeLength(130);
        // Footer holding the entry line; added with isSelectable false so it takes no clicks, and
        // it sits after all message rows.
        View view1 = View.inflate(mContext, R.layout.fragment_msg_footer, null);
        tvAllEnterRoom = view1.findViewById(R.id.tv_all_enter_room);
        lvAllListView.addFooterView(view1, null, false);
        initAudienceRecy();
        countLgGift();
        try {
            // Loads the anchor photo as a circular bitmap for the PK intro. If it has not loaded
            // by the time the intro plays, showStartPkAnim leaves the left image slot unchanged.
            Glide.with(APP.getContext()).load(mObjBean.getPhoto()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    myselfHeadBitmap = LKImageUtil.drawable2Bitmap(resource);
                    myselfHeadBitmap = LKImageUtil.createCircleBitmap(myselfHeadBitmap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        initRecycler();
        getDanMuMoney();

    }

    /**
     * 获取弹幕金额
     */
    private void getDanMuMoney() {
        // Replaces the default price with the server value. mDialog gets the new price each time
        // it is shown, but msgDialog receives it only when first created.
        new GetDanMuSendMoneyImpl(new GetDanMuSendMoneyCallback() {
            @Override
            public void getDanMuMoney(String danMuMoney) {
                AudiencePullStreamFragment.this.danMuMoney = danMuMoney;
            }
        }).getDanMuMoneyHttp();
    }


    /**
     * Sets up the drawer room grid with refresh and load-more, then requests the category tabs;
     * getClassType loads the first page of rooms.
     */
    private void initRecycler() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE with invalidateSpanAssignments on every scroll state change lets the
        // two columns be repacked as items of different heights scroll by.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                manager.invalidateSpanAssignments();
            }
        };
        live_recycler.addOnScrollListener(onScrollListener);
        live_recycler.setLayoutManager(manager);
        adapter = new LiveListAdapter(mList, getActivity());
        live_recycler.setAdapter(adapter);
        // Opening a room needs a login. With exactly one room the single-room pager is used,
        // otherwise the scrolling pager, each given the tab value, position, room id and bean;
        // this activity then finishes.
        adapter.setOnItemClickListener((view, position) -> {
            if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
                Intent intent = new Intent();
                if (mList.size() == 1) {
                    intent.setClass(getActivity(), ScrollSingleLiveActivity.class);
                } else {
                    intent.setClass(getActivity(), ScrollMoreLiveActivity.class);
                }
                intent.putExtra("typeId", roomType);
                intent.putExtra("position", position);
                intent.putExtra("liveId", mList.get(position).getId());
                intent.putExtra("infor", mList.get(position));
                startActivityForResult(intent, 100);
                finishCurrentActivity();
            } else {
                LoginUtils.showLogin(getActivity());
            }

        });
        mAudienceimpl.getLiveType(0);
    }

    public void setLiveType(String liveType) {
        // Only "3" marks an education room; any other value, null included, clears the flag.
        if ("3".equals(liveType)) {
            isEducation = true;
        } else {
            isEducation = false;
        }
    }

    public void setRoomFailInterface(LiveRoomOperationInterface liveRoomOperationInterface) {
        this.liveRoomOperationInterface = liveRoomOperationInterface;
    }

    /**
     * 观众列表
     */
    private void initAudienceRecy() {
        // Horizontal row of viewer avatars backed by audienceList with faded edges. A tap opens a
        // person card for that viewer with the current roomAdmin rights, unless a card is already
        // showing.
        listAdapter = new LivingTrtcUserAdapter(audienceList, getActivity());
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLlAllRecyclerView.setLayoutManager(manager1);
        mLlAllRecyclerView.setAdapter(listAdapter);
        mLlAllRecyclerView.setHorizontalFadingEdgeEnabled(true);
        mLlAllRecyclerView.setFadingEdgeLength(100);
        listAdapter.setOnItemClickListener((view, position) -> {
            isAttendZhubo = false;
            if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
                return;
            }
            mPersonInfoDialog = new LivePersonInfoDialog(getActivity(), Constant.LIVE_PULL, audienceList.get(position).getId(), mObjBean.getId(), mObjBean.getRecordId(), audienceList.get(position).getNickname(), false, roomAdmin);
            mPersonInfoDialog.setHandler(getHandler(), mObjBean.getUserId());
            mPersonInfoDialog.setCallBack(this::callta);
            mPersonInfoDialog.setClick(this);
            mPersonInfoDialog.setZhubo(false);
            mPersonInfoDialog.setCallLianMai(null);
            mPersonInfoDialog.showDialog();

        });
    }

    /**
     * 结束当前的activity
     */
    private void finishCurrentActivity() {

        // Returns quietly once the activity is gone, so the many exit paths may call it more than
        // once. Education rooms report rank match "1" before closing, the counterpart of "0" sent
        // from PullLiveUrl.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (isEducation) {
            new MatchRankHttpImpl().matchRankHttp(mObjBean.getRecordId(), "1");
        }
        getActivity().finish();
    }

    /**
     * Binds the views the swipe-to-clear gesture hides, loads the like hearts, installs the SVGA
     * finish callbacks and the chat list listeners, and records the chat block's first position.
     */
    @Override
    protected void initListener() {

        mClearScreenHelper = new ClearScreenHelper(getActivity(), mRlAllZhiBoAll);
        mClearScreenHelper.bind(mLlAllZhuBoInfo, mLlAllHuoDou, mDvAllLike, mLlAllOperation, mRlAllRecycleAll, llAllNewMsg, mLlAllGunDongAll, mRlAllTotalXin, hongbaoimg, tvMore);
        mClearScreenHelper.setIClearEvent(new IClearEvent() {

            // cleanScreen follows the gesture state so gift, entrance and broadcast code can stay
            // quiet while the screen is cleared.
            @Override
            public void onClearEnd() {
                cleanScreen = true;
            }

            @Override
            public void onRecovery() {
                cleanScreen = false;
            }
        });
        addLike();
        setdonghuaonclick();
        //聊天listview滚动监听
        lvAllListView
                .setOnScrollListener(new AbsListView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // A touch scroll or an idle stop clears the new-message badge. msgScore
                        // becomes false only when scrolling stops with the last row fully visible,
                        // which lets later messages auto-scroll again.
                        switch (scrollState) {
                            case SCROLL_STATE_IDLE: // 当屏幕停止滚动
                                if (llAllNewMsg != null) {
                                    countMsg = 0;
                                    llAllNewMsg.setVisibility(View.GONE);
                                }
                                if (isListViewReachBottomEdge(view)) {
                                    msgScore = false;
                                } else {
                                    msgScore = true;
                                }
                                break;

                            case SCROLL_STATE_TOUCH_SCROLL:// 手指触动屏幕
                                if (llAllNewMsg != null) {
                                    countMsg = 0;
                                    llAllNewMsg.setVisibility(View.GONE);
                                }
                                msgScore = true;
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem,
                                         int visibleItemCount, int totalItemCount) {
                        // isBootom becomes true only when the last child's bottom edge equals the
                        // list height exactly; addMessage uses it to trim old rows only while the
                        // user is at the end.
                        if (firstVisibleItem + visibleItemCount == totalItemCount) {
                            View lastVisibleItemView = lvAllListView
                                    .getChildAt(lvAllListView.getChildCount() - 1);
                            if (lastVisibleItemView != null
                                    && lastVisibleItemView.getBottom() == lvAllListView
                                    .getHeight()) {
                                isBootom = true;
                            } else {
                                isBootom = false;
                            }
                        }
                    }
                });
        //聊天列表项点击事件
        if (lvAllListView != null) {
            try {
                // Only chat messages of type 7 with a known user open a card. Clicks on oneself or
                // the anchor pass 0 as rights, other viewers get roomAdmin, so moderation options
                // only appear for other viewers.
                lvAllListView.setOnItemClickListener((parent, view, position, id) -> {
                    //弹框个人消息
                    if (msgList.get(position).getUser() != null && !TextUtils.isEmpty(msgList.get(position).getUser().getUserId())) {
                        if (msgList.get(position).getLiveMsgType() == 7) {
                            if (TextUtils.equals(msgList.get(position).getUser().getUserId(), AccountUtils.getUerId())) {
                                //点击自己
                                showPersonInfoDialog(msgList.get(position).getUser().getUserId(), msgList.get(position).getUser().getNickname(), false, false, 0);
                            } else {
                                if (TextUtils.equals(msgList.get(position).getUser().getUserId(), mObjBean.getUserId())) {
                                    //点击主播
                                    showPersonInfoDialog(msgList.get(position).getUser().getUserId(), msgList.get(position).getUser().getNickname(), false, false, 0);
                                } else {
                                    showPersonInfoDialog(msgList.get(position).getUser().getUserId(), msgList.get(position).getUser().getNickname(), false, false, roomAdmin);
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mRlAllRecycleAll != null) {
            // Records the chat block's position on its first layout; later layout changes, such as
            // the keyboard shift, do not overwrite it.
            mRlAllRecycleAll.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (mRlAllRecycleAll != null) {
                    try {
                        if (isFirstLayout) {
                            x = (int) mRlAllRecycleAll.getX();
                            y = (int) mRlAllRecycleAll.getY();
                            isFirstLayout = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


    }

    public void openKeyBoard(int keyBoardHeight) {
        // Ignored during PK. Otherwise the keyboard height is kept and code 50 lifts the chat
        // block above it.
        if (isPKing) {
            return;
        }
        this.softInputHeight = keyBoardHeight;
        getHandler().sendEmptyMessage(50);
    }

    public void closeKeyBoard() {
        // Code 51 puts the chat block back at the position recorded on first layout.
        getHandler().sendEmptyMessage(51);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated view fields to the layout inflated by the base class; unbinder
        // releases them in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

	/**
	 * Leaves the room on the server, stops playback and the video view and detaches the room chat
	 * listener. onDestroy repeats these steps and also detaches the global listener and recycles
	 * bitmaps.
	 */
	public void leaveLiveRoom() {
		//退出直播
		if (mAudienceimpl != null && mObjBean != null){
			mAudienceimpl.quitLiveRoom(mObjBean.getRecordId());
		}
		if (mLivePlayer != null){
			mLivePlayer.stopPlay(true);
		}
		if (txvAapSPullStream != null){
			txvAapSPullStream.onDestroy();
		}
		if (mChatManager != null) {
			mChatManager.removeMessageListener();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * Any count above zero shows the red-packet entry; zero or a negative count hides it. Both
	 * branches tolerate an unbound view.
	 */
	@Override
	public void redPacketExistNum(int num) {
		if (num > 0){
			if (hongbaoimg != null){
				hongbaoimg.setVisibility(View.VISIBLE);
			}
		} else {
			if (hongbaoimg != null){
				hongbaoimg.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Lists the room's red packets, computes when each one ends, sorts them by that time and picks
	 * a dialog by how many there are.
	 */
	public void GetHongbaonum(int num) {

		Observable observable = HttpManager
				.get()
				.localBaseUrl(Constant.newbaseUrl)
				.getApiService(LiveService.class)
				.getRpSendListByLiveRecordId(RequestUtil.getHeaders(), mObjBean.getRecordId());
		HttpManager.get().subscriber(observable, new ProgressObserver<String>(getActivity()) {

			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				try {
					// Cleared before parsing, so a reply that fails to parse leaves an empty list
					// instead of stale packets.
					redlist.clear();
					RedBoxsList redboxsList = gson.fromJson(json, RedBoxsList.class);
					if (redboxsList.getStatus() == 200) {
						redlist.addAll(redboxsList.getObj());
						// End time is creation time plus delay minutes in milliseconds. Example:
						// created at 1000000 with delay 2 gives 1000000 + 2 × 60 × 1000 = 1120000.
						for (int i = 0; i < redlist.size(); i++) {
							//添加创建时间加延迟时间，后面再排序，获取最后结束时间
							redlist.get(i).setCalculateTime(redlist.get(i).getCreateDatetime() + redlist.get(i).getDelayTime() * 60 * 1000);
						}
						// Orders packets from the earliest end time to the latest.
						Collections.sort(redlist, new Comparator<RedBoxsList.ObjBean>() {
							@Override
							public int compare(RedBoxsList.ObjBean objBean, RedBoxsList.ObjBean t1) {
								return (int)(objBean.getCalculateTime() - t1.getCalculateTime());
							}
						});
						// Zero packets hide the entry. One packet opens the grab dialog unless it
						// was already grabbed. Two or three share one options dialog. Larger
						// counts match no case and open nothing.
						switch (redlist.size()) {
							case 0: {
								if (hongbaoimg != null) {
									hongbaoimg.setVisibility(View.GONE);
								}
								break;
							}
							case 1: {
								if (hongbaoimg != null) {
									hongbaoimg.setVisibility(View.VISIBLE);
								}
								// ifGrab 0 opens the grab dialog; any other value only shows a
								// toast that each packet can be opened once.
								if (redboxsList.getObj().get(0).getIfGrab() == 0) {
									LiveQiangHongBaoDialog liveQiangHongBaoDialog = new LiveQiangHongBaoDialog(getActivity(), redlist, new LiveQiangHongBaoDialog.onClickQiangbao() {
										@Override
										public void finish() {

											new RedPacketExistHttpImpl(AudiencePullStreamFragment.this).redPacketExistHttp(mObjBean.getRecordId());

											// After a grab the exist check refreshes the entry and
											// a red-packet chat message tells the room.
											sendMsg(MsgType.ENUM_RED_MSG.getValue(), "抢了一个红包！", false, 0, false);
										}
									});
									liveQiangHongBaoDialog.showDialog();
								} else {
									ToastUtils.showShort("每个红包只能开一次哦！");
								}
								break;
							}
							case 2:
							case 3: {
								if (hongbaoimg != null) {
									hongbaoimg.setVisibility(View.VISIBLE);
								}
								// Built on first use and kept for later taps; its success callback
								// only dismisses it.
								if (openOptionsDialog == null){
									openOptionsDialog = new OpenOptionsDialog(getActivity(), new OpenOptionsDialog.OnItemHBClickListener() {
										@Override
										public void onItemQiangSuccess() {
											if (openOptionsDialog != null){
												openOptionsDialog.dismissDialog();
											}
										}
									}, AudiencePullStreamFragment.this, mObjBean.getRecordId());
								}
								openOptionsDialog.showDialog(redlist);
								break;
							}
						}
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int code, String msg) {

			}

			@Override
			public void onComplete() {
				super.onComplete();
			}
		});
	}

	/**
	 * 获取直播间礼物总数
	 */
	private void getLoveGroupCount() {
		// Shows the server's count in the love-group label on status "200" and toasts msg
		// otherwise. Parse errors are only logged.
		new GetLgGiftCountImpl(new GetLgGiftCountCallback() {
			@Override
			public void getLgGiftCountSuccess(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					String status = jsonObject.optString("status");
					String msg = jsonObject.optString("msg");
					String obj = jsonObject.optString("obj");
					if ("200".equals(status)){
						tvLoveGroup.setText(obj);
					}else {
						ToastUtils.showShort(msg);
					}
				} catch (Exception e) {
					Log.e(TAG, " getSetting " + e);
				}
			}

			@Override
			public void complete() {

			}

			@Override
			public void getLgGiftCountFail(String error) {

			}
		}).getLgGiftCount(mObjBean.getRecordId());
	}


    /**
     * Dispatches every bound click by view id. A view reaches this method only if its id appears
     * in the annotation list, and most cases read mObjBean.
     */
    @Override
    @OnClick({2131299770, 2131297778, 2131297768, 2131297767, 2131297765, 2131300834, 2131300835, 2131298615,
            2131300832, 2131300848, 2131300849, 2131297772, 2131299311, 2131299313, 2131301566, 2131297850, 2131298608,
            2131300846, 2131300847, 2131297508, 2131298614, 2131297781, 2131299769, 2131299766, 2131297761, 2131297760,
            2131297771, 2131297769})
    public void onClick(View v) {
        switch (v.getId()) {
            //点击关闭直播间
            case R.id.iv_all_gzBack://返回
                // Back stops playback before closing, so the stream does not keep running while
                // the activity finishes.
                if (mLivePlayer != null) {
                    mLivePlayer.stopPlay(true);
                }
                finishCurrentActivity();
                break;
            case R.id.iv_all_zat://装逼榜点击
            case R.id.ll_all_zat://装逼榜点击

                // Opens the love-group dialog with this fragment as its open callback, so
                // openSuccess runs after a purchase.
                LoveGroupDialog loveGroupDialog = new LoveGroupDialog(mActivity, "1", mObjBean.getId(), mObjBean.getNickName(), mObjBean.getUserId(), AccountUtils.getUerId());
                loveGroupDialog.setOpenCallBack(this);
                loveGroupDialog.showDialog();

                break;
            case R.id.iv_all_share://分享图标
                ShareLiveingDialog shareLiveingDialog = new ShareLiveingDialog(getActivity(), mObjBean);
                shareLiveingDialog.setHandler(getHandler());
                shareLiveingDialog.showDialog();
                break;
            case R.id.tv_more: //更多
                // Requests the secondary banner before the drawer opens; the banner fills when
                // getBanner receives the reply.
                if(mAudienceimpl!=null){
                    mAudienceimpl.getLiveSecondBanner();
                }
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.tv_all_attention: //关注
                followAnchor();
                break;
            case R.id.iv_close:
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_all_zbInfo://主播信息
                showPersonInfoDialog(mObjBean.getUserId(), mObjBean.getNickName(), false, false, 0);
                break;
            case R.id.iv_all_gift://礼物
                // A new gift dialog each time. The latest one is kept in giftDialog, which the
                // payment callbacks in sendGift refresh after a send.
                giftDialog = new TRTCGiftDialog(getActivity(), AccountUtils.getVipType(), 2, "userId", mObjBean.getId());
                giftDialog.setSendCallBack(this::sendGift);
                giftDialog.showDialog();
                break;


            case R.id.iv_all_msgEducation:
            case R.id.rl_all_msg://输入消息
                // Muted viewers are stopped in both room kinds. Education rooms use the reusable
                // message dialog with the full chat history and admin rights; other rooms use the
                // comment input.
                if (isEducation) {
                    if (isSpeak) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_nla_you_bei_jy));
                        return;
                    }
                    if (msgDialog == null) {
                        msgDialog = new TRTCLiveMsgDialog(getActivity(), mObjBean.getRecordId(), "0", "0", getHandler(),false);
                        msgDialog.setHuodouNumStr(danMuMoney);
                        msgDialog.setOnViewClickListener(this);
                    }
                    msgDialog.upDateCommentListAll(msgList);
                    msgDialog.showDialog(roomAdmin, superManager);
                } else {
                    if (isSpeak) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_nla_you_bei_jy));
                        return;
                    }
                    showInputMsgDialog();
                }

                break;

            case R.id.iv_all_like://点赞
                try {
                    // The filled heart icon is posted to the handler and set on every tap, even
                    // when the like itself is refused.
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mIvAllLike != null) {
                                mIvAllLike.setImageResource(R.mipmap.icon_live_love_yes);
                            }
                        }
                    });

                    // The first like goes through at once; later ones need more than 120 seconds
                    // since starttime. Each accepted like fires seven hearts, raises the local
                    // count and reports to the server. Example: 50 seconds after the last like the
                    // toast shows 70 seconds to wait.
                    if (islike) {
                        for (int i = 0; i < 7; i++) {
                            if (mIndex == 7) mIndex = 0;
                            if (mDvAllLike != null) {
                                mDvAllLike.startDiverges(mIndex);
                            }
                            mIndex++;

                        }
                        islike = false;

                        starttime = new Date();

                        likeNum++;
                        mTvAllLikeNum.setText(likeNum + "");

                        if (mAudienceimpl != null && mObjBean != null) {
                            mAudienceimpl.addLikeNumHttp(mObjBean.getRecordId(), mObjBean.getId());//每两分钟请求一次
                        }
                    } else {
                        if (starttime != null) {
                            int sec = calLastedTime(starttime);
                            if (sec > 120) {
                                for (int i = 0; i < 7; i++) {
                                    if (mIndex == 7) mIndex = 0;
                                    if (mDvAllLike != null) {
                                        mDvAllLike.startDiverges(mIndex);
                                    }
                                    mIndex++;
                                }

                                starttime = new Date();

                                likeNum++;
                                mTvAllLikeNum.setText(likeNum + "");
                                if (mAudienceimpl != null && mObjBean != null) {
                                    mAudienceimpl.addLikeNumHttp(mObjBean.getRecordId(), mObjBean.getId());//每两分钟请求一次
                                }
                            } else {
                                ToastUtils.showShort((120 - sec) + APP.getContext().getString(R.string.str_nla_sx_again));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case R.id.iv_all_operation://操作
                // The dialog is created once, so the education flag seen at the first tap is kept
                // for its lifetime.
                int b = isEducation ? 1 : 0;
                if (operationDialog == null) {
                    operationDialog = new TRTCLiveOperationChooseDialog(getActivity(), true, b, this);
                }
                operationDialog.showDialog(false, false, false);

                break;

            case R.id.iv_all_liveOperation://直播间展示图标
                // Education rooms always open the popup, passing which of shop and link to offer;
                // the icon switches to the selected look in every branch and the normal handling
                // below is skipped.
                if (isEducation) {
                    if (shopShow && linkShow) {
                        if (mIvAllLiveOperation != null) {
                            mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_shop_select);
                        }

                        new PopShopGoOperationView(getActivity(), getHandler(), true, true, true).showPopupWindow(mIvAllLiveOperation);
                    } else if (shopShow) {
                        if (mIvAllLiveOperation != null) {
                            mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_shop_select);
                        }

                        new PopShopGoOperationView(getActivity(), getHandler(), true, true, false).showPopupWindow(mIvAllLiveOperation);

                    } else if (linkShow) {
                        if (mIvAllLiveOperation != null) {
                            mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_shop_select);
                        }

                        new PopShopGoOperationView(getActivity(), getHandler(), true, false, true).showPopupWindow(mIvAllLiveOperation);

                    } else {
                        if (mIvAllLiveOperation != null) {
                            mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_shop_select);
                        }

                        new PopShopGoOperationView(getActivity(), getHandler(), true, false, false).showPopupWindow(mIvAllLiveOperation);
                    }
                    return;
                }
                // Other rooms: with both options the popup opens; shop only goes straight to the
                // shop page when shopId is set; link only loads the anchor's goods; with neither
                // the tap does nothing.
                if (shopShow && linkShow) {
                    if (mIvAllLiveOperation != null) {
                        mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_shop_select);
                    }

                    new PopShopGoOperationView(getActivity(), getHandler()).showPopupWindow(mIvAllLiveOperation);
                } else if (shopShow) {
                    if (!(TextUtils.isEmpty(shopId))) {
                        Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("sellerid", shopId);
                        startActivity(intent);
                    }
                } else if (linkShow) {
                    getZhuBoTuiJianGoods();
                }

                break;


            case R.id.tv_all_ffCancel://扣费取消
                // Cancelling the fee or password panel leaves the room.
                mRlAllFfPayInfo.setVisibility(View.GONE);
                this.finishCurrentActivity();
                break;
            case R.id.tv_all_ffOK://扣费确定
                // Rooms of type 2 and 3 need a non-empty password; type 1 sends an empty one. The
                // trimmed text is what gets checked.
                String password = "";
                if (mEtAllFfInputPsd != null) {
                    password = mEtAllFfInputPsd.getText().toString().trim();
                }
                if (mLiveType == 2 || mLiveType == 3) {//有密码、门票需要输入
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_nlf_input_room_psd));
                        return;
                    }
                }
                mAudienceimpl.checkRoomPassword(password, mObjBean.getId());
                break;
            case R.id.tv_all_more://弹窗
                // Created on first use; each tap then attaches a callback whose methods do
                // nothing, so actions from this list have no effect here.
                if (liveListDialog == null) {
                    liveListDialog = new LivePersonDialog(getActivity(), Constant.LIVE_PULL, mObjBean.getRecordId(), mObjBean.getId(), AccountUtils.getUerId(), mObjBean.getUserId(), getHandler());
                }
                liveListDialog.setCallBack(new LivePersonDialog.CallBack() {
                    @Override
                    public void lianMai(int position, String userId, String roomNo) {

                    }

                    @Override
                    public void guanZhu(boolean isGuanzhu) {

                    }

                    @Override
                    public void lahei(UserInfo userInfo) {

                    }

                    @Override
                    public void tiChu(AudienceListInfo.ObjBean.ListBean chatInfo) {

                    }

                    @Override
                    public void cancleKicOut(int postition) {

                    }

                    @Override
                    public void jinYan(AudienceListInfo.ObjBean.ListBean chatInfo) {

                    }

                    @Override
                    public void cancleJinYan(AudienceListInfo.ObjBean.ListBean chatInfo) {

                    }

                    @Override
                    public void callta(UserInfo userInfo) {

                    }
                });
                liveListDialog.setShowLianMai(false);
                liveListDialog.showDialog(false, roomAdmin);
                break;
            case R.id.iv_all_eduPhb:
                MatchRankDialog dialog = new MatchRankDialog(getActivity(), mObjBean.getRecordId());
                dialog.showDialog();
                break;
            case R.id.iv_all_eduJq:
                EducationJoinGroupDialog joinGroupDialog = new EducationJoinGroupDialog(getActivity(),mObjBean.getUserId());
                joinGroupDialog.showDialog();
                break;
            case R.id.rl_all_firstOne:
                // Opens the weekly ranking only when the audience reply included a top viewer.
                if (liveRoomAudienceDTO != null) {
                    Intent intent = new Intent(getActivity(), LiveBangActivity.class);
                    intent.putExtra("flag", 9);
                    intent.putExtra("jinZhuWeek",true);
                    startActivity(intent);
                }
                break;
            case R.id.tv_all_newMsg:
                // Clearing msgScore first makes code 70 merge held messages and jump to the last
                // row.
                msgScore = false;
                scoreBottom();
                break;

            case R.id.tv_all_pkZhuBoAttention:
                //关注他的
                LivingLookServer.getInstance().attentionZhuBoHttp(pkOtherLiveUserId, new RequestResultInterface<StatusBean>() {
                    @Override
                    public void httpRequestSuccess(StatusBean bean) {
                        if (bean != null && "200".equals(bean.getStatus())) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_gz));
                            getHandler().sendEmptyMessage(516);
                        } else {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
                            getHandler().sendEmptyMessage(516);
                        }
                    }

                    @Override
                    public void httpRequestFail(String error) {


                    }
                });

                break;

            case R.id.tv_all_pkZhuBoNick:
                if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
                    return;
                }
                // Opens the rival's card with rival room data. pkGuanZhuOtherLive is set so a
                // later guanZhu result only hides the rival follow strip and leaves this anchor's
                // follow state alone.
                mPersonInfoDialog = new LivePersonInfoDialog(getActivity(), Constant.LIVE_PULL, pkOtherLiveUserId, pkOtherLiveRoomNo, pkOtherLiveLiveRecId, pkOtherLiveUserName,false,roomAdmin);
                mPersonInfoDialog.setHandler(getHandler(),mObjBean.getUserId());
                mPersonInfoDialog.setCallBack(AudiencePullStreamFragment.this::callta);
                mPersonInfoDialog.setClick(this);
                mPersonInfoDialog.setZhubo(false);
                mPersonInfoDialog.setCallLianMai(null);
                mPersonInfoDialog.showDialog();
                pkGuanZhuOtherLive = true;
                break;

            case R.id.pk_all_leftGift://左边用户赠送礼物
                // PK gift strips react only while PK is running; each side opens the shared dialog
                // with its own record id.
                if (!isPKing) {
                    return;
                }
                if (pkDashangDialog == null) {
                    pkDashangDialog = new TRTCPKDashangDialog(getActivity());
                }
                pkDashangDialog.showDialog(leftDetailPkId);
                break;
            case R.id.pk_all_rightGift://右边用户赠送礼物
                if (!isPKing) {
                    return;
                }
                if (pkDashangDialog == null) {
                    pkDashangDialog = new TRTCPKDashangDialog(getActivity());
                }
                pkDashangDialog.showDialog(rightPKDetailPkId);
                break;
            case R.id.rl_all_imgHourList://小时榜

                // FastClickUtil drops rapid repeat taps before the hourly ranking dialog is built.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                XiaoshiBangDialog xiaoshiBangDialog = new XiaoshiBangDialog(getActivity(), mObjBean.getUserId(), mObjBean.getNickName(), mObjBean.getPhoto(),this);
                xiaoshiBangDialog.showDialog();

                break;
            case R.id.hognbaoimg:
                //观众点击红包
                GetHongbaonum(2);
                break;
        }

    }

    /**
     * Reuses one CommentDailog. If it is still attached it is removed first so show() does not add
     * it twice, and the current barrage price is set before showing.
     */
    private void showInputMsgDialog() {
        try {
            if (mDialog == null) {
                mDialog = new CommentDailog(getActivity(), this);
            }
            if (mDialog.isAdded()) {
                getChildFragmentManager()
                        .beginTransaction()
                        .remove(mDialog)
                        .commit();
            }
            if (mDialog != null) {
                mDialog.setHuodouNumStr(danMuMoney);
                mDialog.show(getChildFragmentManager(), "dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送普通消息
     */
    @Override
    public void sendBack(String content, boolean isTanMu) {
        // The text passes the server keyword filter first; the barrage flag decides whether it is
        // charged and floated or posted to the chat.
        fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), content, isTanMu);
    }


    /**
     * Whole seconds from startDate to now, with the fraction dropped. Example: 125.9 seconds gives
     * 125.
     */
    public int calLastedTime(Date startDate) {
        Date endDate = new Date();
        long tt = (endDate.getTime() - startDate.getTime()) / 1000;
        return new Long(tt).intValue();
    }

    ///// 直播间业务
    // 点赞事件
    private void addLike() {
        // Loads the seven heart bitmaps in order, so index i passed to startDiverges shows xin(i +
        // 1). The end point is set after layout through post, when the measured width is known,
        // and aims at the top centre.
        try {
            likemList = new ArrayList<Bitmap>();
            likemList.clear();
            Bitmap mBitMapLike1 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin1, null)).getBitmap();
            Bitmap mBitMapLike2 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin2, null)).getBitmap();
            Bitmap mBitMapLike3 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin3, null)).getBitmap();
            Bitmap mBitMapLike4 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin4, null)).getBitmap();
            Bitmap mBitMapLike5 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin5, null)).getBitmap();
            Bitmap mBitMapLike6 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin6, null)).getBitmap();
            Bitmap mBitMapLike7 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin7, null)).getBitmap();
            likemList.add(mBitMapLike1);
            likemList.add(mBitMapLike2);
            likemList.add(mBitMapLike3);
            likemList.add(mBitMapLike4);
            likemList.add(mBitMapLike5);
            likemList.add(mBitMapLike6);
            likemList.add(mBitMapLike7);
            if (mDvAllLike != null)
                mDvAllLike.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mDvAllLike) {
                            PointF point = new PointF(mDvAllLike.getMeasuredWidth() / 2, 0);
                            mDvAllLike.setEndPoint(point);
                            mDvAllLike.setDivergeViewProvider(new Provider());
                        }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The diverge view hands over the index given to startDiverges; it must be an Integer from 0
     * to 6 while the list holds seven bitmaps.
     */
    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object o) {
            return likemList == null ? null : likemList.get((Integer) o);
        }
    }

    /**
     * Keeps the gift fields sendMsg later copies, then pays by account code: "-1" creates a paid
     * order, "0" spends balance, "1" uses a backpack item. Each success refreshes the dialog,
     * posts a gift message and reloads the audience list. Any other code sends nothing.
     */
    @Override
    public void sendGift(GiftListInfo.ObjBean GiftListInfo, int count, double dou, String account) {
        if (GiftListInfo == null) return;
        sendCount = count;
        giftID = GiftListInfo.getId();
        // Example: basic price "2" and damage "5" give basicPrice 10.0, the per-gift value later
        // sent in the gift message.
        basicPrice = Double.valueOf(GiftListInfo.getBasicPrice()) * Double.valueOf(GiftListInfo.getDamage());
        giftIcon = GiftListInfo.getIconUrl();
        giftName = GiftListInfo.getName();
        cartoonUrlSvga = GiftListInfo.getCartoonUrlSvga();
        giftType = GiftListInfo.getGiftType();
        if (null != GiftListInfo.getBasicPrice()) {
            try {
                gifprice = Double.parseDouble(GiftListInfo.getBasicPrice()) * Double.parseDouble(GiftListInfo.getDamage()) + "";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if ("-1".equals(account)) { // 付费
            Map<String, Object> map = new HashMap<>();
            map.put("giftId", GiftListInfo.getId());
            map.put("giftNum", count);
            map.put("receiverUserid", mObjBean.getUserId());
            map.put("resourceId", mObjBean.getRoomNo());
            // The price is count times the unit price from the dialog. Example: 3 gifts at 1.5
            // give 4.5.
            map.put("price", count * dou);
            map.put("resourceType", 4);
            map.put("buyType", GiftListInfo.getBuyType());
            map.put("liveRecordId", mObjBean.getRecordId());
            final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    FireGsonUtil.mapToJson(map));
            Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                    .getApiService(LiveService.class)
                    .createLiveGiftPayOrder(RequestUtil.getHeaders(), body);

            HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
                @Override
                public void onSuccess(String success) {
                    try {
                        JSONObject jsonObject = new JSONObject(success);
                        if ("200".equals(jsonObject.optString("status", ""))) {
                            // Only the paid path calls sendGiftResult and prefixes the viewer's
                            // nickname to the message text.
                            giftDialog.shuxin();
                            giftDialog.sendGiftResult();
                            sendMsg(MsgType.ENUM_SEND_GIFT_MSG.getValue(), AccountUtils.getUserNickName() + "  " + APP.getContext().getString(R.string.str_la_sg_zb_one) + giftName, false, 2, false);
                            updateAudienceList();
                        } else {
                            ToastUtils.showShort(jsonObject.optString("msg", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                }
            });

        } else if ("0".equals(account)) { // 余额
            RewardGiftImpl giftPresenter = new RewardGiftImpl(new RewardGiftCallback() {
                @Override
                public void rewardGiftSuccess(String data) {
                    try {
                        JSONObject json = new JSONObject(data);
                        if ("200".equals(json.optString("status", ""))) {
                            giftDialog.shuxin();
                            // Only the balance path refreshes the love-group count right after
                            // sending.
                            countLgGift();
                            sendMsg(MsgType.ENUM_SEND_GIFT_MSG.getValue(), APP.getContext().getString(R.string.str_la_sg_zb_one) + giftName, false, 2, false);
                            updateAudienceList();
                        } else {
                            ToastUtils.showShort(json.optString("msg", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void complete() {
                }

                @Override
                public void rewardGiftFail(String error) {
                }
            });
            // Positional arguments: the fourth is "1" here and the backpack item id on the
            // backpack path, and the tenth is "0" here and "1" there.
            giftPresenter.rewardGift("1", GiftListInfo.getId(), count + "", "1", mObjBean.getRecordId(), mObjBean.getUserId(), mObjBean.getRoomNo(), "4", mObjBean.getId(), "0", count * dou + "");
        } else if ("1".equals(account)) { // 包裹
            RewardGiftImpl giftPresenter = new RewardGiftImpl(new RewardGiftCallback() {
                @Override
                public void rewardGiftSuccess(String data) {
                    try {
                        JSONObject json = new JSONObject(data);
                        if ("200".equals(json.optString("status", ""))) {
                            giftDialog.shuxin();
                            sendMsg(MsgType.ENUM_SEND_GIFT_MSG.getValue(), APP.getContext().getString(R.string.str_la_sg_zb_one) + giftName, false, 2, false);
                            updateAudienceList();
                        } else {
                            ToastUtils.showShort(json.optString("msg", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void complete() {
                }

                @Override
                public void rewardGiftFail(String error) {

                }
            });
            if (GiftListInfo != null)
                giftPresenter.rewardGift("1", GiftListInfo.getId(), count + "", GiftListInfo.getKnapsackGoodId(), mObjBean.getRecordId(), mObjBean.getUserId(), mObjBean.getRoomNo(), "4", mObjBean.getId(), "1", count * dou + "");
        }
    }

    /**
     * 群组消息
     *
     * @param message
     */
    @Override
    public void groupMessage(ChatMesInfo message) {
        try {
            if (message == null || TextUtils.isEmpty(message.getGroupID())) {
                return;
            }
            Log.e("groupMessage", "---------" + new Gson().toJson(message));
            // Messages from other groups are dropped, so nothing shows until PullLiveUrl has set
            // mGroupid.
            if (message.getGroupID().equals(mGroupid)) {
                showMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加消息
     *
     * @param message
     */
    private void addMessage(ChatMesInfo message) {
        try {
            // Under 200 rows every message is appended. From 200 on, at the bottom the oldest ten
            // are dropped and the message appended; scrolled up with msgScore set it is held in
            // otherList; scrolled up without msgScore it is not stored.
            if (msgList.size() >= 200) {
                if (isBootom) {   // 在底部
                    msgList.subList(0, 10).clear();
                    msgList.add(message);
                } else {   // 在非底部
                    if (msgScore) {
                        // Once countMsg passes 99, the oldest entry in otherList is removed for
                        // each new one, so its length stops growing. countMsg counts each message
                        // kept here.
                        if (countMsg > 99) {
                            if (otherList.size() > 0)
                                otherList.remove(0);
                        }
                        otherList.add(message);
                        countMsg++;
                    }
                }
            } else {
                msgList.add(message);
            }
            if (msgAdapter != null)
                msgAdapter.notifyDataSetChanged();
            // Always schedules code 70, which either shows the badge or merges held messages and
            // scrolls.
            scoreBottom();     // 到底部
            // In education rooms the message dialog mirrors the chat: type 25 goes to the lecture
            // pane and everything else to its comment list.
            if (isEducation && null != msgDialog) { // 教育信息
                if (25 == message.getLiveMsgType()) {
                    msgDialog.upDataJiangYiData(message.getContent());
                } else {
                    msgDialog.upDateComment(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新消息
     *
     * @param message
     */
     private void showMessage(ChatMesInfo message) {
        // Routes a room message by its live message type; several types also call addMessage so
        // they appear as chat rows.
        if (message == null) {
            return;
        }
        try {
            switch (message.getLiveMsgType()) {
                case -1:   // 进场，加入列表后继续按进场处理
                    addMessage(message);
                // Type 0 only shows the entry line and the entrance animation; it adds no chat
                // row.
                case 0:
                    if (null != tvAllEnterRoom) {   // 进场动画
                        tvAllEnterRoom.setVisibility(View.VISIBLE);
                        tvAllEnterRoom.setTextColor(Color.parseColor("#FFDC38"));
                        tvAllEnterRoom.setText(message.getUser().getNickname() + APP.getContext().getString(R.string.str_la_enter_live_room));
                        setEnterSpeed();
                    }
                    // The avatar row is refreshed on arrivals only while fewer than nine viewers
                    // are shown.
                    if (audienceList.size() < 9) {
                        updateAudienceList();
                    }
                    enterRoomAnim(message);   // 入场动画
                    break;
                case 1:   // 离场消息处理
                    // Only the anchor's own leave message ends the room: the end screen gets
                    // follow state, ids, group id and cover, then this activity closes.
                    if (message.getUser().getUserId().equals(mObjBean.getUserId())) {
                        if (mLivePlayer != null) {
                            mLivePlayer.stopPlay(true);
                        }
                        if (mObjBean != null) {
                            if (getActivity() != null && !getActivity().isDestroyed()) {
                                Intent intent = new Intent(getActivity(), TRTCLiveEndClientActivity.class);
                                intent.putExtra("isAttention", isAttention + "");
                                intent.putExtra("anchorId", mObjBean.getUserId());
                                intent.putExtra("recordId", mObjBean.getRecordId());
                                intent.putExtra("anchorNo", mGroupid);
                                intent.putExtra("anchorPhoto", mObjBean.getRoomPicUrl());
                                intent.putExtra("anchorName", mObjBean.getNickName());
                                startActivity(intent);
                            }
                        }
                        finishCurrentActivity();
                    }
                    break;
                case 6:
                    // Type 6 closes the room only for the viewer named as the kicked one; the row
                    // is added in both cases.
                    if (AccountUtils.getUerId().equals(message.getRivalOperationUserId())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.nybtc));
                        if (null != mLivePlayer)
                            mLivePlayer.stopPlay(true);
                        finishCurrentActivity();
                    }
                    addMessage(message);
                    break;
                case 8:   // 送礼
                    // While the screen is cleared, gifts are neither queued nor animated, but the
                    // running total and the chat row are still updated.
                    if (!cleanScreen) {
                        countLgGift();
                        mGiftList.add(message);
                        // Only an idle queue starts the display at once; otherwise the gift waits
                        // in mGiftList.
                        if (isClose) {
                            isClose = false;
                            currentGiftId = message.getGiftID();
                            showGiftViews(message);
                        }
                    }
                    if (null != mTvAllHuoDou) {
                        // The price arrives as text and is added to the running total. Example:
                        // 120.0 plus "30" shows 150.0. A non-numeric price is caught by the
                        // NumberFormatException handler below, which also skips the chat row.
                        hdnum += Double.valueOf(message.getBasicPrice());
                        mTvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + hdnum);
                    }
                    addMessage(message);
                    break;
                case 9:
                    if (null != tvAllEnterRoom) {
                        tvAllEnterRoom.setVisibility(View.VISIBLE);
                        tvAllEnterRoom.setText(message.getUser().getNickname() + APP.getContext().getString(R.string.str_adapter_gz_zb));
                        tvAllEnterRoom.setTextColor(Color.parseColor("#FFFFFF"));
                        setEnterSpeed();
                    }
                    break;
                case 11:   // 点贊
                    // This viewer's own likes were counted when tapped, so only other users' likes
                    // raise the counter.
                    if (!message.getUser().getUserId().equals(AccountUtils.getUerId())) {
                        likeNum++;
                        if (null != mTvAllLikeNum)
                            mTvAllLikeNum.setText(likeNum + "");
                    }
                    if (null != tvAllEnterRoom) {
                        tvAllEnterRoom.setVisibility(View.VISIBLE);
                        tvAllEnterRoom.setTextColor(Color.parseColor("#FFDC38"));
                        tvAllEnterRoom.setText(message.getUser().getNickname() + APP.getContext().getString(R.string.str_adapter_dl_room));
                        setEnterSpeed();
                    }
                    break;
                case 15: // APP 端推送消息，禁言
                case 16: // APP 端推送消息，解除禁言
                    break;
                case 18:   // 设置管理员
                    // Admin set and cancel only matter when this viewer is the target; roomAdmin
                    // changes and the row is added.
                    if (AccountUtils.getUerId().equals(message.getRivalOperationUserId())) {
                        roomAdmin = 1;
                        addMessage(message);
                    }
                    break;
                case 19:   // 取消管理员
                    if (AccountUtils.getUerId().equals(message.getRivalOperationUserId())) {
                        roomAdmin = 0;
                        addMessage(message);
                    }
                    break;
                case 20:  // 教育消息
                    if (isEducation && null != msgDialog) {
                        msgDialog.upDataJiangYiData(message.getContent());
                    }
                    break;
                case 21:  // 红包消息
                    // A red-packet message refreshes the packet entry and adds a chat row.
                    new RedPacketExistHttpImpl(this).redPacketExistHttp(mObjBean.getRecordId());
                    addMessage(message);
                    break;

                case 22:// 开奖消息
                    new LiveChouJiangDialog(getActivity(), mObjBean.getRecordId()).showDialog();
                    break;
                default:
                    // In the default case cmd 1 marks a barrage: it floats across the barrage view
                    // instead of becoming a chat row.
                    if (message.getCmd() == 1 && mXcvAllDanMuView != null) {  // 弹幕消息
                        mXcvAllDanMuView.initDanmuItemViews("", message.getUser().getNickname(),
                                String.valueOf(message.getUser().getSex()), message.getContent());
                    } else {
                        addMessage(message);
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void pkMessage(PKMessage message) {
        try {
            if (message == null || TextUtils.isEmpty(message.getMessageType())) {
                return;
            }
            switch (message.getMessageType()) {
                case "im_pk_result_group":
                    isReceiverServerPKMessage = true;
                    stopPkCountTimer();
                    pkGiftNum   = message.getContent().getOwnFire();
                    pkRightFireNum = message.getContent().getRivalFire();
                    if (null != mPkAllProgressView)
                        mPkAllProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                    if (pkGiftNum > pkRightFireNum) {
                        getHandler().sendEmptyMessage(509);
                    } else if (pkGiftNum < pkRightFireNum) {
                        getHandler().sendEmptyMessage(510);
                    } else {
                        getHandler().sendEmptyMessage(511);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkPwd(CheckPwdInfo.ObjBean objBean) {
        if (mRlAllFfPayInfo != null) {
            //关闭隐藏密码框
            mRlAllFfPayInfo.setVisibility(View.GONE);
        }
        if (mObjBean != null) {
            AudienceListHttpImpl audienceListHttpImpl = new AudienceListHttpImpl(this);
            audienceListHttpImpl.getAudienceAmount(mObjBean.getRecordId(), mObjBean.getId());
            audienceListHttpImpl.getLiveTotalFire(mObjBean.getRecordId());
            GlideUtil.setImgUrl(getActivity(), mObjBean.getPhoto(), R.mipmap.live_img, mCivAllHead);
            mTvAllZbNick.setText(mObjBean.getNickName());
            mTvAllRoomNo.setText(mObjBean.getRoomNo());
            if (!TextUtils.isEmpty(mLiveUrl)) {
                mLivePlayer.startPlay(mLiveUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
            }
        }
        joinGroup();
    }

    @Override
    public void quitRoom() {
        //退群之前提出观众消息
        sendMsg(MsgType.ENUM_EXIT_LIVE_ROOM.getValue(), "观众退出直播间", false, 0,false);
    }

    @Override
    public void PullLiveUrl(PullLiveInfo.ObjBean data) {
        if (data == null) return;
        // The record id must be replaced before getLoveGroupCount, which sends it.
        mObjBean.setRecordId(data.getLiveRecId());
        getLoveGroupCount();
        if (3 == data.getLiveRoomType()) {//机构
            isEducation = true;
            // Education rooms report rank match "0" on entry; finishCurrentActivity sends "1" on
            // exit.
            new MatchRankHttpImpl().matchRankHttp(mObjBean.getRecordId(),"0");
        } else {
            isEducation = false;
        }

        shopId = data.getShopId();
        if(1==data.getTfGoods()){
            linkShow = true;
        }else {
            linkShow = false;
        }
        if (data.getSellerShow() == 1) {
            shopShow = true;
            this.shopId =data.getShopId();
        } else {
            shopShow = false;
        }
        // Education rooms always show the shop icon. Others show the shop icon for both options,
        // the link icon for link only, the store icon for shop only, and hide it for neither.
        if (isEducation) {
            if (mIvAllLiveOperation != null) {
                mIvAllLiveOperation.setVisibility(View.VISIBLE);
                mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_zb_shop);
            }
        }else {
            if(linkShow&&shopShow){
                if (mIvAllLiveOperation != null) {
                    mIvAllLiveOperation.setVisibility(View.VISIBLE);
                    mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_zb_shop);
                }
            }else if(linkShow){
                if (mIvAllLiveOperation != null) {
                    mIvAllLiveOperation.setVisibility(View.VISIBLE);
                    mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_wailian);
                }
            }else if(shopShow){
            if (mIvAllLiveOperation != null) {
                mIvAllLiveOperation.setVisibility(View.VISIBLE);
                mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_chuc);
                }
            }else {
                if (mIvAllLiveOperation != null) {
                    mIvAllLiveOperation.setVisibility(View.GONE);
                }
            }
        }

        if (!TextUtils.isEmpty(data.getSuperGroupId())) {
            // A non-empty super group id replaces the shared Constant.BIG_GROUP, which joinGroup
            // then joins as the global group.
            Constant.BIG_GROUP = data.getSuperGroupId();
        }
        /*判断能否禁言踢人*/
        roomAdmin = data.getTfManager();
        /*是否是超级管理*/
        superManager = Integer.valueOf(data.getTfSuperManager());
        upgradeLevel = data.getUpgradeLevel();

        mGroupid = data.getGroupId();

        //流地址，进入房间
        mLiveUrl = data.getAnchPushUrlFlv();
        //点赞数量
        likeNum = data.getLikeNum();
        tfOpeanGroup = data.getTfOpeanGroup();


        mTvAllLikeNum.setText("" + likeNum);
        try {
            // A null content list throws inside the loop; the catch then skips the patrol lines
            // and the list refresh.
            List<String> contentlist = data.getContent();
            for (int i = 0; i < contentlist.size(); i++) {
                ChatMesInfo chatMesInfo = new ChatMesInfo();
                chatMesInfo.setLiveMsgType(100);
                chatMesInfo.setContent(contentlist.get(i));
                msgList.add(chatMesInfo);
            }
            //巡查消息
            List<String> patrolContentList = data.getPatrolContentList();
            if (patrolContentList != null && patrolContentList.size() > 0) {
                for (int i = 0; i < patrolContentList.size(); i++) {
                    ChatMesInfo chatMesInfo = new ChatMesInfo();
                    chatMesInfo.setLiveMsgType(100);
                    chatMesInfo.setContent(patrolContentList.get(i));
                    msgList.add(chatMesInfo);
                }
            }
            msgAdapter.notifyDataSetChanged();
            if (isEducation) {
                // Education rooms hide the normal chat block; their chat runs in the message
                // dialog.
                if (mRlAllRecycleAll != null) {
                    mRlAllRecycleAll.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initOtherData();
    }

    @Override
    public void PullLiveUrlError() {
        if (liveRoomOperationInterface != null && mObjBean != null) {
            liveRoomOperationInterface.pullLiveFail(mObjBean.getRecordId());
        }
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        finishCurrentActivity();

    }

    /**
     * Creates a new follow presenter and asks for follow state; insertFollow calls this again
     * after a follow succeeds.
     */
    private void initOtherData() {
        try {
            followPresent = new FollowPresentLive(this);
            getFollowState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getFollowState() {
        // The query names this viewer as follower and the anchor as target; the reply arrives in
        // isFocus.
        Map<String, Object> map = new HashMap<>();
        map.put("myUserId", AccountUtils.getUerId());
        map.put("attentionerId", mObjBean.getUserId());
        if (followPresent != null) {
            followPresent.isFocus(RequestUtil.getRequestData(map));
        }
    }

    @Override
    public void checkShutup(int code) {
        // Codes 200 and 2021005 continue to the room status request; any other code closes the
        // room.
        if (code == 200 || code == 2021005) {
            if (mAudienceimpl != null) {
                mAudienceimpl.getTfLiveRoomStatus(mObjBean.getId());
            }
        } else {
            finishCurrentActivity();
        }
    }


    @Override
    public void checkMoney(RoomstatusInfo.ObjBean data) {
        mObjBean.setRecordId(String.valueOf(data.getLiveRecId()));
        mLiveType = data.getLiveType();
        //支付状态 1 已经支付
        int IsPass = data.getIsPass();
        switch (mLiveType) {
            case 0://免费直播
                mRlAllFfPayInfo.setVisibility(View.GONE);
                if (mObjBean != null) {
                    AudienceListHttpImpl audienceListHttpImpl = new AudienceListHttpImpl(this);
                    audienceListHttpImpl.getAudienceAmount(mObjBean.getRecordId(), mObjBean.getId());
                    audienceListHttpImpl.getLiveTotalFire(mObjBean.getRecordId());
                    GlideUtil.setImgUrl(getActivity(), mObjBean.getPhoto(), R.mipmap.live_img, mCivAllHead);
                    mTvAllZbNick.setText(mObjBean.getNickName());
                    mTvAllRoomNo.setText(mObjBean.getRoomNo());
                    if (!TextUtils.isEmpty(mLiveUrl)) {
                        mLivePlayer.startPlay(mLiveUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                    }
                }
                joinGroup();
                break;
            case 1://按次收费
            case 2://密码收费
            case 3://密码按次收费
                if (IsPass == 1) {//已经支付
                    mRlAllFfPayInfo.setVisibility(View.GONE);
                    if (mObjBean != null) {
                        AudienceListHttpImpl audienceListHttpImpl = new AudienceListHttpImpl(this);
                        audienceListHttpImpl.getAudienceAmount(mObjBean.getRecordId(), mObjBean.getId());
                        audienceListHttpImpl.getLiveTotalFire(mObjBean.getRecordId());
                        GlideUtil.setImgUrl(getActivity(), mObjBean.getPhoto(), R.mipmap.live_img, mCivAllHead);
                        mTvAllZbNick.setText(mObjBean.getNickName());
                        mTvAllRoomNo.setText(mObjBean.getRoomNo());
                        if (!TextUtils.isEmpty(mLiveUrl)) {
                            mLivePlayer.startPlay(mLiveUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                        }
                    }
                    joinGroup();
                } else {
                    //没有支付
                    GlideUtil.setImgUrl(getActivity(), mObjBean.getPhoto(), R.mipmap.live_img, mIvAllFfZhuBoHead);
                    mTvAllFfZhuBoNick.setText(mObjBean.getNickName());
                    if (mRlAllFfPayInfo != null) {
                        mRlAllFfPayInfo.setVisibility(View.VISIBLE);
                    }
                    if (liveRoomOperationInterface != null) {
                        liveRoomOperationInterface.closeWaitingAnim();
                    }
                    // Downloads the photo on a worker thread, then runs the blur 200 ms later on
                    // the handler.
                    new Thread(() -> {
                        mBitmap = FastBlurUtil.GetUrlBitmap(mObjBean.getPhoto(), 0);
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FastBlurUtil.with(getActivity())
                                        .setBitmap(mBitmap)
                                        .setRadius(10)
                                        .setBlurCallBack(new FastBlurUtil.BlurCallBack() {
                                            @Override
                                            public void getBitmap(Bitmap bitmap) {
                                            }
                                        }).blur();
                            }
                        }, 200);
                    }).start();
                    // Type 1 shows only the fee, type 2 only the password box, type 3 both.
                    switch (mLiveType) {
                        case 1://按次
                            mEtAllFfInputPsd.setVisibility(View.GONE);
                            mTvAllFfPayHuoDou.setVisibility(View.VISIBLE);
                            mTvAllFfPayHuoDou.setText("进入该直播间需支付：" + data.getLiveMoney() + "书币");
                            break;
                        case 2://密码
                            mEtAllFfInputPsd.setVisibility(View.VISIBLE);
                            mTvAllFfPayHuoDou.setVisibility(View.GONE);
                            break;
                        case 3://密码按次
                            mEtAllFfInputPsd.setVisibility(View.VISIBLE);
                            mTvAllFfPayHuoDou.setVisibility(View.VISIBLE);
                            mTvAllFfPayHuoDou.setText("进入该直播间需支付：" + data.getLiveMoney() + "书币");
                            break;
                    }

                }
                break;
        }

    }

    @Override
    public void addLike(int num) {
        // Broadcasts a like message to the room so other viewers' counters move.
        sendMsg(MsgType.ENUM_TAKE_HEART.getValue(), APP.getContext().getString(R.string.str_adapter_dl_room), false, 0,false);
    }

    @Override
    public void getLivelist(List<RoomListInfo.ObjBean> data, int type) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (type == 1) {//刷新数据
            empty_rel.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
            refreshLayout.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
            mList.clear();
            mSetList.clear();
            try {
                LivelistDaoUtil instance = LivelistDaoUtil.getInstance(getActivity());
                // The cached list is stored under "1", the same key the inserts below use.
                if (TextUtils.isEmpty("1")) {
                    instance.deleteassignInfo("tuiJiaN777");
                } else {
                    instance.deleteassignInfo("1");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (data != null) {
            try {
                for (RoomListInfo.ObjBean objBean : data) {
                    //过滤掉重复的直播数据
                    if (mSetList.add(objBean.getRoomNo())) {
                        try {
                            LivelistDaoUtil instance = LivelistDaoUtil.getInstance(getActivity());
                            instance.insertLivelistInfo(instance.setInfo(objBean, "1"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mList.add(objBean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The adapter is refreshed in every case, including a null or empty reply.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getLivelistError() {
        // Errors only stop the refresh and load-more spinners; the list keeps its content and page
        // keeps its value.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getClassType(List<LiveType.ObjBean> data, int type) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置为横向排序
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        class_recycler.setLayoutManager(linearLayoutManager);
        LiveType.ObjBean objBean = new LiveType.ObjBean();
        objBean.setLabel(APP.getContext().getString(R.string.str_adapter_tj));
        objBean.setValue("");
        objBean.setSelect(true);
        // Inserting at index 0 shifts server tabs by one, so the clicked position indexes this
        // same list.
        data.add(0, objBean);
        LiveClassAdapter adapter = new LiveClassAdapter(data, getActivity());
        class_recycler.setAdapter(adapter);
        if (mAudienceimpl != null) {
            mAudienceimpl.getLiveRoomList(roomType, 1);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                page = 1;
                roomType = data.get(viewType).getValue();
                if (mAudienceimpl != null) {
                    mAudienceimpl.getLiveRoomList(roomType, 1);
                }
            }
        });
    }

    @Override
    public void getBanner(List<LiveBannerInfo.DataBean> data) {
        setBanner(data);
    }

    @Override
    public void audienceNum(int amount) {
        //观众数量
        if (amount > 10000) {
            float i = amount / 10000f;//除以10000万为单位
            /*****格式化*****/
            String format = new DecimalFormat(".0").format(i);
            if (mTvAllMore != null) {
                mTvAllMore.setText(format + APP.getContext().getString(R.string.str_la_live_account_num));
            }
        } else {
            if (mTvAllMore != null) {
                mTvAllMore.setText(amount + "");
            }
        }
    }


    @Override
    public void audienceList(AudienceListInfo.ObjBean objBean) {
        amount = objBean.getAudienceAmount();
        if (objBean.getAudienceAmount() > 10000) {
            float p = amount / 10000f;
            DecimalFormat df = new DecimalFormat(".0");
            String result = df.format(p);
            if (mTvAllMore != null) {
                mTvAllMore.setText(result + APP.getContext().getString(R.string.str_la_live_account_num));
            }
        } else {
            if (mTvAllMore != null) {
                mTvAllMore.setText(amount + "");
            }
        }
        audienceList.clear();
        audienceList.addAll(objBean.getList());
        liveRoomAudienceDTO = objBean.getLiveRoomAudienceDTO();
        if (liveRoomAudienceDTO == null) {
            if (rlAllFirstOne != null) {
                rlAllFirstOne.setVisibility(View.GONE);
            }
        } else {
            if (rlAllFirstOne != null) {
                rlAllFirstOne.setVisibility(View.VISIBLE);
            }
            GlideUtil.setImgUrl(APP.getContext(), liveRoomAudienceDTO.getPhoto(), civAllFirstOne);
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void anchorDoucount(int number) {
        try {
            if (hdnum > number) {
                return;
            }
            hdnum = number;
            if (mTvAllHuoDou != null) {
                mTvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClickInteractive(View view, int position) {
        switch (position) {
            case 20:
                //发红包
                new LivePushHongBaoDialog(getActivity(), mObjBean.getId(), mObjBean.getRecordId(), new LivePushHongBaoDialog.RedBox() {
                    @Override
                    public void PushRedBox(String type) {
                        String msgContent = "发了一个红包！";
                        //发完红包  发送消息
                        sendMsg(MsgType.ENUM_RED_MSG.getValue(), msgContent, false, 0, false);
                    }
                }).showDialog();
                // The operation dialog is closed after the red-packet dialog opens.
                operationDialog.dismissDialog();
                break;
            case 21:
                //爱心团
                Log.e("chenqi", "result==真爱团");
                LoveGroupDialog groupDialog = new LoveGroupDialog(mActivity, "1", mObjBean.getId(), mObjBean.getNickName(),
                        mObjBean.getUserId(), AccountUtils.getUerId());
                groupDialog.setOpenCallBack(this);
                groupDialog.showDialog();
                break;
            case 22:
                Intent intent1 = new Intent(getActivity(), HotPowerActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("pushDataId", mObjBean.getId());
                intent1.putExtra("liveRecordId", mObjBean.getRecordId());
                intent1.putExtra("receiverUserId", mObjBean.getUserId());
                intent1.putExtra("cover", mObjBean.getRoomPicUrl());
                intent1.putExtra("titleName", amount + "");
                intent1.putExtra("author", mObjBean.getNickName());
                startActivity(intent1);
                break;
            case 23:
                //分享
                Log.e("chenqi", "result==分享");
                // Education rooms share through the replay dialog with a fixed video id text;
                // other rooms use the live share dialog.
                if (isEducation) {

                    VideoInfoBean videoInfoBean = new VideoInfoBean();
                    videoInfoBean.setNickName(mObjBean.getNickName());
                    videoInfoBean.setVideoDescribe(mObjBean.getRoomDescribe());
                    videoInfoBean.setVideoId("videoId");
                    videoInfoBean.setId(mObjBean.getId());
                    new ShareHuiKanDialog(getActivity(), Constant.huiKanUrl, videoInfoBean).showDialog();
                } else {
                    ShareLiveingDialog shareDialog = new ShareLiveingDialog(getActivity(), mObjBean);
                    shareDialog.setHandler(getHandler());
                    shareDialog.showDialog();
                }
                break;
            case 24:
                //抽奖
                Log.e("chenqi", "result==抽奖");
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        if (mAudienceimpl != null) {
            mAudienceimpl.getLiveRoomList(roomType, page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        if (mAudienceimpl != null) {
            mAudienceimpl.getLiveRoomList(roomType, page);
        }
    }




    @Override
    public void onItemClick(ChatMesInfo itemData) {
        if (itemData.getUser() == null || TextUtils.isEmpty(itemData.getUser().getUserId())) {
            return;
        }
        if (itemData.getLiveMsgType() != 7) {
            return;
        }
        //发言dialog
        if (TextUtils.equals(itemData.getUser().getUserId(), AccountUtils.getUerId())) {
            showPersonInfoDialog(itemData.getUser().getUserId(), itemData.getUser().getNickname(), false, false, 0);
        } else if (TextUtils.equals(itemData.getUser().getUserId(), mObjBean.getUserId())) {
            showPersonInfoDialog(itemData.getUser().getUserId(), itemData.getUser().getNickname(), false, false, 0);
        } else {
            showPersonInfoDialog(itemData.getUser().getUserId(), itemData.getUser().getNickname(), false, false, roomAdmin);
        }
    }

    @Override
    public void globalGroupMessage(GloabMsgInfo info) {
        if (info == null) return;
        try {
            Log.e("chenqi", "result==全局礼物数据" + new Gson().toJson(info));
            if (BroadcastMsg.GLOBAL_GIFT.getValue().equals(info.getType()) ||
                    BroadcastMsg.RED_BAG_MSG.getValue().equals(info.getType())) {
                gunList.add(info);
                setRepeatViewAnmi();
            } else if (BroadcastMsg.OUT_MEMBER.getValue().equals(info.getType())) {
                if (AccountUtils.getUerId().equals(info.getContent().getUserId())) {
                    if (mObjBean != null && mObjBean.getId().equals(info.getContent().getRoomId())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.nybtc));
                        //关闭房间 退房
                        if (mLivePlayer != null) {
                            mLivePlayer.stopPlay(true);
                        }
                        finishCurrentActivity();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            case 70:
                try {
                    // Scrolled up, the list is trimmed at 400 rows and a badge counts held
                    // messages, showing 99+ above 99. Otherwise it trims at 300, appends held
                    // messages and jumps to the last row. Example: 405 rows while scrolled up
                    // drops the first 50, leaving 355.
                    if (msgScore) {
                        if (msgList.size() >= 400) {
                            msgList.subList(0, 50).clear();
                            msgAdapter.notifyDataSetChanged();
                        }
                        //有新的消息 并且当前不允许直接滑动
                        if (llAllNewMsg != null) {
                            String str = "";
                            if (countMsg > 99) {
                                str = "99+";
                            } else {
                                str = String.valueOf(countMsg);
                            }
                            if (countMsg > 0 && tvAllNewMsg != null) {
                                tvAllNewMsg.setText(str + "条新消息");
                                llAllNewMsg.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (msgList.size() >= 300) {
                            msgList.subList(0, 50).clear();
                            msgAdapter.notifyDataSetChanged();
                        }
                        if (otherList.size() > 0) {
                            msgList.addAll(otherList);
                            otherList.clear();
                            msgAdapter.notifyDataSetChanged();
                        }
                        if (llAllNewMsg != null) {
                            countMsg = 0;
                            llAllNewMsg.setVisibility(View.GONE);
                        }
                        lvAllListView.setSelection(msgList.size() - 1);//将ListView定位到最后一行
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 100:
                // Codes 100, 101 and 102 close the card and kick, mute or unmute the user in the
                // PersonOperationObj.
                if (mPersonInfoDialog != null) {
                    mPersonInfoDialog.dialogDismiss();
                }
                try {
                    PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean audienceObj = new AudienceListInfo.ObjBean.ListBean();
                    audienceObj.setId(nickNameObj.userId);
                    audienceObj.setNickname(nickNameObj.userName);
                    tiChu(audienceObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101:
                if (mPersonInfoDialog != null) {
                    mPersonInfoDialog.dialogDismiss();
                }
                try {
                    PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean audienceObj = new AudienceListInfo.ObjBean.ListBean();
                    audienceObj.setId(nickNameObj.userId);
                    audienceObj.setNickname(nickNameObj.userName);
                    jinYan(audienceObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102:
                if (mPersonInfoDialog != null) {
                    mPersonInfoDialog.dialogDismiss();
                }
                try {
                    PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean audienceObj = new AudienceListInfo.ObjBean.ListBean();
                    audienceObj.setId(nickNameObj.userId);
                    audienceObj.setNickname(nickNameObj.userName);
                    cancleJinYan(audienceObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 103:
                try {
                    if (mPersonInfoDialog != null) {
                        mPersonInfoDialog.dialogDismiss();
                    }
                    if (mObjBean != null) {
                        // Codes 103 and 104 save or remove the user as a room admin.
                        AudienceListHttpImpl http = new AudienceListHttpImpl(this);
                        PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                        //保存房间管理员
                        http.save(nickNameObj.userId, mObjBean.getId(), nickNameObj.userName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 104:
                try {
                    if (mPersonInfoDialog != null) {
                        mPersonInfoDialog.dialogDismiss();
                    }
                    if (mObjBean != null) {
                        AudienceListHttpImpl http = new AudienceListHttpImpl(this);
                        PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                        //移除房间管理员
                        http.remove(nickNameObj.userId, mObjBean.getId(), nickNameObj.userName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 105:
                //打开房间管理员列表
                if (mPersonInfoDialog != null) {
                    mPersonInfoDialog.dialogDismiss();
                }
                if (mObjBean != null) {
                    // Code 105 opens the admin list for this room.
                    RoomAdminListDialog adminListDialog = new RoomAdminListDialog(getActivity(), getHandler());
                    adminListDialog.showDialog(mObjBean.getId());
                }
                break;
            case 106:
                break;
            case 330:
                try {
                    String msgStr = (String) msg.obj;
                    // Education text is sent with danmuOpen true, so on success it floats in the
                    // barrage view and does not enter the chat list.
                    sendMsg(MsgType.ENUM_SEND_JY_MSG.getValue(), msgStr, true, 1, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 332:
                try {
                    String msgStr = (String) msg.obj;
                    // Code 332 sends text through the keyword filter as a normal chat message.
                    fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), msgStr, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 333:
                // Reloads the audience list and love count, then posts itself again after a random
                // delay. Example: nextInt(30) gives 0 to 29, so the delay is 30000 to 59000 ms.
                if (audienceListHttp != null) {
                    audienceListHttp.getAudienceList(mObjBean.getRecordId(), mObjBean.getId(), 1);
                } else {
                    audienceListHttp = new AudienceListHttpImpl(this);
                    audienceListHttp.getAudienceList(mObjBean.getRecordId(), mObjBean.getId(), 1);
                }
                getLoveGroupCount();
                //定时请求人数 明细
                int time = new Random().nextInt(30) + 30;
                time = time * 1000;
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHandler().sendEmptyMessage(333);
                    }
                }, time);
                break;
            case 50:
                // Only while the comment dialog shows: the chat block is placed 20dp above a 200dp
                // box resting on the keyboard. Example: screen 2000 px, keyboard 800 px, density
                // 2: 2000 - 800 - 400 - 40 = 760.
                if (isFirstLayout) {
                    return;
                }
                if (mDialog != null && mDialog.isShowing()) {
                    int width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams back = new RelativeLayout.LayoutParams(width, LKScreenUtil.dp2px(200));
                    back.topMargin = LKScreenUtil.getScreenHeight() - softInputHeight - LKScreenUtil.dp2px(200) - LKScreenUtil.dp2px(20);
                    back.leftMargin = x;
                    if (mRlAllRecycleAll != null) {
                        mRlAllRecycleAll.setLayoutParams(back);
                    }
                    isZhixing = true;
                }
                break;
            case 51:
                if (isFirstLayout) {
                    return;
                }
                // Restores the position recorded on first layout; runs only after code 50 or 513
                // has set isZhixing.
                if (isZhixing) {
                    int width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams back = new RelativeLayout.LayoutParams(width, LKScreenUtil.dp2px(200));
                    back.topMargin = y;
                    back.leftMargin = x;
                    if (mRlAllRecycleAll != null) {
                        mRlAllRecycleAll.setLayoutParams(back);
                    }
                    isZhixing = false;
                }
                break;
            case 111:
                try {
                    // With a cleared screen the head is dropped unseen. Otherwise the text fades
                    // in, its last five characters become a coloured link to the head broadcast's
                    // room, and after 5 seconds it fades out over 3 seconds and removes the head.
                    // Text shorter than five characters throws, and the catch hides the view.
                    if (cleanScreen) {
                        //枪队列清除当前
                        if (gunList.size() > 0) {
                            gunList.remove(0);
                        }
                        return;
                    }
                    String msgStr = (String) msg.obj;
                    if (mTvAllSysMsgDynamicQwzbj != null) {
                        if (isPKing) {
                            if (mLlAllGunDongMsg != null) {
                                // The banner sits 70dp from the top during PK and 110dp otherwise.
                                RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) mLlAllGunDongMsg.getLayoutParams();
                                marginParam.topMargin = LKScreenUtil.dp2px(70);
                                mLlAllGunDongMsg.setLayoutParams(marginParam);
                            }
                        } else {
                            if (mLlAllGunDongMsg != null) {
                                RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) mLlAllGunDongMsg.getLayoutParams();
                                marginParam.topMargin = LKScreenUtil.dp2px(110);
                                mLlAllGunDongMsg.setLayoutParams(marginParam);
                            }
                        }
                        mTvAllSysMsgDynamicQwzbj.setVisibility(View.VISIBLE);
                        AlphaAnimation alpha = new AlphaAnimation(0, 1);
                        // 动画时间(ms)
                        alpha.setDuration(3000);
                        // 执行动画
                        mTvAllSysMsgDynamicQwzbj.startAnimation(alpha);
                        SpannableStringBuilder builder = new SpannableStringBuilder(msgStr);
                        builder.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(View widget) {
                                                // 点击进入消息对应的直播间
                                                getHandler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        RoomListInfo.ObjBean room_ = new RoomListInfo.ObjBean();
                                                        room_.setRecordId(gunList.get(0).getContent().getLiveRecId());
                                                        room_.setRoomNo(gunList.get(0).getContent().getRoomId());
                                                        room_.setUserId(gunList.get(0).getContent().getLiveUserId());
                                                        room_.setPhoto(gunList.get(0).getContent().getLiveUserPhoto());
                                                        room_.setNickName(gunList.get(0).getContent().getLiveNickName());
                                                        room_.setId(gunList.get(0).getContent().getRoomId());
                                                        if (liveRoomOperationInterface != null) {
                                                            liveRoomOperationInterface.joinOtherRoom(room_);
                                                        }
                                                        try {
                                                            if (mTvAllSysMsgDynamicQwzbj != null) {
                                                                mTvAllSysMsgDynamicQwzbj.clearAnimation();
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }, 200);
                                            }
                                        }, msgStr.length() - 5, msgStr.length(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        //末尾五个字设置为高亮
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFBE4D")),
                                msgStr.length() - 5, msgStr.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        if (mTvAllSysMsgDynamicQwzbj != null) {
                            mTvAllSysMsgDynamicQwzbj.setText(builder);
                            mTvAllSysMsgDynamicQwzbj.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                    //五秒之后淡出
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 创建一个AlphaAnimation对象，从完全可见到完全不可见
                            AlphaAnimation alpha = new AlphaAnimation(1, 0);
                            alpha.setDuration(3000);
                            if (mTvAllSysMsgDynamicQwzbj != null) {
                                mTvAllSysMsgDynamicQwzbj.startAnimation(alpha);
                            }
                            // 监听动画的播放状态
                            alpha.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    // 动画开始
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // 动画结束
                                    try {
                                        if (mTvAllSysMsgDynamicQwzbj != null) {
                                            //动画完成会隐藏消息内容
                                            mTvAllSysMsgDynamicQwzbj.setVisibility(View.GONE);
                                        }
                                        //枪队列清除当前
                                        if (gunList.size() > 0) {
                                            gunList.remove(0);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                    // 动画重复
                                }
                            });
                        }
                    }, 5000);
                } catch (Exception e) {
                    if (mTvAllSysMsgDynamicQwzbj != null) {
                        mTvAllSysMsgDynamicQwzbj.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                }
                break;
            case 85:
                // Code 85 places the entrance SVGA 280dp from the top during PK, otherwise 400dp
                // above the screen bottom.
                SVGAImageView view = mSvgAllVipUserEnter;
                if (view != null) {
                    //设置贵宾进场动画位置
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    if (isPKing) {
                        layoutParams.topMargin = LKScreenUtil.dp2px(280);
                    } else {
                        layoutParams.topMargin = LKScreenUtil.getScreenHeight() - LKScreenUtil.dp2px(400);
                    }
                    mSvgAllVipUserEnter.setLayoutParams(layoutParams);
                }
                break;
            case 86:
                // Code 86 places it 220dp from the top during PK, otherwise 480dp above the screen
                // bottom.
                SVGAImageView view1 = mSvgAllVipUserEnter;
                if (view1 != null) {
                    //设置贵宾进场动画位置
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view1.getLayoutParams();
                    if (isPKing) {
                        layoutParams.topMargin = LKScreenUtil.dp2px(220);
                    } else {
                        layoutParams.topMargin = LKScreenUtil.getScreenHeight() - LKScreenUtil.dp2px(280) - LKScreenUtil.dp2px(200);
                    }
                    mSvgAllVipUserEnter.setLayoutParams(layoutParams);
                }
                break;
            case 87:
                //礼物展示
                if (mRlAllGiftAll != null) {
                    mRlAllGiftAll.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlAllGiftAll.getLayoutParams();
                    if (isPKing) {
                        layoutParams.topMargin = LKScreenUtil.dp2px(270);
                    } else {
                        layoutParams.topMargin = LKScreenUtil.getScreenHeight() / 2 - 150;
                    }
                    layoutParams.leftMargin = LKScreenUtil.dp2px(21);
                    mRlAllGiftAll.setLayoutParams(layoutParams);
                }
                try {
                    PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean audienceObj = new AudienceListInfo.ObjBean.ListBean();
                    audienceObj.setId(nickNameObj.userId);
                    audienceObj.setNickname(nickNameObj.userName);
                    tiChu(audienceObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 80:
                // Code 80 broadcasts a share message to the room.
                sendMsg(MsgType.ENUM_SHARE_MSG.getValue(), "分享直播间", false, 0, false);
                break;
            case 498:
                //查询是否已关注对方主播
                if (!TextUtils.isEmpty(pkOtherLiveUserId)) {
                    LivingLookServer.getInstance().isAttentionZhuBoHttp(pkOtherLiveUserId, new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String resp) {
                            if (!TextUtils.isEmpty(resp)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(resp);
                                    if ("200".equals(jsonObject.optString("status"))) {
                                        int isAttention = jsonObject.optInt("isAttention", 0);
                                        //0未关注 1已关注
                                        if (isAttention == 1) {
                                            getHandler().sendEmptyMessage(516);
                                        } else {
                                            getHandler().sendEmptyMessage(517);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                }
                break;
            case 99:
                try {
                    // Code 99 kicks the user in the PersonOperationObj without closing a card.
                    PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean audienceObj = new AudienceListInfo.ObjBean.ListBean();
                    audienceObj.setId(nickNameObj.userId);
                    audienceObj.setNickname(nickNameObj.userName);
                    tiChu(audienceObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 497:
            case 502:
                break;
            case 500:
                // Asks the server for PK status without the intro animation.
                requestPkDataHttp(false);
                break;
            case 501:
                //刚开始PK
                try {
                    // Needs the rival avatar URL. Marks PK on, shows the PK layout, shrinks the
                    // video, shows a waiting image for 1.5 s, requests placeholders (499), scores
                    // (504) and top three (514), and plays the intro after 500 ms.
                    if (TextUtils.isEmpty(pkOtherLiveAvatar)) {
                        return;
                    }
                    isPKing = true;
                    if (mRlAllPkAll != null) {
                        mRlAllPkAll.setVisibility(View.VISIBLE);
                    }
                    if (mClearScreenHelper != null && mPkAllProgressView != null) {
                        mClearScreenHelper.bind(mPkAllProgressView);
                    }
                    getHandler().sendEmptyMessage(52);
                    if (mRlAllTotalXin != null) {
                        RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) mRlAllTotalXin.getLayoutParams();
                        marginParam.topMargin = LKScreenUtil.dp2px(5);
                        mRlAllTotalXin.setLayoutParams(marginParam);
                    }
                    if (txvAapSPullStream != null) {
                        RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) txvAapSPullStream.getLayoutParams();
                        marginParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        marginParam.height = LKScreenUtil.dp2px(261);
                        marginParam.topMargin = LKScreenUtil.dp2px(120);
                        txvAapSPullStream.setLayoutParams(marginParam);
                    }
                    if (mIvAllPkWaiting != null) {
                        mIvAllPkWaiting.setVisibility(View.VISIBLE);
                    }
                    if (mPkAllProgressView != null) {
                        mPkAllProgressView.setRateWithAnim(0, 0);
                    }
                    //1.5秒之后隐藏等待图
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mIvAllPkWaiting != null) {
                                mIvAllPkWaiting.setVisibility(View.GONE);
                            }
                        }
                    }, 1500);
                    getHandler().sendEmptyMessage(499);
                    getHandler().sendEmptyMessage(504);
                    getHandler().sendEmptyMessage(514);
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showStartPkAnim(mObjBean.getNickName(), pkOtherLiveUserName, myselfHeadBitmap, otherHeadBitmap);
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 499:
                //首次显示占位...
                if (mRlAllPkGift != null) {
                    // Shows both gift strips with empty placeholders and adds them to the
                    // clear-screen set.
                    mRlAllPkGift.setVisibility(View.VISIBLE);
                }
                if (mPkAllLeftGift != null) {
                    mPkAllLeftGift.addShopImgView(null);
                    if (mClearScreenHelper != null) {
                        mClearScreenHelper.bind(mPkAllLeftGift);
                    }
                }
                if (mPkAllRightGift != null) {
                    mPkAllRightGift.addShopImgView(null);
                    if (mClearScreenHelper != null) {
                        mClearScreenHelper.bind(mPkAllRightGift);
                    }
                }
                break;
            case 503:
                //PK结束隐藏PK进度条
                if (mRlAllPkAll != null) {
                    mRlAllPkAll.setVisibility(View.GONE);
                }
                if (mRlAllTotalXin != null) {
                    RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) mRlAllTotalXin.getLayoutParams();
                    marginParam.topMargin = LKScreenUtil.dp2px(15);
                    mRlAllTotalXin.setLayoutParams(marginParam);
                }
                if (txvAapSPullStream != null) {
                    RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) txvAapSPullStream.getLayoutParams();
                    marginParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    marginParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    marginParam.topMargin = LKScreenUtil.dp2px(0);
                    txvAapSPullStream.setLayoutParams(marginParam);
                }
                getHandler().sendEmptyMessage(51);
                break;
            case 504:
                // Created once. Both fire values must parse as integers before the bar is
                // animated; a non-200 status leaves the bar as it was.
                if (pkGetTotalFireNumHttp == null) {
                    pkGetTotalFireNumHttp = new PKGetTotalFireNumHttpImpl(new PKGetTotalFireNumCallback() {
                        @Override
                        public void getTotalFireNumSuccess(String resp) {
                            try {
                                JSONObject object = new JSONObject(resp);
                                if ("200".equals(object.optString("status"))) {
                                    JSONObject leftObj = object.optJSONObject("obj");
                                    String left = leftObj.optString("ownPKDetails");
                                    String right = leftObj.optString("rivalPKDetails");
                                    //我的PK 火力值
                                    pkGiftNum = Integer.parseInt(left);
                                    //对方PK 火力值
                                    pkRightFireNum = Integer.parseInt(right);
                                    if (mPkAllProgressView != null) {
                                        mPkAllProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void getTotalFireNumFail(String error) {

                        }

                        @Override
                        public void complete() {

                        }
                    });
                }
                //获取PK的总礼物 火力值
                pkGetTotalFireNumHttp.getTotalFireHttp(pkOtherLiveUserId, mObjBean.getUserId());
                break;
            case 505:
                //显示PK开始前的倒数数字
                if (mIvAllPkZbTime != null) {
                    // pkStartNum 3, 2 or 1 picks the digit image; other values keep the previous
                    // image. The digit fades in and grows from half to double size over one
                    // second.
                    switch (pkStartNum) {
                        case 1:
                            mIvAllPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_one);
                            break;
                        case 2:
                            mIvAllPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_two);
                            break;
                        case 3:
                            mIvAllPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_three);
                            break;
                    }
                }
                if (mRlAllPkTimeAll != null) {
                    mRlAllPkTimeAll.setVisibility(View.VISIBLE);
                }
                if (mIvAllPkZbTime != null) {
                    mIvAllPkZbTime.setVisibility(View.VISIBLE);
                }
                AlphaAnimation alpha = new AlphaAnimation(0, 1);
                // 动画时间(ms)
                alpha.setDuration(1000);
                // 执行动画
                if (mIvAllPkZbTime != null) {
                    mIvAllPkZbTime.startAnimation(alpha);
                }
                ScaleAnimation animation = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//设置动画起始和结束大小
                animation.setDuration(1000);
                if (mIvAllPkZbTime != null) {
                    mIvAllPkZbTime.startAnimation(animation);
                }
                break;
            //开始倒计时
            case 506:
                // Starts whichever clock still has more than two seconds: PK time first, else
                // punishment time, else PK ends through 513. Example: PK 0 and punishment 45000
                // starts the 45-second punishment clock.
                if (mRlAllPkTimeAll != null) {
                    mRlAllPkTimeAll.setVisibility(View.VISIBLE);
                }
                if (mIvAllPkZbTime != null) {
                    mIvAllPkZbTime.setVisibility(View.GONE);
                    try {
                        mIvAllPkZbTime.clearAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (pkRemainingTime > 2000) {
                    if (mRlAllPkDjs != null) {
                        mRlAllPkDjs.setVisibility(View.VISIBLE);
                    }
                    startPKCountTime(pkRemainingTime);
                } else if (punishmentRemainingTime > 2000) {
                    if (mRlAllPkDjs != null) {
                        mRlAllPkDjs.setVisibility(View.VISIBLE);
                    }
                    startChengFaCountTime(punishmentRemainingTime);
                } else {
                    getHandler().sendEmptyMessage(513);
                }
                break;
            case 507:
                try {
                    if (pkHttpRequestRandom == null) {
                        pkHttpRequestRandom = new Random();
                    }
                    // On each PK tick: on even seconds the scores are requested 800 to 1299 ms
                    // later, on multiples of five the top three 500 to 1499 ms later, and the
                    // label shows minutes and seconds. When getSecond returns 10 both requests are
                    // scheduled.
                    long remainingTime = (Long) msg.obj;
                    //每两秒随机延迟后请求一次主播实时PK积分
                    if (LKAppUtil.getInstance().getSecond(remainingTime) % 2 == 0) {
                        int i = pkHttpRequestRandom.nextInt(500) + 800;
                        getHandler().postDelayed(() -> getHandler().sendEmptyMessage(504), i);
                    }
                    if (LKAppUtil.getInstance().getSecond(remainingTime) % 5 == 0) {
                        //五秒请求一次PK数据前三 做列表更新...
                        int i = pkHttpRequestRandom.nextInt(1000) + 500;
                        getHandler().postDelayed(() -> getHandler().sendEmptyMessage(514), i);
                    }
                    //每秒设置
                    if (mTvAllPkCountDown != null) {
                        String countDown = LKAppUtil.getInstance().getMinSecond(remainingTime);
                        mTvAllPkCountDown.setText("倒计时 " + countDown);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 508:
                //10秒之后若仍未收到服务器PK消息, 则查询火力值判定胜负
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isReceiverServerPKMessage) {
                            isReceiverServerPKMessage = true;
                            if (isPKing && !TextUtils.isEmpty(pkOtherLiveUserId)) {
                                PKGetTotalFireNumHttpImpl totalFireNumHttp = new PKGetTotalFireNumHttpImpl(new PKGetTotalFireNumCallback() {
                                    @Override
                                    public void getTotalFireNumSuccess(String resp) {
                                        try {
                                            JSONObject object = new JSONObject(resp);
                                            if ("200".equals(object.optString("status"))) {
                                                JSONObject leftObj = object.optJSONObject("obj");
                                                String left = leftObj.optString("ownPKDetails");
                                                String right = leftObj.optString("rivalPKDetails");
                                                int l = Integer.parseInt(left);
                                                int r = Integer.parseInt(right);
                                                if (mPkAllProgressView != null) {
                                                    mPkAllProgressView.setRateWithAnim(l, r);
                                                }
                                                //己方火力高于对方
                                                if (l > r) {
                                                    punishmentRemainingTime = punishmentRemainingTime - 10000L;
                                                    //左赢
                                                    getHandler().sendEmptyMessage(509);
                                                } else if (l < r) {
                                                    punishmentRemainingTime = punishmentRemainingTime - 10000L;
                                                    //右赢
                                                    getHandler().sendEmptyMessage(510);
                                                } else {
                                                    //平局
                                                    getHandler().sendEmptyMessage(511);
                                                }
                                            } else {
                                                getHandler().sendEmptyMessage(513);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void getTotalFireNumFail(String error) {

                                    }

                                    @Override
                                    public void complete() {

                                    }
                                });
                                totalFireNumHttp.getTotalFireHttp(pkOtherLiveUserId, mObjBean.getUserId());
                            }
                        }
                    }
                }, 10000);
                break;
            //PK左赢
            case 509:
                // Codes 509 and 510 start the punishment clock, then show a win (0) or a loss (1)
                // from the own side's view.
                startChengFaCountTime(punishmentRemainingTime);
                setWinState(0);
                break;
            case 510:
                startChengFaCountTime(punishmentRemainingTime);
                setWinState(1);
                break;
            case 511:
                // A draw shows the draw image for one second, fades it out over two and hides both
                // views; no punishment clock starts.
                if (mRlAllPkWinOrLoss != null) {
                    mRlAllPkWinOrLoss.setVisibility(View.VISIBLE);
                }
                if (mLlAllPkWinState != null) {
                    mLlAllPkWinState.setVisibility(View.GONE);
                }
                //平局直接显示隐藏
                if (mIvAllPkPjState != null) {
                    mIvAllPkPjState.setVisibility(View.VISIBLE);
                }
                AlphaAnimation alpha_ = new AlphaAnimation(0, 1);
                // 动画时间(ms)
                alpha_.setDuration(1000);
                // 执行动画
                if (mIvAllPkPjState != null) {
                    mIvAllPkPjState.startAnimation(alpha_);
                }
                try {
                    getHandler().postDelayed(() -> {
                        // 创建一个AlphaAnimation对象，从完全可见到完全不可见
                        AlphaAnimation myAnimation = new AlphaAnimation(1, 0);
                        // 动画时长
                        myAnimation.setDuration(2000);
                        if (mIvAllPkPjState != null) {
                            mIvAllPkPjState.startAnimation(myAnimation);
                        }
                        // 监听动画的播放状态
                        myAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                // 动画开始
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // 动画结束
                                if (mIvAllPkPjState != null) {
                                    //隐藏
                                    mIvAllPkPjState.setVisibility(View.GONE);
                                }
                                if (mRlAllPkWinOrLoss != null) {
                                    mRlAllPkWinOrLoss.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                                // 动画重复
                            }
                        });
                    }, 1000);
                } catch (Exception e) {
                    getHandler().sendEmptyMessage(513);
                    e.printStackTrace();
                }
                break;
            case 512:
                try {
                    // Punishment tick: the label shows the remaining minutes and seconds.
                    long punishmentTime = (Long) msg.obj;
                    if (mTvAllPkCountDown != null) {
                        String countDown = LKAppUtil.getInstance().getMinSecond(punishmentTime);
                        mTvAllPkCountDown.setText("惩罚 " + countDown);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 513:
                //PK结束
                isPkAnimEnd = true;
                isPKing = false;
                isZhixing = true;
                pkOtherLiveUserId = "";
                leftDetailPkId = "";
                rightPKDetailPkId = "";
                getHandler().sendEmptyMessage(51);
                getHandler().sendEmptyMessage(516);
                pkRemainingTime = -1;
                punishmentRemainingTime = -1;
                stopChengFaCountTimer();
                stopPkCountTimer();
                pkGiftNum = 0;
                pkRightFireNum = 0;
                if (mRlAllTotalXin != null) {
                    RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) mRlAllTotalXin.getLayoutParams();
                    marginParam.topMargin = LKScreenUtil.dp2px(15);
                    mRlAllTotalXin.setLayoutParams(marginParam);
                }
                if (txvAapSPullStream != null) {
                    RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) txvAapSPullStream.getLayoutParams();
                    marginParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    marginParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    marginParam.topMargin = LKScreenUtil.dp2px(0);
                    txvAapSPullStream.setLayoutParams(marginParam);
                }
                //结束隐藏进度条 更新剩余时间和左右火力值
                if (mRlAllPkAll != null) {
                    mRlAllPkAll.setVisibility(View.GONE);
                }
                if (mClearScreenHelper != null && mPkAllProgressView != null) {
                    mClearScreenHelper.unbind(mPkAllProgressView);
                }
                //隐藏关注对方主播
                if (mLlAllPkGuanZhuOther != null) {
                    mLlAllPkGuanZhuOther.setVisibility(View.GONE);
                }
                //更新进度条
                if (mPkAllProgressView != null) {
                    mPkAllProgressView.setRateWithAnim(0, 0);
                }
                //隐藏PK倒计时
                if (mRlAllPkTimeAll != null) {
                    mRlAllPkTimeAll.setVisibility(View.GONE);
                }
                //隐藏PK惩罚时间 设置内容
                if (mRlAllPkDjs != null) {
                    mRlAllPkDjs.setVisibility(View.GONE);
                }
                if (mIvAllPkZbTime != null) {
                    mIvAllPkZbTime.setVisibility(View.GONE);
                }
                if (mRlAllPkWinOrLoss != null) {
                    mRlAllPkWinOrLoss.setVisibility(View.GONE);
                }
                if (mRlAllPkGift != null) {
                    mRlAllPkGift.setVisibility(View.GONE);
                    if (mClearScreenHelper != null) {
                        //解绑
                        mClearScreenHelper.unbind(mPkAllLeftGift);
                        mClearScreenHelper.unbind(mPkAllRightGift);
                    }
                }
                if (otherHeadBitmap != null) {
                    otherHeadBitmap.recycle();
                    otherHeadBitmap = null;
                }
                break;
            case 514:
                // Created once. The request passes the rival record id first and the own one
                // second, then fills each strip from its top-three list.
                if (pkGetRewardTopHttp == null) {
                    pkGetRewardTopHttp = new PKGetRewardTopHttpImpl(new PKGetRewardTopHttpCallback() {
                        @Override
                        public void getRewardTopSuccess(String resp) {
                            PKTopThreeObj obj = null;
                            try {
                                obj = new Gson().fromJson(resp, PKTopThreeObj.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (obj != null && "200".equals(obj.getStatus())) {
                                PKTopThreeObj.GiftThreeObj giftThreeObj = obj.getObj();
                                if (giftThreeObj != null) {
                                    if (mPkAllLeftGift != null) {
                                        mPkAllLeftGift.addShopImgView(giftThreeObj.getListTop3());
                                    }
                                    if (mPkAllRightGift != null) {
                                        mPkAllRightGift.addShopImgView(giftThreeObj.getOpponenListTop3());
                                    }
                                }
                            }
                        }

                        @Override
                        public void getRewardTopFail(String error) {

                        }

                        @Override
                        public void complete() {

                        }
                    });
                }
                //请求PK礼物前三
                pkGetRewardTopHttp.getPKRewardTop3(rightPKDetailPkId, leftDetailPkId);
                break;
            case 516:
                //已关注 隐藏关注对方主播
                if (mLlAllPkGuanZhuOther != null) {
                    mLlAllPkGuanZhuOther.setVisibility(View.GONE);
                }
                break;
            case 517:
                if (mLlAllPkGuanZhuOther != null) {
                    mLlAllPkGuanZhuOther.setVisibility(View.VISIBLE);
                }
                if (mTvAllPkZhuBoNick != null) {
                    mTvAllPkZhuBoNick.setText(pkOtherLiveUserName);
                }
                break;
            case 600:
                //跳转商城
                if (!TextUtils.isEmpty(shopId)) {
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("sellerid", shopId);
                    startActivity(intent);
                }
                break;
            case 601:
                // Code 601 loads and shows the anchor's recommended goods.
                getZhuBoTuiJianGoods();
                break;
            case 602:
                // Code 602 puts back the shop icon, for example after the popup closes.
                if (mIvAllLiveOperation != null) {
                    mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_zb_shop);
                }
                break;
            //跳转主播详情页
            case 603:
                // Code 603 opens the teacher detail page for the anchor.
                Intent intent = new Intent();
                intent.setClass(getActivity(), TeacherDetailActivity.class);
                intent.putExtra(Extra.USER_ID, mObjBean.getUserId());
                startActivity(intent);
                break;
            case 150:
                //代表进入教育版
                if (isEducation) {
                    if (ivAllEduPhb != null) {
                        ivAllEduPhb.setVisibility(View.VISIBLE);
                    }
                    if (ivAllEduJq != null) {
                        ivAllEduJq.setVisibility(View.VISIBLE);
                    }
                    if (mRlAllMsg != null) {
                        mRlAllMsg.setVisibility(View.GONE);
                    }
                    if (ivAllMsgEducation != null) {
                        ivAllMsgEducation.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mRlAllMsg != null) {
                        mRlAllMsg.setVisibility(View.VISIBLE);
                    }
                    if (mRlAllMsg != null) {
                        mRlAllMsg.setVisibility(View.VISIBLE);
                    }
                    if (ivAllMsgEducation != null) {
                        ivAllMsgEducation.setVisibility(View.GONE);
                    }
                }
                break;
            case 200:
                // Entrance effects start only after the first frame size is known and no PK intro
                // is playing.
                if (playVideoComplete && isPkAnimEnd) {
                    setGuiZu_();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 商品列表
     */
    public void getZhuBoTuiJianGoods() {
        // Requests the anchor's goods with delFlag "0". On success the fragment's list is replaced
        // and a new shopping dialog opens with it; failures toast the error.
        Map<String, Object> map = new HashMap<>();

        map.put("userId", mObjBean.getUserId());
        map.put("delFlag", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));

        Observable userGoods = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getUserGoods(body);
        HttpManager.get().subscriber(userGoods, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    GoodsList list = new Gson().fromJson(s, GoodsList.class);
                    if (list != null) {
                        AudiencePullStreamFragment.this.list.clear();
                        AudiencePullStreamFragment.this.list.addAll(list.getObj());
                        fireShopingDialog1 = new FireShopingDialog(getActivity(), AudiencePullStreamFragment.this.list, 1);
                        if (!fireShopingDialog1.isShow()) {
                            fireShopingDialog1.showDialog();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int code, String errorMsg) {

                ToastUtils.showShort(errorMsg);
            }
        });
    }

    //是否滚动到底部
    private boolean isListViewReachBottomEdge(final AbsListView view) {
        // True only when the last adapter position, the footer included, is visible and its bottom
        // lies within the list. A missing child throws and counts as false.
        boolean result = false;
        try {
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                final View bottomChildView = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
                if (view.getHeight() >= bottomChildView.getBottom()) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取观众列表
     */
    private void updateAudienceList() {
        // Removes any queued code 333 and sends one now, which reloads the audience list and
        // restarts the timed polling.
        getHandler().removeMessages(333);
        getHandler().sendEmptyMessage(333);
    }


    //用户发送进入消息
    private void userSendEnterMsg() {
        // Sends the entry message once both flags are set, then clears them so later calls do
        // nothing. Waiting for the charge reply makes sure initialSvgUrl is filled before
        // getUserBean sends it.
        if (requestSCSuccessFirst && joinGroupSuccess) {
            joinGroupSuccess = false;
            requestSCSuccessFirst = false;
            sendMsg(MsgType.ENUM_ENTER_LIVE_ROOM.getValue(), APP.getContext().getString(R.string.str_nla_enter_room), false, 0, false);
        }
    }
    /**
     * 进入聊天组  有人退出和进入都要记得刷新一下组内观众人数
     */
    public void joinGroup() {
        // Joins the room group and the global group with no order between their callbacks. Room
        // join success enables sending and may send the entry message; global join success routes
        // broadcasts. Code 150 is posted at once, before either join completes. Rooms with
        // showType "7" also save a cheer count.
        updateAudienceList();
        if (mAudienceimpl != null && mObjBean != null && "7".equals(mObjBean.getShowType())) {
            mAudienceimpl.saveCheerLiveCount(mObjBean.getId());
        }
        TIMGroupManager.getInstance().applyJoinGroup(mGroupid, "live", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("audienceLive", "applyJoinGroup----------onError");
            }

            @Override
            public void onSuccess() {
                Log.e("audienceLive", "applyJoinGroup----------onSuccess");
                joinGroupSuccess = true;
                mGroupConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupid);
                if (mChatManager != null) {
                    mChatManager.setGroupConversation(mGroupConversation);
                }
                userSendEnterMsg();
            }
        });


        TIMGroupManager.getInstance().applyJoinGroup(Constant.BIG_GROUP, "global", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("audienceLive", "applyJoinGroup----------onError");
            }

            @Override
            public void onSuccess() {
                Log.e("audienceLive", "applyJoinGroup----------onSuccess");
                mGlobalConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, Constant.BIG_GROUP);
                if (mGlobalGroupCM != null) {
                    mGlobalGroupCM.setGroupConversation(mGlobalConversation);
                }
            }
        });
        getHandler().sendEmptyMessage(150);
    }


    /**
     * 聊天显示的头像点击后显示的名片
     */
    private void showPersonInfoDialog(String toUser, String toHeadIcon,
                                      boolean zhubo, boolean isLianMai, int isGuanZhu) {

        // Callers pass a nickname as toHeadIcon, and isGuanZhu goes where the other card
        // constructors take roomAdmin. The card is skipped while one is showing.
        if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
            return;
        }

        try {

            mPersonInfoDialog = new LivePersonInfoDialog(mActivity,
                    Constant.LIVE_PULL, toUser, mObjBean.getId(),
                    mObjBean.getRecordId(), toHeadIcon, isLianMai, isGuanZhu);
            mPersonInfoDialog.setClick(this);
            mPersonInfoDialog.setHandler(getHandler(), mObjBean.getUserId());
            mPersonInfoDialog.setCallBack(this);
            mPersonInfoDialog.setZhubo(zhubo);
            mPersonInfoDialog.setCallLianMai(this);
            mPersonInfoDialog.setModleType(false);
            mPersonInfoDialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //禁言
    @Override
    public void jinYan(AudienceListInfo.ObjBean.ListBean listBean) {
        // Mutes with operation type "2". Status 200 broadcasts a mute message; other statuses
        // toast the server message; parse errors are swallowed.
        new JinYanOrTiChuOperationImpl(new JinYanOrTiChuOperationHttpCallback() {
            @Override
            public void jinYanOrTiChuOperationHttpSuccess(String jsonString) {
                try {
                    JSONObject object = new JSONObject(jsonString);
                    int status = object.optInt("status");
                    String msg = object.optString("msg");
                    if (status == 200) {
                        sendMsg(MsgType.ENUM_SHUT_UP.getValue(), listBean.getNickname() + APP.getContext().getString(R.string.bfgjy), false, 0, false);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void complete() {

            }

            @Override
            public void jinYanOrTiChuOperationHttpFail(String errorMsg) {

            }
        }).jinYanOrTiChuOperationHttp(mObjBean.getId(), listBean.getId(), mObjBean.getRecordId(), "2");
    }

    //解除禁言
    @Override
    public void cancleJinYan(AudienceListInfo.ObjBean.ListBean listBean) {
        // Removes the mute through delViewerStatus with type "2"; status 200 broadcasts an unmute
        // message.
        new JinYanOrTiChuOperationImpl(new JinYanOrTiChuOperationHttpCallback() {
            @Override
            public void jinYanOrTiChuOperationHttpSuccess(String jsonString) {
                try {
                    JSONObject object = new JSONObject(jsonString);
                    int status = object.optInt("status");
                    String msg = object.optString("msg");
                    if (status == 200) {
                        sendMsg(MsgType.ENUM_REMOVE_BANNED.getValue(), listBean.getNickname() + APP.getContext().getString(R.string.bfgjcjy), false, 0, false);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void complete() {

            }

            @Override
            public void jinYanOrTiChuOperationHttpFail(String errorMsg) {

            }
        }).delViewerStatus(mObjBean.getRecordId(), mObjBean.getId(), "2", listBean.getId());
    }

    //踢出
    @Override
    public void tiChu(AudienceListInfo.ObjBean.ListBean listBean) {
        // The target is stored before the request so the type-6 kick message carries it, which
        // lets that user's client close its room.
        tichuUserid = listBean.getId();
        new JinYanOrTiChuOperationImpl(new JinYanOrTiChuOperationHttpCallback() {
            @Override
            public void jinYanOrTiChuOperationHttpSuccess(String jsonString) {
                try {
                    JSONObject object = new JSONObject(jsonString);
                    int status = object.optInt("status");
                    String msg = object.optString("msg");
                    if (status == 200) {
                        sendMsg(MsgType.ENUM_KICKED_OUT_ROOM.getValue(), listBean.getNickname() + APP.getContext().getString(R.string.bfgtc), false, 0, false);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void complete() {

            }

            @Override
            public void jinYanOrTiChuOperationHttpFail(String errorMsg) {

            }
        }).jinYanOrTiChuOperationHttp(mObjBean.getId(), listBean.getId(), mObjBean.getRecordId(), "3");
    }

    //关注主播
    private void followAttention() {
        // Follow and unfollow both send this viewer and the anchor; the replies arrive in
        // insertFollow and cancelFollow.
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", mObjBean.getUserId());
        if (followPresent != null) {
            followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
        }

    }

    //取消关注
    private void cancelAttention() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", mObjBean.getUserId());
        if (followPresent != null) {
            followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
        }

    }

    @Override
    public void guanZhu(boolean flag) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        if (pkGuanZhuOtherLive) {
            if (flag) {
                getHandler().sendEmptyMessage(516);
            }
            return;
        }
        isAttendZhubo = true;
        if (isAttendZhubo) {
            if (flag) {
                isAttention = 1;
                if (mTvAllAttention != null) {
                    mTvAllAttention.setVisibility(View.GONE);
                }
                if (mIvAllZat != null) {
                    mIvAllZat.setVisibility(View.VISIBLE);
                }
                if (isdanmu) {
                    isdanmu = false;
                    sendMsg(MsgType.ENUM_FOCUS_HOST.getValue(), AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_nla_gz_zb), false, isAttention, false);
                }
            } else {
                isAttention = 0;
                if (mTvAllAttention != null) {
                    mTvAllAttention.setVisibility(View.VISIBLE);
                }
                if (mIvAllZat != null) {
                    mIvAllZat.setVisibility(View.GONE);
                }
            }
        }
        isAttendZhubo = false;
    }

    //关注主播
    private void getAddConcern() {
        // Records the follow for this room with type "add" and broadcasts a follow message on
        // success; failures go to error.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mObjBean.getRoomNo());
        map.put("liveRecId", mObjBean.getRecordId());//直播记录ID
        map.put("viewerId", AccountUtils.getUerId());
        map.put("type", "add");
        Map<String, Object> requestData = RequestUtil.getRequestData(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));

        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .addConcern(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {

            @Override
            public void onSuccess(StatusBean resultBean) {
                Log.i("resultBean", resultBean.toString());
                sendMsg(MsgType.ENUM_FOCUS_HOST.getValue(), AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_nla_gz_zb), false, isAttention, false);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.i("fail", errorMsg);

                error(errorMsg);
            }
        });

    }

    //取消关注主播
    private void getRemoveConcern() {
        // Uses the same endpoint as getAddConcern with type "remove"; nothing is broadcast.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mObjBean.getRoomNo());
        map.put("liveRecId", mObjBean.getRecordId());//直播记录ID
        map.put("viewerId", AccountUtils.getUerId());
        map.put("type", "remove");
        Map<String, Object> requestData = RequestUtil.getRequestData(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));

        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .addConcern(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {

            @Override
            public void onSuccess(StatusBean resultBean) {
                Log.i("resultBean", resultBean.toString());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.i("fail", errorMsg);
                error(errorMsg);
            }
        });
    }

    @Override
    public void callta(UserInfo listBean) {
        // Opens the comment input and prefills "@nickname" for the chosen user.
        showInputMsgDialog();
        mDialog.setEditContent("@" + listBean.getNickname());
    }

    /**
     * 处理关键字
     */
    private void fileTextStr(int type, String content, boolean danmuOpen) {
        // On status "200" the filtered text is used: a barrage goes to the paid barrage call,
        // normal text to sendMsg. Other statuses send the original text. A network failure sends
        // nothing.
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .keyWordReplace(RequestUtil.getHeaders(), content);

        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        if (danmuOpen) {
                            sendDanMu(object.getString("obj"), danmuOpen);
                        } else {
                            sendMsg(type, object.optString("obj"), danmuOpen, 0, true);
                        }
                    } else {
                        sendMsg(type, content, danmuOpen, 0, true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

    //发送聊天内容
    private void sendMsg(int type, String content, boolean danmuOpen, int isAttention, boolean showToast) {

        // Builds one room message. isAttention is stored as cmd, and receivers' default branch
        // treats cmd 1 as a barrage. Kick messages carry the target and gift messages the last
        // sendGift fields. On success the sender shows it locally: barrages float, others go
        // through showMessage, and type 7 forces auto-scroll.
        ChatMesInfo info = new ChatMesInfo();
        info.setContent(content);
        info.setGroupID(mGroupid);
        info.setLiveMsgType(type);
        info.setCmd(isAttention);
        info.setTimestamp(System.currentTimeMillis());
        if (type == 6) {//踢出
            info.setRivalOperationUserId(tichuUserid);
        } else if (type == 8) {//打赏礼物
            info.setGiftID(giftID);
            info.setGiftIcon(giftIcon);
            info.setGiftName(giftName);
            info.setCartoonUrlSvga(cartoonUrlSvga);
            info.setBasicPrice("" + basicPrice);
            info.setSendCount(sendCount);
        }

        info.setUser(getUserBean());
        mChatManager.sendGroupMessage(mGroupConversation,
                mChatManager.buildLiveMessage(info), new
                        IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                Log.e("sendGroupMessage", "------------onSuccess");
                                if (danmuOpen) {
                                    mXcvAllDanMuView.initDanmuItemViews("", AccountUtils.getUserNickName(), AccountUtils.getSex(), content);
                                } else {
                                    if (type == 7) {
                                        msgScore = false;
                                    }
                                    showMessage(info);
                                    scoreBottom();

                                }
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                // The send error 10017 toasts only when the caller asked for
                                // toasts; every error is logged.
                                if (errCode == 10017 && showToast) {
                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_la_manager_jy));
                                }
                                Log.e("sendGroupMessage", "onError------------" + errCode + "-------" + errMsg);
                            }
                        });
    }

    private void sendDanMu(String inputText, boolean tanMuOpen) {
        // Charges the barrage with fixed type "12". Only on status 200 is the message sent, with
        // cmd 1 so it floats; other statuses toast the server message.
        Map<String, Object> params = new HashMap<>();
        params.put("liveRoomId", mObjBean.getId());
        params.put("liveRecordId", mObjBean.getRecordId());
        params.put("barrageTypeId","12");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(params));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).sendBarrage(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String status = object.optString("status");
                    switch (status) {
                        case "200":
                            sendMsg(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), inputText, tanMuOpen, 1, true);
                            break;
                        default:
                            ToastUtils.showErrorCode(object.optString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    private ChatMesInfo.UserBean getUserBean() {
        // Sender profile attached to every outgoing message: sex 0 when empty or "0" else 1, gift
        // grade only when numeric, plus follow state, admin rights, level, love team and entrance
        // URL from fields.
        ChatMesInfo.UserBean userBean = new ChatMesInfo.UserBean();
        userBean.setNickname(AccountUtils.getUserNickName());
        userBean.setAvatarUrlString(AccountUtils.getUserPhotoString());
        userBean.setUserId(AccountUtils.getUerId());
        userBean.setSex(TextUtils.isEmpty(AccountUtils.getSex()) || "0".equals(AccountUtils.getSex()) ? 0 : 1);
        userBean.setIsAnchor(0);
        userBean.setAudienceLevel(Integer.valueOf(AccountUtils.getUserExpLevel()));
        String currentClimbing = AccountUtils.getUserMoneyGrade();
        if (LKAppUtil.getInstance().isNumeric(currentClimbing)) {
            userBean.setGiftSenderGrade(Integer.valueOf(currentClimbing));
        }

        userBean.setIsAttention(isAttention);
        userBean.setIsRoomAdmin(roomAdmin);
        userBean.setIsSuperRoomAdmin(superManager);
        userBean.setUpgradeLevel(upgradeLevel);
        userBean.setIsLoveTeam(tfOpeanGroup);
        userBean.setInitialSvgUrl(initialSvgUrl);
        return userBean;
    }

    @Override
    public void insertFollow(StatusBean bean) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        if (bean != null) {
            if ("200".equals(bean.getStatus())) {
                GlobalAPPData.ISGUAN = true;
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_gz));
                initOtherData();
                if (mTvAllAttention != null) {
                    mTvAllAttention.setVisibility(View.GONE);
                }
                if (mIvAllZat != null) {
                    mIvAllZat.setVisibility(View.VISIBLE);
                }
                isAttention = 1;
                getAddConcern();
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
            }
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
        }

        isAttendZhubo = false;
    }


    @Override
    public void isFocus(String json) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        try {

            JSONObject object = new JSONObject(json);
            int attend = object.optInt("isAttention",-1);
            isAttention=attend;
            if (attend==1) {
                boolean isoneguan_old = isoneguan;
                isoneguan = true;
                if (mTvAllAttention != null) {
                    mTvAllAttention.setVisibility(View.GONE);
                }
                if (mIvAllZat != null) {
                    mIvAllZat.setVisibility(View.VISIBLE);
                }
            } else {
                if (mTvAllAttention != null) {
                    mTvAllAttention.setVisibility(View.VISIBLE);
                    if (autoAttend){
                        followAnchor();
                    }
                }

                if (mIvAllZat != null) {
                    mIvAllZat.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isAttendZhubo = false;
    }

    @Override
    public void cancelFollow(StatusBean bean) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        if (bean != null) {
            if ("200".equals(bean.getStatus())) {
                GlobalAPPData.ISGUAN = false;
                ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_cancel));
                isAttention = 0;
                if (mTvAllAttention != null) {
                    mTvAllAttention.setText(APP.getContext().getString(R.string.str_gma_gz));
                }
                getRemoveConcern();
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_cancel_fail));
            }
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    private void scoreBottom() {
        // Posts code 70 after 100 ms, after the list has taken the new rows.
        getHandler().postDelayed(() -> {
            getHandler().sendEmptyMessage(70);
        }, 100);
    }

    private void setEnterSpeed() {
        // The fuller the list, the sooner the entry line is refreshed: more than 250 rows waits
        // 200 ms, ten or fewer waits 1900 ms. Example: 120 rows waits 800 ms.
        if (msgList.size() > 250) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 200);
        } else if (msgList.size() > 200) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 400);
        } else if (msgList.size() > 150) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 600);
        } else if (msgList.size() > 100) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 800);
        } else if (msgList.size() > 50) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 1000);
        } else if (msgList.size() > 30) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 1300);
        } else if (msgList.size() > 10) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 1600);
        } else {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 1900);
        }
        scoreBottom();
    }

    private void startUserEnter() {
        // Hides the entry line only when the chat list is empty, then schedules code 70.
        if (msgList.size() == 0) {
            if (tvAllEnterRoom != null) {
                tvAllEnterRoom.setVisibility(View.GONE);
            }
        } else {
            if (tvAllEnterRoom != null) {
                tvAllEnterRoom.setVisibility(View.VISIBLE);
            }
        }
        scoreBottom();
    }

    private void setdonghuaonclick() {
        // Installs finish callbacks: gift finish hides the banner and moves the queue on, PK intro
        // finish allows entrances (200), VIP finish plays the next entrance or marks the queue
        // idle. The last two are set only when mDonghua is bound.
        try {
            if (mDonghua != null) {
                mDonghua.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        if (mRlAllGiftAll != null) {
                            mRlAllGiftAll.setVisibility(View.GONE);
                        }
                        if (mDonghua != null) {
                            mDonghua.stopAnimation(true);
                        }
                        //播放玩一次之后，然后移除已经播放的动画
                        if (mGiftList.size() > 0){
                            mGiftList.remove(0);
                        }
                        if (mGiftList.size() > 0) {
                            showGiftViews(mGiftList.get(0));
                        } else {
                            isClose = true;
                        }

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });

                if (mSvgAllStartPkAnim != null) {
                    mSvgAllStartPkAnim.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            Log.e("devlog", "result==pk动画结束了么----------------");
                            if (mSvgAllStartPkAnim != null) {
                                mSvgAllStartPkAnim.setVisibility(View.GONE);
                            }
                            if (mSvgAllStartPkAnim != null) {
                                mSvgAllStartPkAnim.stopAnimation(true);
                            }
                            isPkAnimEnd = true;
                            getHandler().sendEmptyMessage(200);
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                }

                if (mSvgAllVipUserEnter != null) {
                    mSvgAllVipUserEnter.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            if (mSvgAllVipUserEnter != null) {
                                mSvgAllVipUserEnter.setVisibility(View.GONE);
                            }
                            if (mSvgAllVipUserEnter != null) {
                                mSvgAllVipUserEnter.stopAnimation(true);
                            }
                            // If the screen is cleared at this moment, isGuiZu stays false and no
                            // next entrance is posted.
                            if (!cleanScreen) {
                                if (guiZuList.size() > 0) {
                                    getHandler().sendEmptyMessage(200);
                                } else {
                                    isGuiZu = true;
                                }
                            }

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("SetTextI18n")
    private void showGiftViews(final ChatMesInfo info) {
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getCartoonUrlSvga())) {
            try {
                if (APP.getContext() != null) {
                    SVGAParser parser = new SVGAParser(APP.getContext());
                    parser.parse(new URL(info.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if (mDonghua != null){
                                mDonghua.setVisibility(View.VISIBLE);
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                mDonghua.setImageDrawable(drawable);
                                mDonghua.setLoops(1);
                                mDonghua.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {
                            // A parse failure moves the queue on for non-flower gifts on the
                            // handler thread; flowers move on through their own timer.
                            if (!"鲜花".equals(info.getGiftName())) {
                                getHandler().post(() -> {
                                    if (mGiftList.size() > 0) {
                                        mGiftList.remove(0);
                                    }
                                    if (mGiftList.size() > 0) {
                                        showGiftViews(mGiftList.get(0));
                                    } else {
                                        isClose = true;
                                    }
                                });
                            }
                        }
                    });
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            // A non-flower gift without an animation marks the queue idle at once.
            if (!"鲜花".equals(info.getGiftName())) {
                isClose = true;
            }
        }
        try {
            getHandler().sendEmptyMessage(87);
            //播放完成后对布局进行处理
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(currentGiftId)){
                        if (TextUtils.equals(currentGiftId,info.getGiftID())){
                            if (mRlAllGiftAll != null){
                                mRlAllGiftAll.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            },8000);

            if (mCivAllGiverHead != null) {
                GlideUtil.setUserImgUrl(getContext(), info.getUser().getAvatarUrlString(), mCivAllGiverHead);
            }

            if (mTvAllGiverName != null) {
                if (!TextUtils.isEmpty(info.getUser().getNickname()) && info.getUser().getNickname().length() > 4) {
                    mTvAllGiverName.setTextSize(13);
                } else {
                    mTvAllGiverName.setTextSize(10);
                }
                mTvAllGiverName.setText(info.getUser().getNickname());
            }


            if (mTvAllGiftDesc != null) {
                mTvAllGiftDesc.setText(APP.getContext().getString(R.string.ayd_songchu) + info.getGiftName());
            }

            if (mIvAllGiftPic != null) {
                GlideUtil.setImgUrl(getContext(), info.getGiftIcon(), mIvAllGiftPic);
            }

            // The count grows only for consecutive flowers from the same sender. Example: a new
            // sender's flower shows x1 and records the flower name, the next flower x2, the next
            // adds its sendCount to reach x3. Any other gift or sender resets to x1.
            if (!TextUtils.isEmpty(info.getUser().getUserId())) {
                if (info.getUser().getUserId().equals(fauserId)) {
                    if ("鲜花".equals(info.getGiftName())) {//判断是否是鲜花连续送的不然礼物不累加计算
                        if (isSendOtherGift) {
                            //鲜花累加之后其他礼物亦或其他鲜花交替该值未重新开始计算
                            if ("鲜花".equals(lastGiftName)) {
                                flowerCount = 2;
                            } else {
                                flowerCount = 1;
                            }
                        } else { //鲜花连续赠送首先该值会进行累加操作否则从头开始计算
                            flowerCount += info.getSendCount();
                        }
                        isSendOtherGift = false;
                    } else {
                        lastGiftName = info.getGiftName();//记录上一次礼物的名称
                        isSendOtherGift = true;
                        fauserId = info.getUser().getUserId();
                        flowerCount = 1;
                    }
                } else {
                    lastGiftName = info.getGiftName();//记录上一次礼物的名称
                    isSendOtherGift = true;
                    fauserId = info.getUser().getUserId();
                    flowerCount = 1;
                }
            } else {
                lastGiftName = info.getGiftName();//记录上一次礼物的名称

                fauserId = info.getUser().getUserId();
                isSendOtherGift = true;
                flowerCount = 1;
            }
            if (mTvAllGiftNum != null) {
                mTvAllGiftNum.setText("x" + flowerCount);
            }
            if ("鲜花".equals(info.getGiftName())) {
                // Sleeps two seconds on a worker thread, then on the handler hides the banner,
                // removes the head and shows the next gift or marks the queue idle.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(2000);
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mRlAllGiftAll != null) {
                                        mRlAllGiftAll.setVisibility(View.INVISIBLE);
                                    }
                                    mGiftList.remove(0);
                                    if (mGiftList.size() > 0) {
                                        showGiftViews(mGiftList.get(0));
                                    } else {
                                        isClose = true;
                                    }
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestPkDataHttp(boolean isPlayAnim) {
        // Status "1" means PK: PK time is corrected for the round trip, punishment time taken raw.
        // Status "3" means punishment: PK time 0, punishment corrected. Other statuses end PK
        // (513). Nothing shows if both times are under two seconds or the avatar is empty.
        if (pkAudienceGetStatusHttp == null) {
            pkAudienceGetStatusHttp = new PKAudienceGetStatusHttpImpl(new PKAudienceGetStatusCallback() {
                @Override
                public void audienceGetStatusSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.optString("status", "");
                        if ("200".equals(status)) {
                            JSONObject objJsonObject = jsonObject.optJSONObject("obj");
                            String LiveStatus = objJsonObject.optString("liveStatus", "0");
                            if ("1".equals(LiveStatus) || "3".equals(LiveStatus)) {
                                zhiXingTime = System.currentTimeMillis();
                                if ("1".equals(LiveStatus)) {
                                    // Example: the server reports 60000 ms and the reply is
                                    // handled 400 ms after the request, so 59600 ms remain.
                                    pkRemainingTime = objJsonObject.optLong("pkRemainingTime", 0) - (zhiXingTime - requestPkTime);
                                    Log.e("devtag", "result市场11111111111==" + pkRemainingTime);
                                    punishmentRemainingTime = objJsonObject.optLong("punishmentRemainingTime", 0L);//惩罚剩余时间
                                }
                                if ("3".equals(LiveStatus)) {//惩罚中更新惩罚时间
                                    pkRemainingTime = 0L;
                                    punishmentRemainingTime = objJsonObject.optLong("punishmentRemainingTime", 0) - (zhiXingTime - requestPkTime);  //惩罚剩余时间
                                }
                                leftDetailPkId = objJsonObject.optString("liveRecId", "");
                                rightPKDetailPkId = objJsonObject.optString("rivalLiveRecId", "");
                                pkOtherLiveUserId = objJsonObject.optString("userAnchorId", "");
                                pkOtherLiveRoomNo = objJsonObject.optString("roomNo", "");
                                pkOtherLiveAvatar = objJsonObject.optString("photo", "");
                                pkOtherLiveUserName = objJsonObject.optString("nickname", "");
                                try {
                                    Log.e("devtag", "result------ooooo----------==" + pkOtherLiveAvatar);
                                    Glide.with(APP.getContext())
                                            .load(pkOtherLiveAvatar)
                                            .into(new SimpleTarget<Drawable>() {
                                                @Override
                                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                    // The rival head loads asynchronously; if it is not
                                                    // ready when the intro plays, the right image slot
                                                    // stays unchanged.
                                                    otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (pkRemainingTime < 2000 && punishmentRemainingTime < 2000) {  //pk时间和惩罚时间都小于2s 不播放pk
                                    return;
                                }
                                if (!TextUtils.isEmpty(pkOtherLiveAvatar)) {
                                    if (isPlayAnim) {//需要播放动画
                                        pkRemainingTime = pkRemainingTime - 3000;//播放动画要减去播放动画的时间
                                        getHandler().sendEmptyMessage(502);
                                    } else {//不需要播放动画
                                        getHandler().sendEmptyMessage(497);
                                        getHandler().sendEmptyMessage(506);
                                    }
                                    getHandler().sendEmptyMessage(501);
                                }
                            } else {
                                getHandler().sendEmptyMessage(513);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void audienceGetStatusFail(String error) {
                }

                @Override
                public void complete() {
                }
            });
        }
        requestPkTime = System.currentTimeMillis();
        pkAudienceGetStatusHttp.pkAudienceGetStatusHttp(mObjBean.getId(), mObjBean.getUserId());
    }


    private void startPkTimeAnim() {
        // Lowers pkStartNum once a second on a worker thread, posting 505 for each digit and 506
        // when it drops below 1. Starting at 4 it shows 3, 2, 1 and starts the clock after four
        // seconds.
        new Thread(() -> {
            while (pkAnimStart) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                pkStartNum--;
                if (pkStartNum < 1) {
                    pkAnimStart = false;
                    getHandler().sendEmptyMessage(506);
                } else {
                    getHandler().sendEmptyMessage(505);//pk开始动画
                }
            }
        }).start();
    }

    private void showStartPkAnim(String leftUserName, String rightUserName, Bitmap leftHead, Bitmap rightHead) {
        // Plays the bundled pkstart.svga once with names in nameL and nameR and heads in img_120
        // and img_122 when loaded; parse errors are ignored.
        try {
            SVGAParser parser = new SVGAParser(APP.getContext());
            parser.parse("pkstart.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (mSvgAllStartPkAnim != null) {
                        mSvgAllStartPkAnim.setVisibility(View.VISIBLE);
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        TextPaint textPaint = new TextPaint();
                        textPaint.setTextSize(20);
                        textPaint.setFakeBoldText(true);
                        textPaint.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
                        textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0xffffffff);
                        dynamicEntity.setDynamicText(leftUserName, textPaint, "nameL");
                        dynamicEntity.setDynamicText(rightUserName, textPaint, "nameR");
                        try {
                            if (leftHead != null) {
                                dynamicEntity.setDynamicImage(leftHead, "img_120");
                            }
                            if (rightHead != null) {
                                dynamicEntity.setDynamicImage(rightHead, "img_122");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mSvgAllStartPkAnim.setImageDrawable(drawable);
                        mSvgAllStartPkAnim.setLoops(1);//设置只播放一次
                        mSvgAllStartPkAnim.startAnimation();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始PK倒计时
     */
    private void startPKCountTime(long pkTime) {
        // Replaces any running PK timer, checks the rival follow (498), and ticks each second with
        // the remaining milliseconds as code 507. On finish it posts 508 for the result fallback.
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
        getHandler().sendEmptyMessage(498);
        mPkCountDownTimer = new CountDownTimer(pkTime, 1000) {
            @Override
            public void onTick(long l) {
                Message message = new Message();
                message.what = 507;
                message.obj = l;//毫秒
                getHandler().sendMessage(message);
            }

            @Override
            public void onFinish() {
                getHandler().sendEmptyMessage(508);
                stopPkCountTimer();
            }
        };
        mPkCountDownTimer.start();
    }

    private void stopPkCountTimer() {
        // Cancels and drops the PK timer; safe to call when none runs.
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
    }

    private void stopChengFaCountTimer() {
        // Cancels and drops the punishment timer; safe to call when none runs.
        if (mPkChengFaTimer != null) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }
    }

    private void setWinState(int state) {
        // State 0 shows the own side winning, any other value the rival. The badge fades in over
        // 0.5 s, then out over 2.5 s and hides. Nothing runs while the state view is unbound.
        if (mLlAllPkWinState != null) {
            if (mRlAllPkWinOrLoss != null) {
                mRlAllPkWinOrLoss.setVisibility(View.VISIBLE);
            }
            mLlAllPkWinState.setVisibility(View.VISIBLE);
            if (mIvAllPkPjState != null) {
                mIvAllPkPjState.setVisibility(View.GONE);
            }
            if (state == 0) {
                mIvAllPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                mIvAllPkOtherWinState.setImageResource(R.mipmap.icon_liv_pk_loss);
            } else {
                mIvAllPkOtherWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                mIvAllPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_loss);
            }
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            mLlAllPkWinState.startAnimation(animation);
            getHandler().postDelayed(() -> {
                AlphaAnimation disappearAnimation = new AlphaAnimation(1.0f, 0.0f);
                disappearAnimation.setDuration(2500);
                if (mLlAllPkWinState != null) {
                    mLlAllPkWinState.startAnimation(disappearAnimation);
                }
                disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mLlAllPkWinState != null) {
                            mLlAllPkWinState.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }, 500);
        }
    }

    /**
     * 开始惩罚倒计时
     */
    private void startChengFaCountTime(long pkTime) {
        // Replaces any running punishment timer, checks the rival follow, and ticks as code 512.
        // On finish it ends PK 100 ms later. A time of zero or less finishes at once.
        if (mPkChengFaTimer != null) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }
        getHandler().sendEmptyMessage(498);
        mPkChengFaTimer = new CountDownTimer(pkTime, 1000) {
            @Override
            public void onTick(long l) {
                Message message = new Message();
                message.what = 512;//惩罚中
                message.obj = l;//毫秒
                getHandler().sendMessage(message);
            }

            @Override
            public void onFinish() {
                stopChengFaCountTimer();
                delayStopPK();
            }
        };
        mPkChengFaTimer.start();
    }

    final void delayStopPK() {
        // Ends PK after 100 ms, so a pending punishment tick can still post 512 before code 513
        // resets everything.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isPKing = false;
                getHandler().sendEmptyMessage(513);
            }
        }, 100);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudienceimpl != null && mObjBean != null) {
            mAudienceimpl.quitLiveRoom(mObjBean.getRecordId());
        }
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (txvAapSPullStream != null) {
            txvAapSPullStream.onDestroy();
        }
        if (mChatManager != null) {
            mChatManager.removeMessageListener();
        }
        if (mGlobalGroupCM != null) {
            mGlobalGroupCM.setGlobalMsgListener(null);
        }
        if (myselfHeadBitmap != null) {
            myselfHeadBitmap.recycle();
            myselfHeadBitmap = null;
        }
        if (otherHeadBitmap != null) {
            otherHeadBitmap.recycle();
            otherHeadBitmap = null;
        }
        guiZuList.clear();
        if(mBitmap != null){
            mBitmap.recycle();
            mBitmap = null;
        }
    }


    public void destroyOther() {
        try {
            // Removes every queued message and runnable from the handler, including the audience
            // polling and delayed PK steps, then stops playback and drops the adapters.
            getHandler().removeCallbacksAndMessages(null);
            if (mLivePlayer != null) {
                mLivePlayer.stopPlay(true);
            }
            if (txvAapSPullStream != null) {
                txvAapSPullStream.destroyDrawingCache();
                txvAapSPullStream.onDestroy();
            }
            msgAdapter = null;
            listAdapter = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void enterRoomAnim(ChatMesInfo msgInfo) {
        // Queues an entrance if the user qualifies, checked in order: own entrance URL, level at
        // or above carLevel, gift grade 5 or more, love team, level above animLevel. URL and
        // love-team entrances start before the first frame; the others wait for playVideoComplete.
        // Code 200 starts the queue only when idle.
        try {
            if (!cleanScreen) {
                if (msgInfo.getUser() == null) return;
                if (!TextUtils.isEmpty(msgInfo.getUser().getInitialSvgUrl())) {
                    guiZuList.add(msgInfo);
                    if (isGuiZu) {
                        isGuiZu = false;
                        getHandler().sendEmptyMessage(200);
                    }
                } else if (msgInfo.getUser().getUpgradeLevel() >= carLevel) {
                    guiZuList.add(msgInfo);
                    if (!playVideoComplete) {
                        return;
                    }
                    if (isGuiZu) {
                        isGuiZu = false;
                        getHandler().sendEmptyMessage(200);
                    }
                } else if (msgInfo.getUser().getGiftSenderGrade() >= 5) {
                    guiZuList.add(msgInfo);
                    if (!playVideoComplete) {
                        return;
                    }
                    if (isGuiZu) {
                        isGuiZu = false;
                        getHandler().sendEmptyMessage(200);
                    }
                } else if (msgInfo.getUser().getIsLoveTeam() == 1) {
                    guiZuList.add(msgInfo);
                    if (isGuiZu) {
                        isGuiZu = false;
                        getHandler().sendEmptyMessage(200);
                    }
                } else if (msgInfo.getUser().getUpgradeLevel() > animLevel) {
                    guiZuList.add(msgInfo);
                    if (!playVideoComplete) {  //需要判断视频状态
                        return;
                    }
                    if (isGuiZu) {
                        isGuiZu = false;
                        getHandler().sendEmptyMessage(200);
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    private void setGuiZu_() {
        // Plays the entrance for the queue head and removes it. Own URL first; else level at or
        // above carLevel gives userenter.svga; else level above animLevel gives plane.svga for a
        // high gift rank or the sliding banner; else love.svga or plane.svga.
        try {
            if (guiZuList.size() < 1) {
                return;
            }
            String svgUrl = guiZuList.get(0).getUser().getInitialSvgUrl();
            int brushTheMainLevel = LivingServer.getInstance().brushTheMainLevel(guiZuList.get(0).getUser().getGiftSenderGrade());
            int brushTheMainLevel1 = LivingServer.getInstance().brushTheMainLevel(guiZuList.get(0).getUser().getIsLoveTeam());
            int upgradeLevel = guiZuList.get(0).getUser().getUpgradeLevel();
            String nickname = guiZuList.get(0).getUser().getNickname();
            if(!TextUtils.isEmpty(svgUrl)){
                getHandler().sendEmptyMessage(85);
                if (guiZuList.size() > 0) {
                    guiZuList.remove(0);
                }
                showVipUserEnter(nickname, "进入了直播间", "", svgUrl);
            }else {
                if (upgradeLevel >= carLevel) {
                    getHandler().sendEmptyMessage(85);
                    if (guiZuList.size() > 0) {
                        guiZuList.remove(0);
                    }
                    showVipUserEnter(nickname, "进入了直播间", "userenter.svga", "");
                } else if (upgradeLevel > animLevel) {
                    if (brushTheMainLevel > planeLevel) {
                        getHandler().sendEmptyMessage(86);
                        if (guiZuList.size() > 0) {
                            guiZuList.remove(0);
                        }
                        showVipUserEnter(nickname, "进入了直播间", "plane.svga", "");
                    } else {
                        if (mLlAllGunDongAll != null) {
                            // The banner sits 383dp from the top during PK, keyboard height minus
                            // 240dp while the comment dialog shows, otherwise 40dp above the
                            // recorded chat block.
                            if (isPKing) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLlAllGunDongAll.getLayoutParams();
                                params.topMargin = LKScreenUtil.dp2px(383);
                                mLlAllGunDongAll.setLayoutParams(params);
                            } else if (mDialog != null && mDialog.isShowing()) {
                                if (mLlAllGunDongAll != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLlAllGunDongAll.getLayoutParams();
                                    params.topMargin = softInputHeight - LKScreenUtil.dp2px(200) - LKScreenUtil.dp2px(40);
                                    mLlAllGunDongAll.setLayoutParams(params);
                                }
                            } else {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLlAllGunDongAll.getLayoutParams();
                                params.topMargin = y - LKScreenUtil.dp2px(40);
                                mLlAllGunDongAll.setLayoutParams(params);
                            }
                            mLlAllGunDongAll.setVisibility(View.VISIBLE);
                            if (mTvAllGuiZuPersonNick != null){
                                mTvAllGuiZuPersonNick.setText(guiZuList.get(0).getUser().getNickname());
                            }

                            DisplayMetrics outMetrics = new DisplayMetrics();
                            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

                            final int mWidth = outMetrics.widthPixels;
                            if (brushTheMainLevel1 == 1) {
                                getHandler().sendEmptyMessage(85);
                                if (guiZuList.size() > 0) {
                                    guiZuList.remove(0);
                                }
                                showVipUserEnter(nickname, "进入了直播间", "love.svga", "");
                                mLlAllGunDongAll.setVisibility(View.GONE);
                            } else {
                                if (guiZuList.size() > 0) {
                                    guiZuList.remove(0);
                                }
                                // Background by level: 7 to 20 live_lanse, 21 to 30 live_huangse,
                                // 31 to 40 live_fense, 41 to 50 live_juse, anything else
                                // live_hongse. Example: level 10 with a low gift rank and no love
                                // rank 1 gets live_lanse.
                                if (upgradeLevel > 6 && upgradeLevel < 21) {
                                    mLlAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_lanse));
                                } else if (upgradeLevel > 20 && upgradeLevel < 31) {
                                    mLlAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_huangse));
                                } else if (upgradeLevel > 30 && upgradeLevel < 41) {
                                    mLlAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_fense));
                                } else if (upgradeLevel > 40 && upgradeLevel < 51) {
                                    mLlAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_juse));
                                } else {
                                    mLlAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_hongse));
                                }
                            }
                            if (mTvAllGuiZuLevel != null) {
                                mTvAllGuiZuLevel.setText("+" + upgradeLevel);
                            }

                            int dp2px = DensityUtils.dp2px(getContext(), 360);

                            // The banner slides in from 360dp over 2 s, waits 1 s, then leaves by
                            // one screen width in 0.5 s; at its end the next entrance (200) runs
                            // or the queue goes idle.
                            final TranslateAnimation translateAnimation0 = new TranslateAnimation(dp2px, 0, 0, 0);
                            final TranslateAnimation translateAnimation1 = new TranslateAnimation(0, -mWidth, 0, 0);
                            translateAnimation0.setDuration(2000);
                            translateAnimation1.setDuration(500);

                            translateAnimation0.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if (!cleanScreen) {
                                        mLlAllGunDongAll.setAnimation(translateAnimation1);
                                        translateAnimation1.setStartOffset(1000);
                                        translateAnimation1.startNow();
                                    } else {
                                        translateAnimation1.cancel();
                                        if (mLlAllGunDongAll != null) {
                                            mLlAllGunDongAll.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getHandler().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mLlAllGunDongAll != null) {
                                                        mLlAllGunDongAll.setVisibility(View.GONE);
                                                    }
                                                    if (!cleanScreen) {
                                                        if (guiZuList.size() > 0) {
                                                            getHandler().sendEmptyMessage(200);
                                                        } else {
                                                            isGuiZu = true;
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }).start();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            if (!cleanScreen) {
                                if (mLlAllGunDongAll != null) {
                                    mLlAllGunDongAll.setAnimation(translateAnimation0);
                                    translateAnimation0.startNow();
                                }
                            } else {
                                translateAnimation1.cancel();
                                if (mLlAllGunDongAll != null) {
                                    mLlAllGunDongAll.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    if (upgradeLevel < animLevel && brushTheMainLevel1 == 1) {
                        getHandler().sendEmptyMessage(85);
                        if (guiZuList.size() > 0) {
                            guiZuList.remove(0);
                        }
                        showVipUserEnter(nickname, "进入了直播间", "love.svga", "");
                    } else if (brushTheMainLevel > planeLevel) {
                        getHandler().sendEmptyMessage(86);
                        if (guiZuList.size() > 0) {
                            guiZuList.remove(0);
                        }
                        showVipUserEnter(nickname, "进入了直播间", "plane.svga", "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showVipUserEnter(final String name, final String desc, String svgaAssetName, final String svgaUrl) {
        // Loads from the URL when given, else from the named asset, and plays once with the name
        // in key zwt1 and the description in zwt2. Parse errors are ignored.
        try {
            SVGAParser svgaParser = new SVGAParser(APP.getContext());
            if (!TextUtils.isEmpty(svgaUrl)) {
                svgaParser.parse(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (mSvgAllVipUserEnter != null) {
                            mSvgAllVipUserEnter.setVisibility(View.VISIBLE);
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(20);
                            textPaint.setFakeBoldText(true);
                            textPaint.setARGB(0xFF, 0xFE, 0xFC, 0x5B);
                            textPaint.setShadowLayer(0f, 0f, 0f, Color.WHITE);
                            dynamicEntity.setDynamicText(name, textPaint, "zwt1");

                            TextPaint textPaint1 = new TextPaint();
                            textPaint1.setTextSize(20);
                            textPaint1.setFakeBoldText(true);
                            textPaint1.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
                            textPaint1.setShadowLayer(0f, 0f, 0f, Color.WHITE);
                            dynamicEntity.setDynamicText(desc, textPaint1, "zwt2");
                            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                            mSvgAllVipUserEnter.setImageDrawable(drawable);
                            mSvgAllVipUserEnter.setLoops(1);
                            mSvgAllVipUserEnter.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } else {
                svgaParser.parse(svgaAssetName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (mSvgAllVipUserEnter != null) {
                            mSvgAllVipUserEnter.setVisibility(View.VISIBLE);
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(20);
                            textPaint.setFakeBoldText(true);
                            textPaint.setARGB(0xFF, 0xFE, 0xFC, 0x5B);
                            textPaint.setShadowLayer(0f, 0f, 0f, Color.WHITE);
                            dynamicEntity.setDynamicText(name, textPaint, "zwt1");

                            TextPaint textPaint1 = new TextPaint();
                            textPaint1.setTextSize(20);
                            textPaint1.setFakeBoldText(true);
                            textPaint1.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
                            textPaint1.setShadowLayer(0f, 0f, 0f, Color.WHITE);
                            dynamicEntity.setDynamicText(desc, textPaint1, "zwt2");
                            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                            mSvgAllVipUserEnter.setImageDrawable(drawable);
                            mSvgAllVipUserEnter.setLoops(1);
                            mSvgAllVipUserEnter.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    设置banner
     */
    private void setBanner(List<LiveBannerInfo.DataBean> list) {
        // The indicator style is 1 for more than one image, else 0; the banner autoplays every
        // three seconds and clicks do nothing.
        imgs.clear();
        for (int i = 0; i < list.size(); i++) {
            imgs.add(list.get(i).getAdveIcon());
        }
        mBanner.setBannerStyle(imgs.size() > 1 ? 1 : 0);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(imgs);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                })
                .start();
    }

    private void countLgGift() {
        // Same request as getLoveGroupCount; it runs at start, after a balance gift and on each
        // shown gift message.
        new GetLgGiftCountImpl(new GetLgGiftCountCallback() {
            @Override
            public void getLgGiftCountSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");
                    String obj = jsonObject.optString("obj");
                    if ("200".equals(status)) {
                        tvLoveGroup.setText(obj);

                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getLgGiftCountFail(String msg) {

            }

            @Override
            public void complete() {

            }
        }).getLgGiftCount(mObjBean.getRecordId());
    }



    /*
    关注或取消关注主播
     */
    public void followAnchor() {

        // Follows when isAttention is 0 and unfollows for any other value, -1 included.
        isAttendZhubo = true;
        if (isAttention == 0) {
            followAttention();
        } else {
            cancelAttention();
        }

    }

    /*
    爱心团开通回调
     */
    @Override
    public void openSuccess(int gold) {
        // Both branches set tfOpeanGroup and broadcast a message with different text; gold 0 also
        // sets autoAttend and re-checks follow state.
        if (gold == 0) {
            tfOpeanGroup = 1;
            autoAttend = true;
            initOtherData();
            sendMsg(MsgType.ENUM_OPEN_RENEWAL.getValue(), AccountUtils.getUserNickName() + (APP.getContext().getString(R.string.str_la_zat_kt)), false, 0, false);
        } else {
            tfOpeanGroup = 1;
            sendMsg(MsgType.ENUM_OPEN_RENEWAL.getValue(), AccountUtils.getUserNickName() + (APP.getContext().getString(R.string.str_la_zat_xf)), false, 0, false);
        }
    }

  //请求首充信息
  private void getChargeStatus() {
    // Success, parse error, failure and completion all set requestSCSuccessFirst and try the entry
    // message, so the entry can go out even when this request fails. Case 2 also fetches gift
    // packs and opens the first-charge dialog when any exist.
    new GetChargeJoinInfoImpl(new GetChargeJoinInfoCallback() {
      @Override
      public void getChargeInfoSuccess(String result) {
        try {
          FirstStatusInfo firstChargeInfo = new Gson().fromJson(result, FirstStatusInfo.class);
          if (200 == firstChargeInfo.getStatus()) {
            FirstStatusInfo.ObjBean objBean = firstChargeInfo.getObj();
            //1有首充活动并首充成功2有首充活动首充失败3无首充活动
            switch (objBean.getIsRecharge()) {
              case 1:
                initialSvgUrl = objBean.getAndroidImgUrl();
                break;
              case 2:
                initialSvgUrl = "";
                //请求礼包
                new GetGiftPacketListImpl(new GetGiftPacketListCallball() {
                  @Override public void getGiftPacketListSuccess(String result) {
                    try{
                      GiftPackageInfo giftPackageInfo = new Gson().fromJson(result, GiftPackageInfo.class);
                      if(giftPackageInfo != null){
                        if(200 == giftPackageInfo.getStatus()){
                          if(giftPackageInfo.getObj() != null && giftPackageInfo.getObj().size() > 0){
                            giftPackage = giftPackageInfo.getObj();
                            showFirstCharge();
                          }
                        }else{
                          ToastUtils.showShort(giftPackageInfo.getMsg());
                        }
                      }
                    }catch (Exception e){
                      Log.e(TAG, " getGiftPacket "+e);
                    }
                  }

                  @Override public void getGiftPacketListFail(String result) {

                  }

                  @Override public void complete() {

                  }
                }).getGiftPacketList();
                break;
              case 3:
                initialSvgUrl = "";
                break;
            }
            requestSCSuccessFirst = true;
            userSendEnterMsg();
          }
        }catch (Exception e){
          requestSCSuccessFirst = true;
          userSendEnterMsg();
          e.printStackTrace();
        }

      }

      @Override public void getChargeInfoFail(String result) {
        requestSCSuccessFirst = true;
        userSendEnterMsg();
      }

      @Override public void complete() {
        requestSCSuccessFirst = true;
        userSendEnterMsg();
      }
    }).getChargeInfo();
  }

  /**
   * Shows the head of gunList: a broadcast for this room shows its text in the scrolling bar sized
   * by textWidthDesc; one for another room goes to code 111 as a link banner. The scroll runs
   * 550dp right to left in 15 s three times, then removes the head and posts 120 if more remain.
   */
  private void setRepeatViewAnmi(){
    try {
      if (mTvAllSysMsgDynamic == null)
        return;
      if (mLlAllGunDongMsg != null) {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mLlAllGunDongMsg.getLayoutParams();
        if (isPKing) {
          layoutParams.topMargin = LKScreenUtil.dp2px(70);
        } else {
          layoutParams.topMargin = LKScreenUtil.dp2px(120);
        }
        mLlAllGunDongMsg.setLayoutParams(layoutParams);
      }
      mTvAllSysMsgDynamic.setVisibility(View.VISIBLE);
      DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      if(gunList.size()>0) {


        ViewGroup.LayoutParams layoutParams = mTvAllSysMsgDynamic.getLayoutParams();
        if(BroadcastMsg.GLOBAL_GIFT.getValue().equals(gunList.get(0).getType())){
          Drawable drawable = getResources().getDrawable(R.mipmap.live_tongzhi);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          mTvAllSysMsgDynamic.setCompoundDrawables(drawable, null, null, null);
          if(mObjBean != null && mObjBean.getRecordId().equals(gunList.get(0).getContent().getLiveRecId())){
            if (mTvAllSysMsgDynamic != null) {
              layoutParams.width = LivingServer.getInstance().textWidthDesc(gunList.get(0).getContent().getConDesc());
              layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              mTvAllSysMsgDynamic.setLayoutParams(layoutParams);
              mTvAllSysMsgDynamic.setText(gunList.get(0).getContent().getConDesc());
            }
          }else{
            String text = gunList.get(0).getContent().getConDesc() +"    "+ APP.getContext().getString(R.string.str_nla_go_to_room);
            Message msg = new Message();
            msg.obj = text;
            msg.what = 111;
            getHandler().sendMessage(msg);
          }
        }else if(BroadcastMsg.RED_BAG_MSG.getValue().equals(gunList.get(0).getType())){
          Drawable drawable = getResources().getDrawable(R.mipmap.red_quanju);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          mTvAllSysMsgDynamic.setCompoundDrawables(drawable, null, null, null);
          if(mObjBean != null  &&  mObjBean.getRecordId().equals(gunList.get(0).getContent().getLiveRecId())){
            if (mTvAllSysMsgDynamic != null) {
              layoutParams.width = LivingServer.getInstance().textWidthDesc(gunList.get(0).getContent().getConDesc());
              layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              mTvAllSysMsgDynamic.setLayoutParams(layoutParams);
              mTvAllSysMsgDynamic.setText(gunList.get(0).getContent().getConDesc());
            }
          }else{
            String text = gunList.get(0).getContent().getConDesc() +"    "+ APP.getContext().getString(R.string.qqhb);
            Message msg = new Message();
            msg.obj = text;
            msg.what = 111;
            getHandler().sendMessage(msg);
          }
        }
      }
      int translate = DensityUtils.dp2px(getContext(), 550);
      TranslateAnimation animation = new TranslateAnimation(translate, -translate, 0f, 0f);
      animation.setDuration(15000);
      animation.setRepeatCount(2);
      animation.setRepeatMode(Animation.RESTART);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {

        }

        @Override public void onAnimationEnd(Animation animation) {
          if (mTvAllSysMsgDynamic != null) {
            mTvAllSysMsgDynamic.setVisibility(View.GONE);
          }
          if (gunList.size() > 0) {
            gunList.remove(0);
          }
          if(gunList.size() > 0){
            getHandler().sendEmptyMessage(120);
          }
        }

        @Override public void onAnimationRepeat(Animation animation) {

        }
      });
      mTvAllSysMsgDynamic.setAnimation(animation);
      animation.startNow();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Width by length: 400dp up to three characters, 10dp more per extra character, 500dp for 13 or
   * more. Example: 8 characters give 450dp.
   */
  private int textWidth(String text){
    if(TextUtils.isEmpty(text)){
      return LKScreenUtil.dp2px(400);
    }
    if(text.length() > 12){
      return LKScreenUtil.dp2px(500);
    }else if(text.length() > 11){
      return LKScreenUtil.dp2px(490);
    }else if (text.length() > 10) {
      return LKScreenUtil.dp2px(480);
    }else if (text.length() > 9) {
      return LKScreenUtil.dp2px(470);
    }else if (text.length() > 8) {
      return LKScreenUtil.dp2px(460);
    }else if (text.length() > 7) {
      return LKScreenUtil.dp2px(450);
    }else if (text.length() > 6) {
      return LKScreenUtil.dp2px(440);
    }else if (text.length() > 5) {
      return LKScreenUtil.dp2px(430);
    }else if (text.length() > 4) {
      return LKScreenUtil.dp2px(420);
    }else if (text.length() > 3) {
      return LKScreenUtil.dp2px(410);
    }else{
      return LKScreenUtil.dp2px(400);
    }
  }

  private void getPayTypeHttp() {
    // An empty map wrapped by RequestUtil forms the body; a 200 reply fills payObj and failures
    // toast.
    Map<String,Object> map = new HashMap<>();
    map = RequestUtil.getRequestData(map);
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    String FORMAT_TYPE = FireGsonUtil.mapToJson(map);
    RequestBody requestBody = RequestBody.create(JSON, FORMAT_TYPE);
    Observable observable = HttpManager.get()
            .localBaseUrl(Constant.baseUrlF)//设置请求的服务器网址
            .getApiService(LiveApiService.class)
            .getPayList(requestBody);
    HttpManager.get().subscriber(observable, new SimpleObserver<PayTypeBean>() {
      @Override public void onSuccess(PayTypeBean data) {
        if (data != null && "200".equals(data.getStatus())) {
          payObj = data.getObj();
        }
      }

      @Override public void onFailure(int error, String msg) {
        ToastUtils.showShort(msg);
      }
    });
  }
  /**
   * Builds the first-charge dialog at 90% of screen width and 70% of height, not cancelled by
   * outside taps. The first pack is preselected and its goods listed, and both lists scroll
   * neither way.
   */
  private void showFirstCharge(){
    mFcDialog = new Dialog(mContext, R.style.BottomDialog);
    View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_live_firstcharge, null);
    mFcDialog.setContentView(contentView);
    recyGiftPackage = (RecyclerView) contentView.findViewById(R.id.recyGiftPackage);
    recyGoodGift = (RecyclerView) contentView.findViewById(R.id.recyGoodGift);
    tvCharge = (TextView) contentView.findViewById(R.id.tvCharge);
    imgFinish = (ImageView) contentView.findViewById(R.id.imgFinish);
    recyGoodGift.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_white_r10_right));
    imgFinish.setOnClickListener(v -> mFcDialog.dismiss());
    // A tap clears notLxClick and orders; further taps are ignored until the order call reports
    // back or two seconds pass.
    tvCharge.setOnClickListener(v -> {
      if(notLxClick){
        notLxClick = false;
        generateOrder();
        getHandler().postDelayed(new Runnable() {
          @Override public void run() {
            notLxClick = true;

          }
        }, 2000);
      }
    });
    //初始化Dialog
    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
    layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.9);
    layoutParams.height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.7);
    contentView.setLayoutParams(layoutParams);
    //设置显示位置
    mFcDialog.getWindow().setGravity(Gravity.CENTER);
    //设置动画
    mFcDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    mFcDialog.setCanceledOnTouchOutside(false);    //点击外部不取消
    mFcDialog.show();

    mGiftPackgeList = new ArrayList<>();
    mGoodGiftList = new ArrayList<>();
    if(giftPackage != null && giftPackage.size() > 0){
      pageBean = giftPackage.get(0);
      pageBean.setSelect(true);
      mGiftPackgeList.addAll(giftPackage);
      mGoodGiftList.clear();
      mGoodGiftList.addAll(pageBean.getLiveGiftpackDetails());
    }
    //礼包列表
    mGiftPackageAdapter = new GiftPackgeAdapter(mActivity, mGiftPackgeList);
    mGiftPackageAdapter.setOnItemClickListener(this);
    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
      @Override public boolean canScrollHorizontally() {
        return false;
      }
    };
    recyGiftPackage.setLayoutManager(linearLayoutManager1);
    linearLayoutManager1.setAutoMeasureEnabled(true);
    recyGiftPackage.setAdapter(mGiftPackageAdapter);
    //商品列表
    mGoodGiftAdapter = new GoodGiftAdapter(mActivity, mGoodGiftList);
    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
      @Override public boolean canScrollHorizontally() {
        return false;
      }
    };
    recyGoodGift.setLayoutManager(linearLayoutManager2);
    linearLayoutManager2.setAutoMeasureEnabled(true);
    recyGoodGift.setAdapter(mGoodGiftAdapter);
  }
  /**
   * Marks only the clicked pack selected and swaps the goods list and background. Positions above
   * 2 change the flags but not the goods.
   */
  @Override public void onPackageItemClick(View view, List<GiftPackageInfo.ObjBean> data, int position) {
    for (int i = 0; i < data.size(); i++) {
      data.get(i).setSelect(i==position);
    }
    switch (position){
      case 0:
        recyGoodGift.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_shape_white_r10_right));
        mGoodGiftList.clear();
        pageBean = giftPackage.get(0);
        mGoodGiftList.addAll(pageBean.getLiveGiftpackDetails());
        break;
      case 1:
        recyGoodGift.setBackground(mActivity.getResources().getDrawable(R.mipmap.live_fc_bg_white));
        mGoodGiftList.clear();
        pageBean = giftPackage.get(1);
        mGoodGiftList.addAll(pageBean.getLiveGiftpackDetails());
        break;
      case 2:
        recyGoodGift.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_shape_white_r10_left));
        mGoodGiftList.clear();
        pageBean = giftPackage.get(2);
        mGoodGiftList.addAll(pageBean.getLiveGiftpackDetails());
        break;
    }
    mGiftPackageAdapter.notifyDataSetChanged();
    mGoodGiftAdapter.notifyDataSetChanged();
  }
  //生成订单请求支付
  private void generateOrder(){
    // On 200 stores the unit number under UNITNO for onResume and opens the pay dialog with the
    // total. Nothing is sent while pageBean is null.
    FcOrderImpl orderImpl = new FcOrderImpl(new FcOrderCallback() {
      @Override public void generateOrderSuccess(String result) {
        notLxClick = true;
        FcOrderInfo fcOrderInfo = new Gson().fromJson(result, FcOrderInfo.class);
        if(fcOrderInfo != null && 200 == fcOrderInfo.getStatus()){
          FcOrderInfo.ObjBean obj = fcOrderInfo.getObj();
          SPUtils.getInstance("account").put("UNITNO", obj.getUnitNo());
          showPayDialog(Double.valueOf(obj.getTotalAmount()), APP.getContext().getString(R.string.str_order_shops), obj.getUnitNo());
        }
      }

      @Override public void generateOrderFail(String result) {
        notLxClick = true;
      }

      @Override public void complete() {
        notLxClick = true;
      }
    });
    if(pageBean != null){
      orderImpl.orderInfo(pageBean.getId());
    }
  }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsTopay) {
            mIsTopay = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cxzfjg));
            String account = SPUtils.getInstance("account").getString("UNITNO");
            PayUtils.getOrderStatus(mActivity, account, new PayUtils.PaystateCallback() {
                @Override
                public void payState(String s) {
                    "200".equals(s);
                }

            });
        }

    }

    /**
     * Each switchable method row shows only when its payObj switch is 1. The agreement box starts
     * checked and paying needs it; every row and radio click checks one method and unchecks the
     * rest.
     */
    private void showPayDialog(Double amount, String name, String no) {
        mPayDialog = new Dialog(mActivity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_pay, null);
        mPayDialog.setContentView(contentView);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        TextView tv_price = contentView.findViewById(R.id.tv_price);
        ImageView img_cancle = contentView.findViewById(R.id.img_close);
        RadioButton btn_wechat_pay = contentView.findViewById(R.id.btn_wechat_pay);
        RadioButton btn_wechat_pay_xiao = contentView.findViewById(R.id.btn_wechat_pay_xiao);
        RadioButton btn_zfb_pay = contentView.findViewById(R.id.btn_zfb_pay);
        RadioButton btn_yun_pay = contentView.findViewById(R.id.btn_yun_pay);
        CheckBox checkbox = contentView.findViewById(R.id.checkbox);
        TextView tv_agment = contentView.findViewById(R.id.tv_agment);
        Button btn_pay = contentView.findViewById(R.id.btn_pay);
        RadioButton btn_zfb_pay_yl = contentView.findViewById(R.id.btn_zfb_pay_yl);
        RelativeLayout rl_zfb_pay = contentView.findViewById(R.id.rl_zfb_pay);
        View vw_zfb_pay = contentView.findViewById(R.id.vw_pay_zfb);
        RelativeLayout rl_zfb_pay_yl = contentView.findViewById(R.id.rl_zfb_pay_yl);
        View vw_zfb_pay_yl = contentView.findViewById(R.id.vw_zfb_pay_yl);
        RelativeLayout rl_ysf_pay = contentView.findViewById(R.id.rl_ysf_pay);
        View vw_ysf_pay = contentView.findViewById(R.id.vw_ysf_pay);
        RelativeLayout rl_wxPay = contentView.findViewById(R.id.rl_wxPay);
        View vw_wxPay = contentView.findViewById(R.id.vw_wxPay);
        RelativeLayout rl_wxPay_xiao = contentView.findViewById(R.id.rl_wxPay_xiao);

        if (payObj != null) {
            if (payObj.getUnionWechatPay() == 1) {
                rl_wxPay.setVisibility(View.VISIBLE);
                vw_wxPay.setVisibility(View.VISIBLE);
            } else {
                rl_wxPay.setVisibility(View.GONE);
                vw_wxPay.setVisibility(View.GONE);
            }
        } else {
            rl_wxPay.setVisibility(View.GONE);
            vw_wxPay.setVisibility(View.GONE);
        }
        if (payObj != null) {
            if (payObj.getAliPay() == 1) {
                rl_zfb_pay.setVisibility(View.VISIBLE);
                vw_zfb_pay.setVisibility(View.VISIBLE);
            } else {
                rl_zfb_pay.setVisibility(View.GONE);
                vw_zfb_pay.setVisibility(View.GONE);
            }
        } else {
            rl_zfb_pay.setVisibility(View.GONE);
            vw_zfb_pay.setVisibility(View.GONE);
        }


        if (payObj != null) {

            if (payObj.getUnionAliPay() == 1) {
                rl_zfb_pay_yl.setVisibility(View.VISIBLE);
                vw_zfb_pay_yl.setVisibility(View.VISIBLE);
            } else {
                rl_zfb_pay_yl.setVisibility(View.GONE);
                vw_zfb_pay_yl.setVisibility(View.GONE);
            }
        } else {
            rl_zfb_pay_yl.setVisibility(View.GONE);
            vw_zfb_pay_yl.setVisibility(View.GONE);
        }

        if (payObj != null) {
            if (payObj.getCloudPay() == 1) {
                rl_ysf_pay.setVisibility(View.VISIBLE);
                vw_ysf_pay.setVisibility(View.VISIBLE);
            } else {
                rl_ysf_pay.setVisibility(View.GONE);
                vw_ysf_pay.setVisibility(View.GONE);
            }
        } else {
            rl_ysf_pay.setVisibility(View.GONE);
            vw_ysf_pay.setVisibility(View.GONE);
        }

        checkbox.setChecked(true);
        tv_price.setText(APP.getContext().getString(R.string.str_all_money) + String.format(amount + ""));
        tv_name.setText(APP.getContext().getString(R.string.str_order_shops));
        mPayDialog.getWindow().setGravity(Gravity.CENTER);
        mPayDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        mPayDialog.setCanceledOnTouchOutside(true);
        mPayDialog.show();
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayDialog.dismiss();
            }
        });

        tv_agment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", Constant.PROTOCOL_PAY);
                mActivity.startActivity(intent);
            }
        });

        btn_pay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each checked method starts its own flow; both mini-program options use
                // getWeichatOrderInfo.
                if (checkbox.isChecked()) {
                    if (btn_wechat_pay.isChecked()) {
                        getWeichatOrderInfo(name, no, amount);

                    }
                    if (btn_wechat_pay_xiao.isChecked()) {
                        getWeichatOrderInfo(name, no, amount);
                    }
                    if (btn_zfb_pay.isChecked()) {
                        getAliOrderInfo(name, no, amount);
                    }
                    if (btn_yun_pay.isChecked()) {
                        getYunPayInfo(name, no, amount);
                    }
                    if (btn_zfb_pay_yl.isChecked()) {
                        getAliOrderInfoYinlian(name, no, amount);
                    }
                } else {
                    MyToast.show(mActivity, APP.getContext().getString(R.string.str_order_agree_xy));
                }

            }
        });


        rl_wxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(true);
                btn_wechat_pay_xiao.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });

        btn_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(true);
                btn_wechat_pay_xiao.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);


            }
        });

        rl_wxPay_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay_xiao.setChecked(true);
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });

        btn_wechat_pay_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay_xiao.setChecked(true);
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);

            }
        });


        rl_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);

            }
        });

        btn_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });


        rl_ysf_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });

        btn_yun_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });

        rl_zfb_pay_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(true);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });

        btn_zfb_pay_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(true);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });
    }


    public void getWeichatOrderInfo(String name, String unionno, double amount) {


        // With a non-empty app id it sets mIsTopay, closes the dialog and launches the
        // mini-program with order number, subject and amount in the path query.
        WXPayUtil.getAliOrderInfoYinlian(mActivity, new PayconfigCallback() {
            @Override
            public void returnId(String mAppId) {
                if (!TextUtils.isEmpty(mAppId)) {
                    mIsTopay = true;
                    if (mPayDialog != null) {
                        mPayDialog.dismiss();
                    }
                    String payInfo = "pages/huoqu/huoqu?unitNo=" + unionno + "&body=buy-goods&subject=" + APP.getContext().getString(R.string.str_order_hz_lm_buy) + "&totalAmount=" + amount;
                    WXPayUtil.launchMiniProgram(mActivity, mAppId, payInfo);
                }
            }
        });
    }


    /**
     * 云闪付支付
     */
    public void getYunPayInfo(final String title, String unitNo, double amount) {
        // Requests a transaction number for the pack; on 200 it closes the dialog, sets mIsTopay
        // and starts UPPayAssistEx with mode "00".
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("unitNo", unitNo);
        parmMap.put("body", "gift-pack");
        parmMap.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        parmMap.put("totalAmount", amount);
        Map<String, Object> map = RequestUtil.getRequestData(parmMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<YunPayInfo> observableData = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getYunPayInfo(body);
        SimpleObserver<YunPayInfo> simpleObserver = new SimpleObserver<YunPayInfo>() {
            @Override
            public void onSuccess(YunPayInfo yunPayInfo) {
                if ("200".equals(yunPayInfo.getStatus())) {
                    if (mPayDialog != null) {
                        mPayDialog.dismiss();
                    }
                    mIsTopay = true;
                    UPPayAssistEx.startPay(mActivity, null, null, yunPayInfo.getData().getAppPayRequest().getTn(), "00");
                } else {
                    ToastUtils.showShort("支付发起失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort("获取订单失败");
            }
        };
        HttpManager.get().subscriber(observableData, simpleObserver);
    }


    public void getAliOrderInfo(String title, String unitNo, double amount) {
        // Sends the pack order to the payment presenter; success() below receives the pay string
        // and passes it to aliPay.
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("unitNo", unitNo);
        parmMap.put("body", "gift-pack");
        parmMap.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        parmMap.put("totalAmount", amount);
        Map<String, Object> map = RequestUtil.getRequestData(parmMap);
        new PaymentPresentImpl(this).loadData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map)), mActivity);
    }


    /**
     * 支付宝（银联）支付
     */
    public void getAliOrderInfoYinlian(final String title, String unitNo, double amount) {
        // On 200 closes the dialog, hands the serialized request to PayUtils with "02" and sets
        // mIsTopay.
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("unitNo", unitNo);
        parmMap.put("body", "gift-pack");
        parmMap.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        parmMap.put("totalAmount", amount);
        Map<String, Object> map = RequestUtil.getRequestData(parmMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable<AliPayYinBean> observableData = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getAliPayYin(body);
        SimpleObserver<AliPayYinBean> simpleObserver = new SimpleObserver<AliPayYinBean>() {
            @Override
            public void onSuccess(AliPayYinBean aliPayYinBean) {
                try {
                    if ("200".equals(aliPayYinBean.getStatus())) {
                        if (mPayDialog != null) {
                            mPayDialog.dismiss();
                        }
                        PayUtils.payUtil(mActivity, new Gson().toJson(aliPayYinBean.getData().getAppPayRequest()).toString(), "02");
                        mIsTopay = true;

                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_order_fail));
            }
        };
        HttpManager.get().subscriber(observableData, simpleObserver);
    }

    void aliPay(final String s) {
        // payV2 blocks, so it runs on the io scheduler and the result is handled on the main
        // thread; only the success status closes the pay dialog.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                PayTask alipay = new PayTask(AudiencePullStreamFragment.this.mActivity);
                final String payInfo = s;
                Map<String, String> result = alipay.payV2(payInfo, true);
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> map) throws Exception {
                AliPayResult payResult = new AliPayResult(map);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    mPayDialog.dismiss();

                }

            }
        });
    }

    /**
     * 支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String info) {
        // Opens the result page with 1 for success, -1 for failure and -2 for cancel; any other
        // string opens it with -1.
        Intent intent = new Intent(mActivity, PayResultActivity.class);
        int payState = -1;
        if ("PAY_SUCCESS".equals(info)) {
            payState = 1;
        } else if ("PAY_FAIL".equals(info)) {
            payState = -1;
        } else if ("PAY_CANCEL".equals(info)) {
            payState = -2;
            ToastUtils.showShort("支付取消");
        }
        intent.putExtra("payType", payState);
        intent.putExtra("orderType", 0);
        mActivity.startActivity(intent);

    }


    @Override
    public void success(String result) {
        // Status 200 passes data to aliPay. A missing key throws JSONException, which is only
        // logged.
        try {
            JSONObject object = new JSONObject(result);
            String status = object.getString("status");
            String payInfo = object.getString("data");
            if ("200".equals(status)) {
                aliPay(payInfo);
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        // Layout inflated by the base class and bound in onCreateView.
        return R.layout.acitivity_audience_pull_stream;
    }

    @Override
    public void error(String info) {
    }

    @Override
    public void lianMai(int position, String userId, String headImage) {

    }

    @Override
    public void cancleKicOut(int position) {

    }

    @Override
    public void setManger(String userId, String admin) {

    }

    @Override
    public void cancelManger(String userId, String admin) {

    }

    @Override
    public void c2cMessage(ChatMesInfo msgBean) {

    }

    @Override
    public void onItemClickOperation(View view, int liveStatus) {

    }

    @Override
    public void lahei(UserInfo data) {

    }

    @Override
    public void mangerList(ArrayList<RoomAdminBean.ObjBean> list) {

    }
}
