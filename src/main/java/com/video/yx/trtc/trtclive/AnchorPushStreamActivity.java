/*
 * Runs the anchor side of a live broadcast. Before going live it gathers room settings and calls
 * the server on start. It then joins the room and global IM groups and pushes camera frames
 * through TRTC. While live it shows chat, gifts, VIP entrances and global banners, and runs
 * cross-room PK. Timers, worker threads, HTTP callbacks and IM listeners mostly post integer
 * codes, which onHandleMsg turns into view and state changes on the main thread. PK moves through
 * codes 501, 505–508, 509–511, 512 and 513, with 503 restoring the solo layout, while isPKing and
 * the message, gift and VIP queues are shared across these paths.
 */
package com.video.yx.trtc.trtclive;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMConversation;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.activity.shoping.FireShopingDialog;
import com.video.yx.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.module.TypeStateObj;
import com.video.yx.newlive.weight.AlphaListView;
import com.video.yx.newlive.weight.AlphaRecyclerView;
import com.video.yx.newlive.weight.AwesomeProgressBar;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.PKLeftGiftView;
import com.video.yx.newlive.weight.PKRightGiftView;
import com.video.yx.newlive.weight.PopWindowAllRoomView;
import com.video.yx.newlive.weight.PopWindowPayRoomView;
import com.video.yx.newlive.weight.PopWindowPsdRoomView;
import com.video.yx.newlive.weight.PopWindowStateTypeView;
import com.video.yx.newlive.weight.XCDanmuView;
import com.video.yx.trtc.adapter.LiveMsgNewAdapter;
import com.video.yx.trtc.adapter.LivingTrtcUserAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.CreateLiveRoomInfo;
import com.video.yx.trtc.bean.GloabMsgInfo;
import com.video.yx.trtc.bean.RedBoxsList;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.customCapture.TestRenderVideoFrame;
import com.video.yx.trtc.customCapture.TestSendCustomCameraData;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.OpenOptionsDialog;
import com.video.yx.trtc.dialog.TRTCLiveGiftRecordDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.dialog.TRTCLiveOperationChooseDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKBattleDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKDashangDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKExitConfirmDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKExitWaitingDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKInviteConfirmDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKQuanMinDuiZhanDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKWaitingDialog;
import com.video.yx.trtc.impl.AudienceListHttpImpl;
import com.video.yx.trtc.impl.PKGetRewardTopHttpImpl;
import com.video.yx.trtc.impl.PKGetTotalFireNumHttpImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.view.LiveCloseDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.common.utils.FileUtil;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.constant.GlobalAPPData;
import com.video.yx.hotpower.activity.HotPowerActivity;
import com.video.yx.listener.UpLoadFailCallBack;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.view.dialog.AppSettingsDialog;
import com.video.yx.mine.view.dialog.ChooseImageDialog;
import com.video.yx.newlive.dialog.LiveHintDialog;
import com.video.yx.newlive.dialog.RecordHintDialog;
import com.video.yx.newlive.inner.PreKey;
import com.video.yx.newlive.module.AddHandouBean;
import com.video.yx.newlive.module.InviteFriendObj;
import com.video.yx.newlive.module.PKTopThreeObj;
import com.video.yx.newlive.module.PersonOperationObj;
import com.video.yx.newlive.server.LivingServer;
import com.video.yx.newlive.util.FileUploadUtils;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.util.LKImageUtil;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.KeyboardVisibleEvent;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.activity.LiveBangActivity;
import com.video.yx.trtc.activity.TRTCLiveEndActivity;
import com.video.yx.trtc.bean.LiveClassifyAllInfo;
import com.video.yx.trtc.bean.PKCheckStatusInfo;
import com.video.yx.trtc.bean.PKInfoObj;
import com.video.yx.trtc.bean.PKMessage;
import com.video.yx.trtc.bean.RoomAdminBean;
import com.video.yx.trtc.bean.StartLiveSuccessInfo;
import com.video.yx.trtc.bean.TRTCPkRequestParamObj;
import com.video.yx.trtc.callback.AddHandoutHttpCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.GetDanMuSendMoneyCallback;
import com.video.yx.trtc.callback.GetLgGiftCountCallback;
import com.video.yx.trtc.callback.GetPKInfoCallback;
import com.video.yx.trtc.callback.GetRivalNoCallback;
import com.video.yx.trtc.callback.JinYanOrTiChuOperationHttpCallback;
import com.video.yx.trtc.callback.LiveClassifyHttpCallback;
import com.video.yx.trtc.callback.LiveLuZhiEndCallback;
import com.video.yx.trtc.callback.LiveLuZhiStartCallback;
import com.video.yx.trtc.callback.PKCheckLiveRoomStatusHttpCallback;
import com.video.yx.trtc.callback.PKGetRewardTopHttpCallback;
import com.video.yx.trtc.callback.PKGetSysTemCurrentTimeCallback;
import com.video.yx.trtc.callback.PKGetTotalFireNumCallback;
import com.video.yx.trtc.callback.StartLiveHttpCallback;
import com.video.yx.trtc.callback.StopLiveHttpCallback;
import com.video.yx.trtc.dialog.LivePushHongBaoDialog;
import com.video.yx.trtc.dialog.LivePushchoujiangDialog;
import com.video.yx.trtc.dialog.LiveQiangHongBaoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.MatchRankDialog;
import com.video.yx.trtc.dialog.RoomAdminListDialog;
import com.video.yx.trtc.dialog.TRTCJinYanLaHeiOperationDialog;
import com.video.yx.trtc.dialog.TRTCRecordFinishDialog;
import com.video.yx.trtc.dialog.TRTCRecordStartDialog;
import com.video.yx.trtc.dialog.XiaoshiBangDialog;
import com.video.yx.trtc.emnu.BroadcastMsg;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.AddHandoutImpl;
import com.video.yx.trtc.impl.GetDanMuSendMoneyImpl;
import com.video.yx.trtc.impl.GetLgGiftCountImpl;
import com.video.yx.trtc.impl.GetPKTimeObjHttpImpl;
import com.video.yx.trtc.impl.GetRivalUserNoImpl;
import com.video.yx.trtc.impl.JinYanOrTiChuOperationImpl;
import com.video.yx.trtc.impl.LiveClassifyHttpImpl;
import com.video.yx.trtc.impl.LiveLuZhiEndImpl;
import com.video.yx.trtc.impl.LiveLuZhiStartImpl;
import com.video.yx.trtc.impl.PKCheckLiveRoomStatusHttpImpl;
import com.video.yx.trtc.impl.PKGetSystemCurrentTimeHttpImpl;
import com.video.yx.trtc.impl.RedPacketExistHttpImpl;
import com.video.yx.trtc.impl.RefreshFriendListImpl;
import com.video.yx.trtc.impl.StartLiveHttpImpl;
import com.video.yx.trtc.impl.StartPKImpl;
import com.video.yx.trtc.impl.StopLiveHttpImpl;
import com.video.yx.trtc.impl.StopPKImpl;
import com.video.yx.trtc.server.AnchorPushServer;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DensityUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.view.ShareHuiKanDialog;
import com.video.yx.view.ShareLiveingDialog;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is the single listener for the close dialog, the audience dialog, PK operations,
 * chat and global group messages, comment sending, live operations, message dialog clicks and red
 * packet checks. Each of those callbacks runs here and may read or change the fields below.
 * <p>
 * 主播推流页面
 * <p>
 * Anchor's push-stream screen. It holds the setup choices made before going live (live type, room
 * type, price, password, category, cover) and the controls used while live (PK, gifts, messages,
 * sharing). It implements the dialog and chat callback interfaces so those components can call
 * back into it.
 * <p>
 * Anchor-side live room screen. Almost every state change, including PK start and end, penalty,
 * layout moves and message-list refresh, is sent as a message code and handled in onHandleMsg, so
 * the order of sendEmptyMessage calls decides the order of effects.
 * <p>
 * Anchor-side live room screen. It handles PK invites and early-stop requests sent as C2C
 * messages, shows group chat, and runs the PK timers. Every timer and thread only posts message
 * codes to the handler, so view changes happen there.
 * <p>
 * Anchor-side live screen. It receives PK messages, the input-box callback and the choices from
 * the interaction and operation menus, and drives the TRTC push, PK panel, recording and share
 * dialogs from them.
 * <p>
 * 用户推流界面
 * 页面管理类
 * <p>
 * Anchor screen that pushes the live stream through TRTC and runs cross-room PK with a rival
 * anchor.
 * <p>
 * This activity is itself the callback target for the close, person and message dialogs, comment
 * sending, PK operations, both chat managers and the red-packet check, so all of them call back
 * into this one instance.
 */
public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack, LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback, CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {
    /**
     * Request code for the camera capture. onActivityResult and the photo dialog use the literal
     * 5000 rather than this constant, so the two must change together.
     */
    private static final int CAMERA_REQUEST_CODE = 5000;
    /**
     * Request code for the crop step. The camera and gallery branches pass the literal 5003, and
     * onActivityResult switches on that literal, so both must change with this value.
     */
    private static final int CROP_PIC_REQUEST_CODE = 5003;
    /**
     * Request code for picking from the gallery. It is used as the literal 5001 in the photo
     * dialog and in onActivityResult.
     */
    private static final int PHOTO_REQUEST_CODE = 5001;
    /**
     * Local camera view. initView starts the SDK preview in it and startCustomLocalPreview adds a
     * TextureView for the custom renderer. Case 501 shrinks it to half the screen width for PK,
     * and case 503 restores match_parent.
     */
    @BindView(R.id.tvv_anl_preview)
    TXCloudVideoView tvvAnlPreview;//主播预览
    //绑定礼物标题布局
    @BindView(R.id.rl_anl_giftAll)
    RelativeLayout rlAnlGiftAll;
    //绑定礼物标题上的名字
    @BindView(R.id.tv_anl_giverName)
    TextView mTvAllGiverName;
    //绑定礼物描述
    @BindView(R.id.tv_anl_giftDesc)
    TextView mTvAllGiftDesc;
    //绑定礼物图标
    @BindView(R.id.iv_anl_giftPic)
    ImageView ivAnlGiftPic;
    //绑定礼物数量
    @BindView(R.id.tv_anl_giftNum)
    TextView tvAnlGiftNum;
    /**
     * Camera and back controls of the setup screen. They are hidden once the server confirms the
     * live has started.
     */
    @BindView(R.id.rl_anl_cameraAndBack)
    RelativeLayout rlAnlCameraAndBack;
    /**
     * Room description typed before going live. The start button trims it into roomDescribe, and
     * getIntentData prefills it from the previous session with the cursor at the end.
     */
    @BindView(R.id.et_ani_desc)
    EditText etAniDesc;
    /**
     * Switch-camera button on the setup screen. The finish and clean-screen handlers make it
     * visible again when they restore the setup panel.
     */
    @BindView(R.id.iv_anl_camera)
    ImageView ivAnlCamera;
    /**
     * Case 12 and case 13 update this label, and switching to a voice live sets a fixed text in
     * it.
     */
    @BindView(R.id.tv_ani_liveType)
    TextView tvAniLiveType;//直播类型
    /**
     * Opens the category popup anchored on ivAnlType. For voice lives (liveRoomType 2) the click
     * returns without showing anything.
     */
    @BindView(R.id.ll_anl_type)
    LinearLayout llAnlType;
    /**
     * Back arrow. During an active PK it asks the rival to end the match through a C2C request
     * instead of leaving.
     */
    @BindView(R.id.iv_anl_zbBack)
    ImageView ivAnlZbBack;
    /**
     * Start button. Its handler validates the choices and calls startLive, and only the start
     * reply switches the screen into live mode.
     */
    @BindView(R.id.ll_anl_start)
    LinearLayout llAnlStart;
    @BindView(R.id.ll_anl_videoView)
    LinearLayout llAnlVideoView;
    //绑定新消息布局
    @BindView(R.id.ll_anl_newMsg)
    LinearLayout llAnlNewMsg;
    //绑定新消息内容
    @BindView(R.id.tv_anl_newMsg)
    TextView tvAnlNewMsg;
    //绑定消息列表
    @BindView(R.id.ll_anl_recyclerView)
    AlphaRecyclerView llAnlRecyclerView;
    /**
     * Container of the comment list. Its first laid-out position is saved into x and y, and cases
     * 50, 51 and 52 replace its layout params to move it with the keyboard or resize it for PK.
     */
    @BindView(R.id.rl_anl_recycleAll)
    RelativeLayout rlAnlRecycleAll;
    @BindView(R.id.lv_anl_listView)
    AlphaListView lvAnlListView;//评论列表
    //绑定心跳布局
    @BindView(R.id.rl_anl_totalXin)
    RelativeLayout rlAnlTotalXin;
    /**
     * Live-mode overlay, made visible by the start reply once liveRecordId is known.
     */
    @BindView(R.id.rl_anl_zhiBoAll)
    RelativeLayout rlAnlZhiBoAll;
    /**
     * Setup panel. The finish buttons use its visibility to tell the setup stage (visible) from
     * the cleared-screen state (gone).
     */
    @BindView(R.id.rl_anl_top)
    RelativeLayout rlAnlTop;
    @BindView(R.id.rl_anl_headAndDesc)
    RelativeLayout rlAnlHeadAndDesc;
    @BindView(R.id.ll_anl_infos)
    LinearLayout llAnlInfos;
    //绑定主播名字
    @BindView(R.id.tv_anl_zhName)
    CustomBoldTextView tvAnlZhName;
    //绑定主播ID
    @BindView(R.id.tv_anl_roomNo)
    CustomBoldTextView tvAnlRoomNo;
    /**
     * Shows likeNum, which is set from the start reply and raised by one for each like message.
     */
    @BindView(R.id.tv_anl_likeNum)
    CustomBoldTextView tvAnlLikeNum;
    @BindView(R.id.ll_anl_huoDou)
    LinearLayout llAnlHuoDou;
    /**
     * Shows the fire total kept in price, as a label followed by the number.
     */
    @BindView(R.id.tv_anl_huoDou)
    CustomBoldTextView tvAnlHuoDou;
    //绑定第一个人的布局
    @BindView(R.id.rl_anl_firstOne)
    RelativeLayout rlAnlFirstOne;
    /**
     * Audience count. Counts above 10000 are shown divided by 10000 with one decimal and a unit
     * suffix.
     */
    @BindView(R.id.tv_anl_more)
    CustomBoldTextView tvAnlMore;
    //绑定主播头像
    @BindView(R.id.civ_anl_head)
    CircleImageView civAnlHead;
    /**
     * Finish button of the setup panel. It shares its handler with ivAnlFinishTwo and is hidden
     * after going live.
     */
    @BindView(R.id.iv_anl_finish)
    ImageView ivAnlFinish;
    //绑定切换摄像头
    @BindView(R.id.iv_anl_surface)
    ImageView ivAnlSurface;
    //绑定打开选择布局
    @BindView(R.id.iv_anl_operation)
    ImageView ivAnlOperation;
    //绑定直播间内礼物按钮
    @BindView(R.id.iv_anl_gift)
    ImageView ivAnlGift;
    @BindView(R.id.ll_anl_giftInfo)
    LinearLayout llAnlGiftInfo;
    //选择开播类型
    @BindView(R.id.tv_anl_voiceLive)
    TextView tvAnlVoiceLive;
    //音频直播类型下划线
    @BindView(R.id.vw_anl_lineVoice)
    View vwAnlLineVoice;
    /**
     * Video-live tab, index 0 of liveTypeText, matching liveRoomType 0.
     */
    @BindView(R.id.tv_anl_videoLive)
    TextView tvAnlVideoLive;
    //视频直播类型下划线
    @BindView(R.id.vw_anl_lineVideo)
    View vwAnlLineVideo;
    /**
     * Education-live tab, index 1 of liveTypeText, matching liveRoomType 1.
     */
    @BindView(R.id.tv_anl_educationLive)
    TextView tvAnlEducationLive;
    //教育类型下划线
    @BindView(R.id.vw_anl_lineEducation)
    View vwAnlLineEducation;
    //绑定点击清屏布局
    @BindView(R.id.rl_anl_clickClean)
    RelativeLayout rlAnlClickClean;
    /**
     * Second finish button, handled in the same case as ivAnlFinish and hidden once live.
     */
    @BindView(R.id.iv_anl_finishTwo)
    ImageView ivAnlFinishTwo;
    @BindView(R.id.ll_anl_roomAll)
    LinearLayout llAnlRoomAll;
    /**
     * Normal-room option. Its icon ivAnlNormal is index 0 of liveTypeImageView, matching
     * chooseRoomType 0.
     */
    @BindView(R.id.ll_anl_normalRoom)
    LinearLayout llAnlNormalRoom;
    @BindView(R.id.iv_anl_normal)
    ImageView ivAnlNormal;
    /**
     * Paid-room option. ivAnlPay is index 1 of liveTypeImageView, and its selected state is passed
     * to the start validation.
     */
    @BindView(R.id.ll_anl_payRoom)
    LinearLayout llAnlPayRoom;
    @BindView(R.id.iv_anl_pay)
    ImageView ivAnlPay;
    //绑定PK等待布局
    @BindView(R.id.rl_anl_pk_all)
    RelativeLayout rlAnlPkAll;
    //绑定PK布局
    @BindView(R.id.ll_anl_pkWinState)
    LinearLayout llAnlPkWinState;
    /**
     * Password-room option; ivAnlPsd is index 2 of liveTypeImageView. Pay and password can both be
     * selected at once, and that combination opens the combined popup.
     */
    @BindView(R.id.ll_anl_psdRoom)
    LinearLayout llAnlPsdRoom;
    @BindView(R.id.iv_anl_psd)
    ImageView ivAnlPsd;
    @BindView(R.id.tv_anl_psd)
    TextView tvAnlPsd;
    //绑定建设者
    @BindView(R.id.tv_anl_guiZuPersonNick)
    TextView tvAnlGuiZuPersonNick;
    //绑定建设者等级
    @BindView(R.id.tv_anl_guiZuLevel)
    CustomBoldTextView tvAnlGuiZuLevel;
    //绑定滚动动画
    @BindView(R.id.ll_anl_gdAnim)
    LinearLayout llAnlGdAnim;
    //绑定PK停止前布局
    @BindView(R.id.rl_anl_pkTimeAll)
    RelativeLayout rlAnlPkTimeAll;
    //绑定PK布局里的前缀
    @BindView(R.id.tv_anl_pk_countDown)
    CustomBoldTextView tvAnlPkCountDown;
    //绑定PK布局里的倒计时
    @BindView(R.id.tv_anl_daoJiShi)
    TextView tvAnlDaoJiShi;
    //绑定位置
    @BindView(R.id.tv_anl_location)
    TextView tvAnlLocation;
    //绑定礼物标题布局
    @BindView(R.id.rl_anl_giftOne)
    RelativeLayout rlAnlGiftOne;
    //绑定礼物标题头像
    @BindView(R.id.civ_anl_giverHead)
    CircleImageView civAnlGiverHead;
    //绑定礼物图片
    @BindView(R.id.civ_anl_giftFirst)
    CircleImageView civAnlGiftFirst;
    //绑定滚动消息头像主播
    @BindView(R.id.civ_anl_firstOne)
    CircleImageView civAnlFirstOne;
    //绑定滚动消息
    @BindView(R.id.tv_anl_sysMsgDynamic)
    TextView tvAnlSysMsgDynamic;
    //绑定滚动消息动画
    @BindView(R.id.ll_anl_gunDongMsg)
    RelativeLayout llAnlGunDongMsg;
    //绑定全部滚动消息
    @BindView(R.id.rl_anl_gunDongAll)
    RelativeLayout rlAnlGunDongAll;
    /**
     * Love-group gift count text. It is replaced with the server's obj string each time
     * getCountLgGift succeeds.
     */
    @BindView(R.id.rl_anl_tvLoveGroup)
    CustomBoldTextView rlAnlTvLoveGroup;
    //绑定弹幕view
    @BindView(R.id.xcv_anl_danMuView)
    XCDanmuView xcvAnlDanMuView;
    /**
     * PK entry button. It is hidden for education lives, and otherwise shown only when the
     * audience reply has tfPkShow equal to 1.
     */
    @BindView(R.id.iv_anl_pk)
    ImageView ivAnlPk_;
    /**
     * Placeholder over the rival's view. It is hidden one second after the rival's remote view is
     * started.
     */
    @BindView(R.id.iv_anl_pkWaiting)
    ImageView ivAnlPkWaiting;
    //绑定礼物画面
    @BindView(R.id.ll_anl_giftThree)
    LinearLayout llAnlGiftThree;
    /**
     * Rival anchor's remote video during cross-room PK, started from onConnectOtherRoom or
     * onUserVideoAvailable.
     */
    @BindView(R.id.tvv_anl_pk_otherFace)
    TXCloudVideoView tvvAnlPkOtherFace;
    /**
     * Plays the one-shot PK start animation; its finish callback hides it.
     */
    @BindView(R.id.svg_anl_startPkAnim)
    SVGAImageView svgAnlStartPkAnim;
    /**
     * Plays VIP entrance animations. Its finish callback starts the next queued entrance or sets
     * isGuiZu back to true.
     */
    @BindView(R.id.svg_anl_vipUserEnter)
    SVGAImageView svgAnlVipUserEnter;
    //绑定PK布局
    @BindView(R.id.rl_anl_pkWinOrLoss)
    RelativeLayout rlAnlPkWinOrLoss;
    /**
     * Shows the 3, 2, 1 start countdown images chosen by pkStartNum in case 505, and is hidden
     * again in case 506.
     */
    @BindView(R.id.iv_anl_pkZbTime)
    ImageView ivAnlPkZbTime;
    /**
     * Match countdown block, made visible when the match timer starts.
     */
    @BindView(R.id.rl_anl_pk_djs)
    RelativeLayout rlAnlPkDjs;
    /**
     * Plays gift SVGA animations. When one finishes, the callback drops the head of mGiftList and
     * shows the next gift or marks the display idle.
     */
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    @BindView(R.id.pk_anl_progressView)
    AwesomeProgressBar pkAnlProgressView;//进度条
    /**
     * Own-side top gift senders. Clicking opens the reward dialog for rivalAnchorInfo.ownPkId.
     */
    @BindView(R.id.pk_anl_leftGift)
    PKLeftGiftView pkAnlLeftGift;
    /**
     * Rival-side top gift senders. Clicking opens the reward dialog for rivalAnchorInfo.liveRecId.
     */
    @BindView(R.id.pk_anl_rightGift)
    PKRightGiftView pkAnlRightGift;
    //绑定PK布局里的平局图标
    @BindView(R.id.iv_anl_pk_pjState)
    ImageView ivAnlPkPjState;
    /**
     * Own-side result icon, set by setWinState.
     */
    @BindView(R.id.iv_anl_pk_mySelfWinState)
    ImageView ivAnlPkMySelfWinState;
    /**
     * Rival-side result icon, set by setWinState.
     */
    @BindView(R.id.iv_anl_pk_otherWinState)
    ImageView ivAnlPkOtherWinState;
    //绑定红包
    @BindView(R.id.hognbaoimg)
    TextView hongbaoimg;
    /**
     * Goods link button, shown only when the start reply has whereisGoods equal to "1".
     */
    @BindView(R.id.iv_anl_goodsLink)
    ImageView ivAnlGoodsLink;
    /**
     * Ranking button, shown only for education lives.
     */
    @BindView(R.id.iv_anl_eduPhb)
    ImageView ivAnlEduPhb;
    /**
     * Share button. Education lives share a course link dialog, and other lives share the live
     * room.
     */
    @BindView(R.id.iv_anl_share)
    ImageView ivAnlShare;
    //绑定消息按钮
    @BindView(R.id.iv_anl_msg)
    ImageView ivAnlMsg;
    /**
     * Arrow next to the category text. It anchors the category popup and is made invisible for
     * voice lives.
     */
    @BindView(R.id.iv_anl_type)
    ImageView ivAnlType;
    //录屏布局显示
    //绑定视屏录制计时
    @BindView(R.id.ct_anl_luZhiTime)
    Chronometer ctAnlLuZhiTime;
    //绑定录屏布局
    @BindView(R.id.ll_anl_lz)
    LinearLayout llAnlLz;
    //绑定计时器
    @BindView(R.id.ct_anl_timer)
    Chronometer ctAnlTimer;
    /**
     * Video categories parsed from the classification reply. They are rebuilt on each reply and
     * used both as popup items and for the default title.
     */
    private ArrayList<TypeStateObj> stateList = new ArrayList<>();
    /**
     * Education categories parsed from the same reply; the first one becomes the default education
     * kind and title.
     */
    private ArrayList<TypeStateObj> keChengList = new ArrayList<>();
    /**
     * Footer text view of the comment list that shows entry, follow and like notices.
     * startUserEnter later hides or shows it depending on whether msgList is empty.
     */
    private TextView tvAllEnterRoom;
    /**
     * Adapter over msgList. Every change to msgList needs a notifyDataSetChanged on the main
     * thread before it appears.
     */
    private LiveMsgNewAdapter msgAdapter;
    /**
     * msgList and otherList are package-private, unlike most fields here, so other classes in this
     * package can reach them directly.
     * Messages currently shown in the comment list; case 70 trims it from the front once it grows
     * past a cap.
     * msgList feeds the chat adapter. otherList holds messages that arrive while a full list is
     * scrolled away from the bottom.
     */
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();
    ArrayList<ChatMesInfo> otherList = new ArrayList<>();
    /**
     * Horizontal avatar row adapter over audienceList. Item clicks open the person dialog for that
     * position.
     */
    private LivingTrtcUserAdapter listAdapter;
    /**
     * Audience avatars, cleared and refilled from each audience-list reply. A position is valid
     * only until the next refresh.
     */
    private List<AudienceListInfo.ObjBean.ListBean> audienceList = new ArrayList<>();
    /**
     * Set from the start reply. Before that it is null, so dialogs created before going live
     * receive null.
     */
    private String liveRoomId;//房间ID
    /**
     * Cloud mix layout built when a rival's video becomes available. quitRoomPk_ clears the mixing
     * by passing null to the SDK.
     */
    private TRTCCloudDef.TRTCTranscodingConfig mConfig;
    /**
     * Shared encoder settings. initView, enterRoom and onEnterRoom apply them, and the orientation
     * toggle edits them in place and reapplies them, since edits take effect only through
     * setVideoEncoderParam.
     */
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    /**
     * Previous session data from the LAST_LIVE_DATA intent extra. It may be null, so every reader
     * checks both it and getObj().
     */
    private CreateLiveRoomInfo createLiveRoomInfo;
    /**
     * Shared SDK instance obtained in initView; calls made before initView would find null.
     */
    private TRTCCloud mTRTCCloud;
    private int liveRoomType = 0; //2是语音，1教育，0视频
    /**
     * The click handlers store 0, 1 or 2 here and use it to index liveTypeImageView, which has
     * three entries. The value is also sent to startLive as text.
     */
    private int chooseRoomType = 0; //0OK  1 付费房   2 密码房  3 付费密码房
    /**
     * Starts as the string "-1" rather than null, so it can be compared with equals() without a
     * null check; compare it with equals(), not ==.
     * Stays "-1" until a category is chosen. The normal-room case sets it from the first stateList
     * entry.
     * Stays "-1" until the classification response sets it to the first live type's id.
     */
    private String liveKindId = "-1";//当前选择的课程分类Id
    /**
     * Education kind, taken from the first education category or set by case 13. The education
     * start path passes it as the kind.
     */
    private String educationKindId; //云教育分区类型
    /**
     * Room price as a whole number. Case 10 parses it from popup text, falling back to 0. The
     * start handler and live-type switches reset it to 0 when the pay option does not apply.
     */
    private int huoDouNum = 0;
    /**
     * Starts null, so any code reading the password must allow for null as well as for an empty
     * string.
     * The password, meaningful only for a password room. It is null when unused.
     */
    private String inputPsdStr = null;//房间密码
    /**
     * Close confirmation dialog. A new one is built each time back is pressed after going live,
     * with this activity as its callback, so exit runs here.
     */
    private LiveCloseDialog closeDialog;
    /**
     * Built once on first open with the liveRoomType current at that moment; later type changes do
     * not reach the existing dialog.
     */
    private TRTCLiveOperationChooseDialog operationDialog;
    /**
     * Education message dialog. It is created on first use by the message button or by
     * msgDialogShow, and addMessage forwards new messages to it.
     */
    private TRTCLiveMsgDialog msgDialog;
    /**
     * Guards onBackPressed, which asks before closing only when this is true, and exit, which
     * calls stopLive only when this is true.
     */
    private boolean isCreateRoomSuccess = false;//创建房间是否成功
    /**
     * The countdown thread in startAnima loops while this is true, and case 0 also clears it.
     */
    private boolean isStart = true;//是否开启计时

    /**
     * Number shown by the start countdown in case 1; it starts at 6.
     * With the start value 6, the ticks leave index at 5, 4, 3, 2, 1 and 0 and each sends message
     * 1, six in all. The seventh tick takes it to -1 and sends message 0 once, about seven seconds
     * after start.
     */
    private int index = 6;//记录倒计时进行到几了
    /**
     * Like count shown in tvAnlLikeNum. It is passed to the close dialog, to stopLive and to the
     * end screen.
     */
    private int likeNum;

    /**
     * Custom camera source, created on a later main-thread turn after initView. changeCamera and
     * stop are guarded against null because clicks may come before it exists.
     */
    private TestSendCustomCameraData mCustomCameraCapture;
    /**
     * External renderer for the custom capture; it draws into a TextureView added to
     * tvvAnlPreview.
     */
    private TestRenderVideoFrame mCustomRender;
    /**
     * Comment input dialog fragment, created once and reused. showInputMsgDialog removes an
     * already-added copy before showing it again.
     */
    private CommentDailog mDialog;
    /**
     * Latest audience count from the audience reply; it is passed as text to the hot-power screen.
     */
    private int count;
    //弹窗布局的位置
    private int x;
    private int y;
    /**
     * Keyboard height from the last visible KeyboardVisibleEvent. Case 50 and the VIP banner
     * subtract fixed dp values from it.
     */
    private int softInputHeight;
    /**
     * Live record id from the start reply. Most server calls and dialogs take it, and before going
     * live it is null.
     */
    private String liveRecordId;
    /**
     * Operation 6 toggles this flag. True selects portrait encoding and false selects landscape,
     * and its value is passed to the operation dialog.
     */
    private boolean isShuPingLuZhu = true;//默认横平录制为false
    /**
     * Top audience entry from the audience reply. When it is non-null the first-one avatar is
     * shown, and clicking it opens the ranking screen.
     */
    private AudienceListInfo.ObjBean.ListBean liveRoomAudienceDTO;//进入房间信息
    /**
     * Only one instance is shown at a time, because each opener returns early while it is showing.
     */
    private LivePersonInfoDialog dialog;//底部操作列表

    /**
         * 教育版逻辑
         */
    private boolean isEducation = false;//当前主播是否为云教育主播
    /**
     * Set true when recording starts, and false when ending succeeds or starting fails. While it
     * is true, back asks for confirmation before closing.
     */
    private boolean isERCRecording = false;//默认不是医教直播录制
    private boolean setBeautyState = false;//默认关闭美颜
    private int creamDirection = 0;//前置摄像头

    /**
     * User id and name from case 106, kept for the cancel-manager message.
     */
    private String tiid;
    private String tiname;
    /**
     * Video category title. getIntentData sets it to an empty string, which still lets the
     * classification reply fill in the first category.
     */
    private String roomTypeTitle;//房间类型的名称
    /**
     * Cover URL from the previous session or the last upload. upLoadPic adds Constant.IMGURL in
     * front when the returned path lacks it.
     */
    private String roomPicUrl;
    /**
     * Trimmed description from the start click. It is reused as the description in the education
     * share data.
     */
    private String roomDescribe;
    /**
     * Fire total shown in tvAnlHuoDou. The start reply and the anchor count set it, each gift
     * message adds its basic price, and getLiveTotalFire only raises it.
     */
    private double price = 0.00;
    /**
     * Education category title. It is taken from the first education category and shown when
     * switching to education live.
     */
    private String roomTypeEducationTitle;//云教育分区标题
    /**
     * Multi-packet dialog. It is created once, the first time two or three packets are listed, and
     * reused with fresh lists afterwards.
     */
    private OpenOptionsDialog openOptionsDialog;
    private RxPermissions mPermissions;
    /**
     * Becomes true after a successful start reply; im_pk_start messages are ignored until then.
     */
    private boolean startLiveSuccess = false;//是否成功打开直播间
    /**
     * Room group conversation, set only after applyJoinGroup succeeds. sendMsg passes it to the
     * chat manager, so messages sent before the join completes pass null.
     */
    private TIMConversation mGroupConversation;//直播群聊
    /**
     * Room group id from the start reply. groupMessage shows only messages whose group id equals
     * it.
     */
    private String mGroupId;
    private ChatManager mChatManager;
    /**
     * Gift display queue. The head is the gift on screen and is removed when its animation or
     * flower timer ends.
     */
    private List<ChatMesInfo> mGiftList = new ArrayList<>();//礼物最大数量集合

    /**
     * Lets the layout listener capture x and y only on the first layout pass.
     */
    private boolean isFirstLayout = true;
    private String tiName;
    private String tiId;
    /**
     * Created once on the first tap of the audience count and reused afterwards.
     */
    private LivePersonDialog liveListDialog;//观众弹窗
    /**
     * A CountDownTimer keeps ticking after the activity finishes unless cancel() is called, and
     * its callbacks would then update views of a finished screen. The same holds for
     * mPkChengFaTimer and pkExitCountDownTimer, so onDestroy cancels all three, and ends the
     * start countdown (startPkTimeAnim) that would start mPkCountDownTimer.
     */
    private CountDownTimer mPkCountDownTimer;//pk倒计时
    /**
     * True when no gift is on display. A gift message starts showGiftViews only then; otherwise
     * the gift waits in mGiftList.
     */
    private boolean isClose = true;
    /**
     * Set by onScroll: true when the last child's bottom meets the list's bottom edge. addMessage
     * uses it to decide whether a full list drops old items and appends.
     */
    private boolean isBootom = true;
    /**
     * True while the reader is scrolled away from the newest message. Case 70 then keeps the
     * position and shows the unseen-count badge.
     */
    private boolean msgScore = false;
    /**
     * Flower combo count, shown as xN in tvAnlGiftNum. showGiftViews resets it to 1 when the
     * sender or gift changes.
     */
    private int flowerCount = 1;
    /**
     * This amount is held as text with two decimals, "10.00", so it must be parsed before any
     * arithmetic or numeric comparison.
     * The price string handed to the education message dialog.
     * Price string passed to the barrage input dialog.
     * Used as the danmaku price until getDanMuMoney replaces it with the server value.
     */
    private String danMuMoney = "10.00";
    /**
     * Starts as an empty string rather than null, so string calls on it are allowed before any
     * user is clicked.
     * Sender of the previous gift, compared to decide whether flowers continue a combo.
     */
    private String fauserId = "";//点击用户的ID
    /**
     * Audience HTTP helper created by startLiveInitData. It is null before going live, which case
     * 333 and the manager cases check.
     */
    private AudienceListHttpImpl audienceListHttp;
    /**
     * Replaced on each im_pk_start or PK info reply. Case 508 returns early while it is null.
     */
    private AnchorInfo rivalAnchorInfo;//其他主播的状态
    /**
     * Holds the invited anchor's display data for the invite, reject and timeout dialogs.
     */
    private AnchorInfo waitChorIno;//等待主播的状态
    /**
     * sendPKC2CMsg sets it once an invite is delivered, and a ten-second timer clears it if no
     * answer has come.
     */
    private boolean isWaiting = false;//是否在匹配对手

    /**
     * Loop flag of startPkTimeAnim. The loop clears it when the count reaches zero, and onDestroy
     * clears it to stop the thread.
     */
    private boolean pkAnimStart = true;//pk动画是否开始
    /**
     * Reset to 4 on each im_pk_start, before the countdown thread starts.
     */
    private int pkStartNum = 4;//pk开始倒计时
    /**
     * Case 51 moves the list back only when this is true. Case 513 and case 503 set it so the
     * restore runs after PK.
     */
    private boolean isZhixing = false;//消息列表是否已随输入框上移
    /**
     * Rival room number, used to build the cross-room connect parameter.
     */
    private String rivalRoomNo;//对方的直播间号
    /**
     * Target user attached to message types 6, 18 and 19 in sendMsg. The mute-cancel, kick and
     * manager callbacks set it before sending.
     */
    private String rivalOperaUserId;
    /**
     * Case 504 fills it from ownPKDetails and im_pk_result from getOwnFire. It is compared with
     * pkRightFireNum to pick the result.
     */
    private int pkGiftNum = 0;//记录对方礼物的数量
    /**
     * Filled from rivalPKDetails in case 504 or from getRivalFire in im_pk_result.
     */
    private int pkRightFireNum = 0;//pk对手的火豆数量
    /**
     * The sixty-second timer in pkExitTx holds it false after the rival rejects an early-stop
     * request.
     */
    private boolean isContinueExitClick = true;//是否允许连续点击发起退出
    /**
     * 1 means a cross-room stream is being pulled; case 508 only notifies the server in that state
     * and then resets it to -1.
     * Stays -1 until an im_pk_start message sets it; only the value 1 opens a cross-room
     * connection.
     * Stays -1 until the PK timing reply sets it.
     */
    private int connectOtherRoom = -1;//当前是否在跨房连麦拉流
    /**
     * Match length in milliseconds for startPKCountTime. im_pk_start sets it from pkTime times
     * 1000 and then subtracts the time already elapsed.
     */
    private long pkCountTimer;//倒计时Time
    private CountDownTimer mPkChengFaTimer;//惩罚计时
    /**
     * Passed as milliseconds to the penalty timer; case 513 resets it to 1000.
     */
    private long chenFaCountTimer;//惩罚计时Time
    /**
     * Red packets of this live, refilled on each GetHongbaonum success and sorted by
     * calculateTime.
     */
    private List<RedBoxsList.ObjBean> redlist = new ArrayList<>();
    /**
     * Messages added to otherList while scrolled away. Case 70 shows it as the badge text and caps
     * the display at 99+.
     */
    private int countMsg = 0;
    /**
     * With lastGiftName and fauserId, this tracks the previous gift so that repeated flowers from
     * one sender grow flowerCount.
     */
    private boolean isSendOtherGift = false;
    private String lastGiftName = "";
    /**
     * Gift id of the gift most recently started from an idle display. The 8-second hide in
     * showGiftViews runs only when the shown gift still matches it.
     */
    private String currentGiftId;
    private CountDownTimer pkExitCountDownTimer;//强制跨房退出的倒计时
    private FireShopingDialog fireShopingDialog1;
    /**
     * True after this anchor asks the rival to end early; case 513 clears it.
     */
    private boolean senderEndPk = false;
    /**
     * Thresholds used by enterRoomAnim and setGuiZu_. An upgrade level above animLevel or at least
     * carLevel, and a mapped grade above planeLevel, choose among the entrance animations.
     */
    private int animLevel = 7;
    private int carLevel = 60;
    private int planeLevel = 4;
    /**
     * Queue of users whose entrance gets an animation. The head is the one playing, and case 200
     * shows it.
     */
    private List<ChatMesInfo> guiZuList = new ArrayList<>();
    /**
     * Upgrade level from the start reply, as text. getUserBean parses it when numeric and uses 0
     * otherwise.
     */
    private String mUpgradeLevel;
    /**
     * Circular copy of the anchor's avatar for the PK start animation. It is null until Glide
     * delivers it, and the animation then leaves out the image.
     */
    private Bitmap myselfHeadBitmap = null;
    /**
     * Circular rival avatar loaded on im_pk_start. Case 513 and case 503 recycle it and set it to
     * null.
     */
    private Bitmap otherHeadBitmap = null;
    /**
     * Queue of global banner messages. The head is the one scrolling, and it is removed when its
     * animation ends.
     */
    private List<GloabMsgInfo> gunList = new ArrayList<>();
    /**
     * Set when the user leaves through Home or recents; nothing in this class resets it.
     */
    private boolean isHome = false;
    /**
     * Recommended goods, cleared and refilled from each goods reply before the shop dialog opens.
     */
    private List<GoodsList.ObjBean> list = new ArrayList<>();

    //付费房 密码房 付费密码房
    private PopWindowAllRoomView popAllRoomView;
    private PopWindowPayRoomView popPayRoomView;
    private PopWindowPsdRoomView popPsdRoomView;
    private PopWindowStateTypeView popWindowStateTypeView;
    /**
     * Shared by received invites, own invites and the invite timeout. removeAllDialog drops it
     * when PK begins.
     */
    private TRTCPKInviteConfirmDialog pkInviteConfirmDialog;//PK邀请确认框
    /**
     * Gift record dialog, created in startLiveInitData; the gift button does nothing while it is
     * null.
     */
    private TRTCLiveGiftRecordDialog liveGiftRecordDialog;
    /**
     * Unlike startLiveSuccess and isCreateRoomSuccess, which start false, this flag starts true,
     * so code testing it sees success before any stop has run.
     * Stays true until the first call to startLiveEndActivity and is never set back. This guard
     * makes the end screen open only once, even though stopLive calls startLiveEndActivity from
     * its success, fail and complete callbacks.
     */
    private boolean stopLiveSuccess = true;

    /**
     * Created on the first 514 or 504 message and reused for every later poll.
     */
    private PKGetRewardTopHttpImpl pkGetRewardTopHttp;
    private PKGetTotalFireNumHttpImpl pkGetTotalFireNumHttp;

    /**
     * Parallel arrays ordered video, education, voice and normal, pay, password, so liveRoomType
     * and chooseRoomType index them directly. Changing the order breaks both highlights.
     */
    private TextView[] liveTypeText;
    private View[] liveTypeLine;
    private ImageView[] liveTypeImageView;
    /**
     * Tracks the mirror state toggled by operation 4. It starts true, so the first toggle turns
     * mirroring off.
     */
    private boolean isMirror = true;

    /**
     * Set by the 10 s fallback in case 508 so that it sends 513 at most once; case 513 clears it
     * again.
     * Set false on each PK start and true only once a normal im_pk_result has been taken.
     */
    private boolean isReceiverServerStopPKMessage = false;//是否收到服务器分发的结束PK消息
    /**
     * Singleton managers and IM conversations. The managers get this activity as listener in
     * initView and are detached in onDestroy.
     */
    private GlobalGroupChatManager mGlobalGroupCM;
    private TIMConversation mC2cConversation;
    private TIMConversation mGlobalConversation;

    /**
     * True when no VIP entrance is playing. enterRoomAnim sends 200 only when it switches this
     * from true to false, so only one chain works through the queue.
     */
    private boolean isGuiZu = true;
    /**
     * PK dialogs are created on first need. Several are set back to null after closing so that the
     * next use builds a fresh instance.
     */
    private TRTCPKExitWaitingDialog pkExitWaitingDialog;//pk等待结束框
    /**
     * Set when PK starts and cleared on every exit path. Many handlers check it together with
     * rlAnlPkAll's visibility.
     */
    private boolean isPKing;//判断是否在PK之中
    private TRTCPKBattleDialog pkBattleDialog;//应战还是拒绝
    private TRTCPKDashangDialog pkDashangDialog;
    private TRTCPKQuanMinDuiZhanDialog pkQuanMinDuiZhanDialog;
    private TRTCPKWaitingDialog pkWaitingDialog;
    private TRTCPKExitConfirmDialog pkExitConfirmDialog;//pk强制结束框

    /**
     * Sets up TRTC before the page fills in: encoder settings, a local preview fed by custom
     * capture, local audio and room entry. It then loads page data and HTTP data, and registers
     * the chat listeners and the message list.
     */
    @Override
    protected void initView() {
        // Shows the system bars and keeps the screen awake for the whole broadcast.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().addFlags(WindowManager.LayoutParams.
                FLAG_KEEP_SCREEN_ON);

        mPermissions = new RxPermissions(this);
        // Encoder values are stored in encParam so onEnterRoom and the recording-orientation
        // toggle can reapply the same object.
        encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 108;
        encParam.videoFps = 15;
        encParam.videoBitrate = 1800;
        encParam.videoResolutionMode = 1;

        // sharedInstance returns one SDK object for the app, so the listener and room state set
        // here are global to it.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        //关闭重力感应
        mTRTCCloud.setGSensorMode(0);
        mTRTCCloud.setVideoEncoderParam(encParam);

        // Custom capture is enabled before the preview starts, so frames come from
        // TestSendCustomCameraData rather than from the SDK's own camera.
        mTRTCCloud.enableCustomVideoCapture(true);
        // 摄像头预览
        mTRTCCloud.setLocalViewFillMode(0);
        mTRTCCloud.startLocalPreview(true, tvvAnlPreview);

        mTRTCCloud.startLocalAudio();
        // Enters the TRTC room as anchor at once, before the server-side live record exists.
        enterRoom();
        // Posting moves capture setup to a later main-thread turn, after initView has returned.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                initCustomCapture();
            }
        });


        getIntentData();

        initOtherView();
        initOtherHttp();

        // Both managers are singletons. Registering this activity as their listener routes chat
        // and global messages here until onDestroy clears them.
        mChatManager = ChatManager.getInstance();
        mGlobalGroupCM = GlobalGroupChatManager.getInstance();
        mChatManager.setMesssageListener(this);
        mGlobalGroupCM.setGlobalMsgListener(this);

        // The adapter wraps msgList directly, so list edits made elsewhere show after
        // notifyDataSetChanged.
        msgAdapter = new LiveMsgNewAdapter(this, msgList);
        lvAnlListView.setAdapter(msgAdapter);

        lvAnlListView.setVerticalFadingEdgeEnabled(true);
        // The fading edge softens the list's top and bottom over 130 px.
        lvAnlListView.setFadingEdgeLength(130);

        // The footer is added as not selectable and sits after the adapter's rows, so item
        // positions in the click listener match msgList indices.
        View view = View.inflate(mContext, R.layout.fragment_msg_footer, null);
        tvAllEnterRoom = (TextView) view.findViewById(R.id.tv_all_enter_room);
        lvAnlListView.addFooterView(view, null, false);

        // Loads the anchor's own avatar into a circular bitmap for the PK start animation; until
        // it arrives, myselfHeadBitmap stays null.
        try {
            Glide.with(APP.getContext()).load(AccountUtils.getUserPhoto1()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    Bitmap rawBitmap = LKImageUtil.drawable2Bitmap(resource);
                    myselfHeadBitmap = LKImageUtil.createCircleBitmap(rawBitmap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the header from the account (name, avatar, city) and the price label. It then restores
     * the description and cover from the previous session when that session has a description.
     */
    private void getIntentData() {
        if (tvAnlZhName != null) {
            tvAnlZhName.setText(AccountUtils.getUserNickName());
        }
        if (civAnlHead != null) {
            GlideUtil.setImgUrl(this, AccountUtils.getUserPhoto1(), civAnlHead);
        }

        if (tvAnlLocation != null) {
            tvAnlLocation.setText(Constant.cityName);
        }
        if (tvAnlHuoDou != null) {
            // Formats price with ##0.0, so the starting value 0.00 prints as 0.0.
            tvAnlHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.0").format(new Double(price)));
        }

        // LAST_LIVE_DATA is optional, and the cast yields null when the extra is absent.
        createLiveRoomInfo = (CreateLiveRoomInfo) getIntent().getSerializableExtra("LAST_LIVE_DATA");
        if (createLiveRoomInfo != null && createLiveRoomInfo.getObj() != null) {
            if (!TextUtils.isEmpty(createLiveRoomInfo.getObj().getRoomDescribe())) {
                // An empty title, unlike a set one, still lets the classification reply install
                // the first category's title.
                roomTypeTitle = "";
                tvAniLiveType.setText(roomTypeTitle);
                if (!TextUtils.isEmpty(createLiveRoomInfo.getObj().getRoomDescribe())) {
                    etAniDesc.setText(createLiveRoomInfo.getObj().getRoomDescribe());
                    // Places the cursor after the restored text.
                    etAniDesc.setSelection(createLiveRoomInfo.getObj().getRoomDescribe().length());
                }
                roomPicUrl = createLiveRoomInfo.getObj().getRoomPicUrl();
                GlideUtil.setImgUrl(AnchorPushStreamActivity.this, roomPicUrl, ivAnlSurface);
            }
        }
    }


    /**
     * Builds the index-aligned view arrays and highlights the default live and room types. It also
     * creates the choice popups and wires the audience avatar row to the person dialog.
     */
    private void initOtherView() {

        liveTypeText = new TextView[]{tvAnlVideoLive, tvAnlEducationLive, tvAnlVoiceLive};
        liveTypeLine = new View[]{vwAnlLineVideo, vwAnlLineEducation, vwAnlLineVoice};
        liveTypeImageView = new ImageView[]{ivAnlNormal, ivAnlPay, ivAnlPsd};
        AnchorPushServer.getInstance().chooseLiveType(liveRoomType, liveTypeText, liveTypeLine);
        AnchorPushServer.getInstance().chooseRoomLeiXinType(chooseRoomType, liveTypeImageView);
        // The popups get the handler together with the current price and password, which at this
        // point are 0 and null.
        popWindowStateTypeView = new PopWindowStateTypeView(this, getHandler());
        popPayRoomView = new PopWindowPayRoomView(this, getHandler(), huoDouNum);
        popPsdRoomView = new PopWindowPsdRoomView(this, getHandler(), inputPsdStr);
        popAllRoomView = new PopWindowAllRoomView(this, getHandler(), huoDouNum, inputPsdStr);

        listAdapter = new LivingTrtcUserAdapter(audienceList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        llAnlRecyclerView.setLayoutManager(layoutManager);
        llAnlRecyclerView.setAdapter(listAdapter);
        // Opens a person dialog for the tapped audience member unless one is already showing.
        // Exceptions, for example from a stale position, are caught and printed.
        listAdapter.setOnItemClickListener((view, position) -> {
            try {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        return;
                    }
                }
                dialog = new LivePersonInfoDialog(AnchorPushStreamActivity.this, Constant.LIVE_PULL, audienceList.get(position).getId(), liveRoomId,
                        liveRecordId, audienceList.get(position).getNickname(), false, 0);
                dialog.setHandler(getHandler(),AccountUtils.getUerId());
                dialog.setCallBack(AnchorPushStreamActivity.this::callta);
                dialog.setClick(AnchorPushStreamActivity.this);
                dialog.setZhubo(true);
                dialog.setCallLianMai(AnchorPushStreamActivity.this);
                dialog.showDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Loads the category lists and the barrage price; neither result gates the start button.
     */
    private void initOtherHttp() {
        getLiveClassHttp();
        getDanMuMoney();
    }


    /**
     * Joins TRTC as anchor in the live scene. The user number is the numeric room id, and the
     * stream id is built from the user id and user number.
     */
    private void enterRoom() {
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = 0; // TRTC SDKAppID placeholder
        trtcParams.userId = AccountUtils.getUerId();
        // Integer.parseInt throws NumberFormatException when the user number is not a plain int,
        // and nothing in enterRoom catches it.
        trtcParams.roomId = Integer.parseInt(AccountUtils.getUserNo());
        trtcParams.userSig = AccountUtils.getUserImSig();
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
        // With user id "u1" and user number "1001", the stream id is liveapp_u1_1001.
        trtcParams.streamId = "liveapp_" + AccountUtils.getUerId() + "_" + AccountUtils.getUserNo();
        mTRTCCloud.setVideoEncoderParam(encParam);
        mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }


    /**
     * Moves the comment list with the soft keyboard through codes 50 and 51. Education lives
     * ignore keyboard events, and during PK a shown keyboard is ignored so the PK layout stays
     * put.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyboardVisibleEvent event) {
        if (isEducation) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.isVisible) {

            if (isPKing) {
                return;
            }
            softInputHeight = event.height;
            getHandler().sendEmptyMessage(50);

        } else {

            // When the keyboard hides, the input dialog is closed as well, then code 51 puts the
            // list back.
            if (mDialog != null) {
                this.mDialog.dismiss();
            }
            getHandler().sendEmptyMessage(51);
        }
    }


    /**
     * Attaches the SDK listener, the SVGA finish callbacks, and the list's click, layout and
     * scroll listeners.
     */
    @Override
    protected void initListener() {
        mTRTCCloud.setListener(new TRTCCloudListenerImplInterface());

        setdonghuaonclick();

        if(lvAnlListView != null){
            try {
                // Only type-7 messages with a user id open a dialog. The third argument to
                // showPersonInfoDialog is true for other users and false for the anchor's own
                // messages.
                lvAnlListView.setOnItemClickListener((parent, view, position, id) -> {
                    if (msgList.get(position).getUser() != null) {
                        if (!TextUtils.isEmpty(msgList.get(position).getUser().getUserId())) {
                            if (msgList.get(position).getLiveMsgType() == 7) {
                                if (!TextUtils.equals(msgList.get(position).getUser().getUserId(), AccountUtils.getUerId())) {
                                    showPersonInfoDialog(msgList.get(position).getUser().getUserId(), msgList.get(position).getUser().getNickname(), true, false,0);
                                } else {
                                    showPersonInfoDialog(msgList.get(position).getUser().getUserId(), msgList.get(position).getUser().getNickname(), false, false,0);
                                }
                            }
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if(rlAnlRecycleAll != null){
            try {
                // Captures the container's position once, on the first layout, as the resting spot
                // that case 51 restores.
                rlAnlRecycleAll.addOnLayoutChangeListener((view, i, i1, i2, i3, i4, i5, i6, i7) -> {
                    if (isFirstLayout) {
                        x = (int) rlAnlRecycleAll.getX();
                        y = (int) rlAnlRecycleAll.getY();
                        isFirstLayout = false;
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if(lvAnlListView != null){
            // Tracks whether the reader is at the newest message. Stopping at the bottom clears
            // msgScore, while a touch scroll or stopping elsewhere sets it. Each of these also
            // hides the new-message badge and resets countMsg.
            lvAnlListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case SCROLL_STATE_IDLE:
                            // 空闲状态
                            if (isListViewReachBottomEdge(view)) {
                                //滚动到底的状态
                                if (llAnlNewMsg != null) {
                                    countMsg = 0;
                                    llAnlNewMsg.setVisibility(View.GONE);
                                }
                                msgScore = false;
                            } else {
                                //不是滚动到底的状态
                                if (llAnlNewMsg != null) {
                                    countMsg = 0;
                                    llAnlNewMsg.setVisibility(View.GONE);
                                }
                                msgScore = true;
                            }
                            break;
                        case SCROLL_STATE_TOUCH_SCROLL:
                            // 触摸后滚动
                            if (llAnlNewMsg != null) {
                                countMsg = 0;
                                llAnlNewMsg.setVisibility(View.GONE);
                            }
                            msgScore = true;
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                    //判断最后一项是否贴住列表底部
                    if (firstVisibleItem + visibleItemCount == totalItemCount) {
                        // When the adapter's last row is visible, isBootom is true only if the
                        // last child's bottom equals the list height exactly.
                        View lastVisibleItemView = lvAnlListView.getChildAt(lvAnlListView.getChildCount() - 1);
                        if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == lvAnlListView.getHeight()) {
                            isBootom = true;
                        } else {
                            isBootom = false;
                        }
                    }
                }
            });
        }

    }

    /**
     * Returns true when the last adapter position, footer included, is visible and its child's
     * bottom fits within the list height. Any exception yields false.
     */
    private boolean isListViewReachBottomEdge(final AbsListView view) {
        boolean result = false;
        try {
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                final View bottomChildView = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
                result = (view.getHeight() >= bottomChildView.getBottom());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Shows the red-packet button when the server reports one or more packets for this live, and
     * hides it for zero or less.
     */
    @Override
    public void redPacketExistNum(int num) {
        if (num > 0) {
            if (hongbaoimg != null) {
                hongbaoimg.setVisibility(View.VISIBLE);
            }
        } else {
            if (hongbaoimg != null) {
                hongbaoimg.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Fetches this live's red packets, stamps each with its open time and sorts them earliest
     * first. It then picks a UI by count: none hides the button, one opens the grab dialog, and
     * two or three open the options dialog.
     */
    public void GetHongbaonum(){
        Observable observableTemp = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class).getRpSendListByLiveRecordId(RequestUtil.getHeaders(), liveRecordId);
        HttpManager.get().subscriber(observableTemp, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                try {
                    Gson gson = new Gson();
                    RedBoxsList redpacketSuccessList = null;
                    // redlist is cleared before parsing, so a malformed reply leaves it empty.
                    redlist.clear();
                    redpacketSuccessList = gson.fromJson(data, RedBoxsList.class);
                    if(redpacketSuccessList.getStatus()==200){
                        redlist.addAll(redpacketSuccessList.getObj());
                        // creation time plus the delay, which is given in minutes
                        for (int i=0;i<redlist.size();i++){
                            // For createDatetime 1,000,000 and delayTime 2, calculateTime becomes
                            // 1,000,000 + 2 × 60 × 1000 = 1,120,000.
                            redlist.get(i).setCalculateTime(redlist.get(i).getCreateDatetime()+redlist.get(i).getDelayTime()*60*1000);
                        }

                        // Sorts ascending by calculateTime, so the packet that opens earliest
                        // comes first.
                        Collections.sort(redlist, new Comparator<RedBoxsList.ObjBean>() {

                            @Override
                            public int compare(RedBoxsList.ObjBean lhs, RedBoxsList.ObjBean rhs) {
                                return (int) (lhs.getCalculateTime() - rhs.getCalculateTime());
                            }
                        });
                        // Counts above three match no case, so the button state is left as it was
                        // and no dialog opens.
                        switch (redlist.size()){
                            case 0:
                                if(hongbaoimg!=null){
                                    hongbaoimg.setVisibility(View.GONE);
                                }
                                break;
                            case 1:
                                if(hongbaoimg!=null){
                                    hongbaoimg.setVisibility(View.VISIBLE);
                                }
                                // A getIfGrab of 0 opens the grab dialog; any other value only
                                // shows the once-only toast.
                                if(redpacketSuccessList.getObj().get(0).getIfGrab()==0){
                                    new LiveQiangHongBaoDialog(AnchorPushStreamActivity.this, redlist, new LiveQiangHongBaoDialog.onClickQiangbao() {
                                        @Override
                                        public void finish() {
                                            // After a grab, the existence check refreshes the
                                            // button and the group is told that a packet was
                                            // taken.
                                            new RedPacketExistHttpImpl(AnchorPushStreamActivity.this).redPacketExistHttp(liveRecordId);
                                            sendMsg(MsgType.ENUM_RED_MSG.getValue(),"抢了一个红包！",false,0);
                                        }
                                    }).showDialog();
                                }
                                else{
                                    ToastUtils.showShort("每个红包只能开一次哦！");
                                }
                                break;
                            case 2:
                            case 3:
                                if(hongbaoimg!=null){
                                    hongbaoimg.setVisibility(View.VISIBLE);
                                }
                                // The options dialog is built once with this liveRecordId and
                                // reused with each new list.
                                if(openOptionsDialog==null){
                                    openOptionsDialog=new OpenOptionsDialog(AnchorPushStreamActivity.this, new OpenOptionsDialog.OnItemHBClickListener() {
                                        @Override
                                        public void onItemQiangSuccess() {
                                            if(openOptionsDialog!=null){
                                                openOptionsDialog.dismissDialog();
                                            }
                                        }
                                    },AnchorPushStreamActivity.this,liveRecordId);
                                }
                                openOptionsDialog.showDialog(redlist);
                                break;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            // Failures are ignored, leaving the button as it was.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        isHome=true;
    }

    /**
     * Clicks are bound by raw id values while the switch compares R.id constants. A view reacts
     * only if its id is both in this list and in a case below.
     */
    @OnClick({2131297803, 2131298639, 2131297784, 2131297786, 2131298633, 2131298634, 2131298636, 2131298640,
            2131297806, 2131297793, 2131301925, 2131297802, 2131297791, 2131296408, 2131298629, 2131297788, 2131300898,
            2131300897, 2131297787, 2131296861, 2131297795, 2131299314, 2131299316, 2131297790, 2131299782, 2131298641,
            2131298624, 2131298643, 2131297508, 2131299788, 2131299783, 2131298645, 2131297805, 2131297785})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allhead:
                // Opens the anchor's own info dialog, with the self flag false.
                showPersonInfoDialog(AccountUtils.getUerId(), AccountUtils.getUserNickName(),
                        false, false, 0);
                break;
            case R.id.tvv_anl_preview:
                try {
                    // Tapping the preview hides the keyboard while the description box is visible.
                    if (etAniDesc != null && etAniDesc.getVisibility() == View.VISIBLE) {
                        //收起软键盘
                        LKAppUtil.getInstance().closeInput(this, etAniDesc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_anl_camera:
                //切换相机
                if (mCustomCameraCapture != null) {
                    mCustomCameraCapture.changeCamera();
                }
                break;

            case R.id.iv_anl_pk:
                // During an active PK this button ends the match. Confirming tears down locally
                // through 513 and then tells the server, with both flags "1".
                if (rlAnlPkAll != null && rlAnlPkAll.getVisibility() == View.VISIBLE && isPKing) {
                    if (pkExitConfirmDialog == null) {
                        pkExitConfirmDialog =
                                new TRTCPKExitConfirmDialog(this, new TRTCPKExitConfirmDialog.PKExitConfirmInterface() {
                                    @Override
                                    public void clickOk() {
                                        // Nulling the field lets the next press build a fresh
                                        // dialog.
                                        pkExitConfirmDialog = null;
                                        // 513 runs locally without waiting for the stop request.
                                        getHandler().sendEmptyMessage(513);
                                        if (rivalAnchorInfo != null) {
                                            new StopPKImpl().stopPKHttp(liveRoomId,
                                                    AccountUtils.getUerId(),
                                                    rivalAnchorInfo.roomId,
                                                    rivalAnchorInfo.userID, "1", "1");
                                        }

                                    }

                                    @Override
                                    public void clickCancel() {
                                        pkExitConfirmDialog = null;
                                    }
                                });
                    }
                    pkExitConfirmDialog.showDialog(4);
                    return;
                }
                // Outside PK, the room status decides what opens. Forbidden rooms show the wait
                // dialog with the expiry, and rooms already in PK get a toast. Random-pool rooms
                // get the all-vs dialog, a pending invite reopens its confirm dialog, and
                // otherwise the battle dialog opens.
                PKCheckLiveRoomStatusHttpImpl pkCheckLiveRoomStatusHttp =
                        new PKCheckLiveRoomStatusHttpImpl(new PKCheckLiveRoomStatusHttpCallback() {
                            @Override
                            public void checkLiveRoomStatusHttpSuccess(String response) {
                                try {
                                    PKCheckStatusInfo pkCheckStatusInfo = new Gson().fromJson(response, PKCheckStatusInfo.class);
                                    if (pkCheckStatusInfo == null) {
                                        return;
                                    }
                                    if (null == pkCheckStatusInfo.getObj()) {
                                        return;
                                    }
                                    if (200 == pkCheckStatusInfo.getStatus()) {
                                        PKCheckStatusInfo.ObjBean obj = pkCheckStatusInfo.getObj();
                                        // A forbid status of 1 ends the flow with the expiry
                                        // shown.
                                        if (1 == obj.getRoomForbidPkStatus()) {
                                            //禁用pk
                                            String expirTime = String.valueOf(obj.getExpirTime());
                                            if (pkExitWaitingDialog == null) {
                                                pkExitWaitingDialog = new TRTCPKExitWaitingDialog(AnchorPushStreamActivity.this);
                                            }
                                            pkExitWaitingDialog.showDialog(APP.getContext().getString(R.string.str_pk_exit_not_use), expirTime, 1);
                                            return;
                                        }
                                        int isPking = 0;
                                        if (1 == obj.getRoomPkStatus()) {
                                            //PK中
                                            isPking = 1;
                                        }
                                        //判断是否处于随机池
                                        if (1 == obj.getRandomPoolStatus()) {//随机池
                                            // The random-pool flag is saved to preferences and
                                            // read back a few lines later to pick the dialog.
                                            LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, true);
                                        } else {//不在随机池
                                            LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
                                        }
                                        if (isPking != 0) {
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_ing));
                                        } else {
                                            TRTCPkRequestParamObj trtcPkRequestParamObj = new TRTCPkRequestParamObj();
                                            trtcPkRequestParamObj.setRoomId(liveRoomId);
                                            trtcPkRequestParamObj.setLiveRecId(liveRecordId);
                                            if (LKPrefUtil.getBoolean(PreKey.SUI_JI_STATE, false)) {//随机池
                                                if (pkQuanMinDuiZhanDialog == null) {
                                                    pkQuanMinDuiZhanDialog = new TRTCPKQuanMinDuiZhanDialog(AnchorPushStreamActivity.this, AnchorPushStreamActivity.this, trtcPkRequestParamObj);
                                                }
                                                pkQuanMinDuiZhanDialog.showDialog();
                                            } else {//不在随机池
                                                // isWaiting means an invite is still pending, so the
                                                // invite dialog is shown again for waitChorIno
                                                // instead of a new battle dialog.
                                                if (isWaiting) {
                                                    if (pkInviteConfirmDialog == null) {
                                                        pkInviteConfirmDialog = new TRTCPKInviteConfirmDialog(AnchorPushStreamActivity.this);
                                                    }
                                                    pkInviteConfirmDialog.setPkOperationInterface(AnchorPushStreamActivity.this, waitChorIno);
                                                    pkInviteConfirmDialog.showDialog(2, waitChorIno);
                                                } else {
                                                    if (pkBattleDialog == null) {
                                                        pkBattleDialog = new
                                                                TRTCPKBattleDialog(AnchorPushStreamActivity.this, AnchorPushStreamActivity.this, trtcPkRequestParamObj, liveRoomId);
                                                    }
                                                    pkBattleDialog.showDialog();
                                                }

                                            }
                                        }

                                    }
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void checkLiveRoomStatusHttpFail(String errorInfo) {

                            }

                            @Override
                            public void complete() {

                            }
                        });
                // The status check takes liveRecordId and liveRoomId, which are set only after
                // going live.
                pkCheckLiveRoomStatusHttp.pkCheckLiveRoomStatusHttp(liveRecordId, liveRoomId);
                break;
            case R.id.ll_anl_type:
                // Picks the category list that matches the live type. Voice lives have no
                // categories, so the click returns.
                if (liveRoomType == 0) {
                    //视频直播
                    if (popWindowStateTypeView != null) {
                        popWindowStateTypeView.setItems(stateList);
                    }
                } else if (liveRoomType == 1) {
                    //教育直播
                    if (popWindowStateTypeView != null) {
                        popWindowStateTypeView.setItems(keChengList);
                    }
                } else if (liveRoomType == 2) {
                    return;
                }
                if (popWindowStateTypeView != null && ivAnlType != null) {
                    popWindowStateTypeView.showPopupWindow(ivAnlType);
                }
                break;
            case R.id.ll_anl_start:
                // Validates and starts the live. The room-type choice clears fields that do not
                // apply: normal clears price and password, pay-only clears the password, and
                // password-only clears the price. Pay plus password keeps both.
                try {
                    if (liveRoomType == 0) {
                        //视频直播
                        roomDescribe = etAniDesc.getText().toString().trim();
                        // getChooseRoomStateAll must report some room type selected; otherwise the
                        // start stops with a toast.
                        if (!AnchorPushServer.getInstance().getChooseRoomStateAll(liveTypeImageView)) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_choose_room));
                            return;
                        }
                        if (AnchorPushServer.getInstance().getChooseRoomState(0, liveTypeImageView)) {
                            inputPsdStr = null;
                            huoDouNum = 0;
                        } else if (AnchorPushServer.getInstance().getChooseRoomState(1, liveTypeImageView) && !AnchorPushServer.getInstance().getChooseRoomState(2, liveTypeImageView)) {
                            inputPsdStr = null;
                        } else if (AnchorPushServer.getInstance().getChooseRoomState(2, liveTypeImageView) && !AnchorPushServer.getInstance().getChooseRoomState(1, liveTypeImageView)) {
                            huoDouNum = 0;
                        }
                        // getJudgeState receives the final fields and selection flags and decides
                        // whether startLive runs.
                        if (AnchorPushServer.getInstance().getJudgeState(roomDescribe, liveKindId, roomPicUrl,
                                ivAnlPay.isSelected(), huoDouNum, ivAnlPsd.isSelected(), inputPsdStr)) {
                            // startLive takes its seven arguments by position. The seventh, the
                            // live type as text, is what the start reply compares with "1" to
                            // enter education mode.
                            startLive(liveKindId, String.valueOf(huoDouNum), inputPsdStr, roomDescribe, roomPicUrl, String.valueOf(chooseRoomType), String.valueOf(liveRoomType));
                        }
                    } else if (liveRoomType == 1) {
                        //教育直播
                        roomDescribe = etAniDesc.getText().toString().trim();
                        if (!AnchorPushServer.getInstance().getChooseRoomStateAll(liveTypeImageView)) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_choose_room));
                            return;
                        }
                        if (AnchorPushServer.getInstance().getChooseRoomState(0, liveTypeImageView)) {
                            inputPsdStr = null;
                            huoDouNum = 0;
                        } else if (AnchorPushServer.getInstance().getChooseRoomState(1, liveTypeImageView) && !AnchorPushServer.getInstance().getChooseRoomState(2, liveTypeImageView)) {
                            inputPsdStr = null;
                        } else if (AnchorPushServer.getInstance().getChooseRoomState(2, liveTypeImageView) && !AnchorPushServer.getInstance().getChooseRoomState(1, liveTypeImageView)) {
                            huoDouNum = 0;
                        }
                        if (AnchorPushServer.getInstance().getJudgeState(roomDescribe, liveKindId, roomPicUrl,
                                ivAnlPay.isSelected(), huoDouNum, ivAnlPsd.isSelected(), inputPsdStr)) {
                            // The education path passes educationKindId as the first argument in
                            // place of liveKindId.
                            startLive(educationKindId, String.valueOf(huoDouNum), inputPsdStr, roomDescribe, roomPicUrl, String.valueOf(chooseRoomType), String.valueOf(liveRoomType));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.iv_anl_share:
                // Education lives share a course link with the description; other lives share the
                // live from GlobalAPPData.
                if (isEducation) {
                    VideoInfoBean infoBean = new VideoInfoBean();
                    infoBean.setNickName(AccountUtils.getUserNickName());
                    infoBean.setVideoDescribe(roomDescribe);
                    infoBean.setUserId(AccountUtils.getUerId());
                    new ShareHuiKanDialog(this, Constant.classLiveUrl, infoBean).showDialog();
                } else {
                    LiveRoom.ObjBean objBean = new LiveRoom.ObjBean();
                    objBean.setLiveId(GlobalAPPData.LIVEID);
                    objBean.setRoomDescribe(GlobalAPPData.LIVEDES);
                    objBean.setNickName(GlobalAPPData.NICK_NAME);
                    objBean.setUserId(AccountUtils.getUerId());
                    ShareLiveingDialog shareLiveingDialog = new ShareLiveingDialog(this, objBean);
                    shareLiveingDialog.setHandler(getHandler());
                    shareLiveingDialog.showDialog();
                }

                break;
            case R.id.iv_anl_msg:
                // Education lives use the message dialog, created once and refreshed with the
                // whole msgList before each show. Other lives open the comment input.
                if (isEducation) {
                    if (msgDialog == null) {
                        msgDialog = new TRTCLiveMsgDialog(AnchorPushStreamActivity.this, liveRecordId, "0", "0", getHandler(), true);
                        msgDialog.setHuodouNumStr(danMuMoney);
                        msgDialog.setOnViewClickListener(AnchorPushStreamActivity.this);
                    }
                    msgDialog.upDateCommentListAll(msgList);
                    msgDialog.showDialog(1, 1);
                } else {
                    showInputMsgDialog();
                }

                break;
            case R.id.ll_anl_normalRoom:
                // Tapping the selected normal option clears every room option (index -1) and
                // closes the popups. Otherwise it selects normal and, for video lives, defaults
                // the category to the first entry of stateList.
                chooseRoomType = 0;
                if (liveTypeImageView[chooseRoomType].isSelected()) {
                    AnchorPushServer.getInstance().chooseRoomLeiXinType(-1, liveTypeImageView);
                    AnchorPushServer.getInstance().popWindowAllDismiss(popPayRoomView, popPsdRoomView, popAllRoomView);
                } else {
                    //选择普通直播间
                    AnchorPushServer.getInstance().setRoomState(chooseRoomType, liveTypeImageView);
                    if (liveRoomType == 0) {
                        //视频直播
                        if (popWindowStateTypeView != null) {
                            popWindowStateTypeView.setItems(stateList);
                        }
                        if (tvAniLiveType != null && stateList.size() > 0) {
                            tvAniLiveType.setText(stateList.get(0).getTypeTitle());
                            liveKindId = stateList.get(0).getRoomType();
                            roomTypeTitle = stateList.get(0).getTypeTitle();
                        }
                    }
                }

                break;
            case R.id.ll_anl_payRoom:

                // Tapping the selected pay option only deselects its icon. Otherwise it selects
                // pay and opens the combined popup if the password option is also selected, or the
                // price popup alone if not.
                chooseRoomType = 1;
                if (liveTypeImageView[chooseRoomType].isSelected()) {
                    if (ivAnlPay != null) {
                        ivAnlPay.setSelected(false);
                    }

                    AnchorPushServer.getInstance().popWindowAllDismiss(popPayRoomView, popPsdRoomView, popAllRoomView);
                } else {
                    //选择付费直播间
                    AnchorPushServer.getInstance().setRoomState(chooseRoomType, liveTypeImageView);
                    if (ivAnlPsd != null && ivAnlPsd.isSelected()) {
                        if (popAllRoomView != null) {
                            popAllRoomView.showPopupWindow(ivAnlPay, huoDouNum, inputPsdStr);
                        }
                    } else {
                        if (popPayRoomView != null) {
                            popPayRoomView.showPopupWindow(ivAnlPay, huoDouNum);
                        }
                    }
                }

                break;
            case R.id.ll_anl_psdRoom:
                // Mirrors the pay case for the password option, opening the combined popup when
                // pay is also selected.
                chooseRoomType = 2;
                if (liveTypeImageView[chooseRoomType].isSelected()) {
                    if (ivAnlPsd != null) {
                        ivAnlPsd.setSelected(false);
                    }

                    AnchorPushServer.getInstance().popWindowAllDismiss(popPayRoomView, popPsdRoomView, popAllRoomView);
                } else {
                    //选择密码直播间
                    AnchorPushServer.getInstance().setRoomState(chooseRoomType, liveTypeImageView);
                    if (ivAnlPay != null && ivAnlPay.isSelected()) {
                        if (popAllRoomView != null) {
                            popAllRoomView.showPopupWindow(ivAnlPsd, huoDouNum, inputPsdStr);
                        }
                    } else {
                        if (popPsdRoomView != null) {
                            popPsdRoomView.showPopupWindow(ivAnlPsd, inputPsdStr);
                        }
                    }
                }

                break;
            // Switching live type resets the room type to normal, the price to 0 and the password
            // to null, then re-highlights. Tapping the current type returns without change.
            case R.id.ll_anl_educationLive:
                //切换到教育直播
                if (liveRoomType == 1) {
                    return;
                }
                if (tvAniLiveType != null) {
                    tvAniLiveType.setText(roomTypeEducationTitle);
                }
                if (ivAnlType != null) {
                    ivAnlType.setVisibility(View.VISIBLE);
                }
                liveRoomType = 1;
                chooseRoomType = 0;
                huoDouNum = 0;
                inputPsdStr = null;
                AnchorPushServer.getInstance().chooseLiveType(liveRoomType, liveTypeText, liveTypeLine);
                AnchorPushServer.getInstance().chooseRoomLeiXinType(chooseRoomType, liveTypeImageView);
                break;
            case R.id.ll_anl_videoLive:
                //切换到视频直播
                if (liveRoomType == 0) {
                    return;
                }
                if (tvAniLiveType != null) {
                    tvAniLiveType.setText(roomTypeTitle);
                }
                if (ivAnlType != null) {
                    ivAnlType.setVisibility(View.VISIBLE);
                }
                liveRoomType = 0;
                chooseRoomType = 0;
                huoDouNum = 0;
                inputPsdStr = null;
                AnchorPushServer.getInstance().chooseLiveType(liveRoomType, liveTypeText, liveTypeLine);
                AnchorPushServer.getInstance().chooseRoomLeiXinType(chooseRoomType, liveTypeImageView);
                break;
            case R.id.ll_anl_voiceLive:
                //切换到语聊直播
                if (liveRoomType == 2) {
                    return;
                }
                // Voice lives have no category, so the arrow is made invisible and a fixed title
                // is shown.
                if (tvAniLiveType != null) {
                    tvAniLiveType.setText("聊天室");
                }
                if (ivAnlType != null) {
                    ivAnlType.setVisibility(View.INVISIBLE);
                }
                liveRoomType = 2;
                chooseRoomType = 0;
                huoDouNum = 0;
                inputPsdStr = null;
                AnchorPushServer.getInstance().chooseLiveType(liveRoomType, liveTypeText, liveTypeLine);
                AnchorPushServer.getInstance().chooseRoomLeiXinType(chooseRoomType, liveTypeImageView);
                break;
            case R.id.iv_anl_gift:
                //视频礼物 记录
                if (liveGiftRecordDialog != null) {
                    // The dialog exists only after going live, so before that this click does
                    // nothing.
                    liveGiftRecordDialog.showDialog();
                }
                break;
            case R.id.iv_anl_operation:
                // setBeautyState is reset on each open, and the dialog receives the recording and
                // orientation state each time it shows.
                setBeautyState = false;
                if (operationDialog == null) {
                    operationDialog = new TRTCLiveOperationChooseDialog(this, false, liveRoomType, this);
                }
                operationDialog.showDialog(isERCRecording, true, isShuPingLuZhu);
                break;
            case R.id.iv_anl_finish:
            case R.id.iv_anl_finishTwo:

                // With the setup panel visible this leaves the screen; with it gone, this restores
                // the panel and camera button instead.
                if (rlAnlTop != null && rlAnlTop.getVisibility() == View.VISIBLE) {
                    finish();
                } else if (rlAnlTop != null && rlAnlTop.getVisibility() == View.GONE) {
                    rlAnlTop.setVisibility(View.VISIBLE);

                    if (rlAnlClickClean != null) {
                        rlAnlClickClean.setVisibility(View.GONE);
                    }
                    if (ivAnlCamera != null) {
                        ivAnlCamera.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ll_anl_zat:
            case R.id.iv_anl_zat:
                // Opens the love-group dialog for this room with the anchor's own identity.
                LoveGroupDialog loveGroupDialog = new LoveGroupDialog(mActivity, "0",
                        liveRoomId, AccountUtils.getUserNickName(), AccountUtils.getUerId(), "");
                loveGroupDialog.showDialog();
                break;
            case R.id.iv_anl_eduPhb:
                MatchRankDialog rankDialog = new MatchRankDialog(this, liveRecordId);
                rankDialog.showDialog();
                break;
            case R.id.iv_anl_zbBack:
                // During an active PK, back asks the rival to end early, unless a recent rejection
                // still blocks it. Outside PK it behaves as the system back.
                if (rlAnlPkAll != null && rlAnlPkAll.getVisibility() == View.VISIBLE && isPKing) {
                    if (!isContinueExitClick) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pk_exit_time_ts));
                        return;
                    }
                    //提示退出对战
                    if (pkExitConfirmDialog == null) {
                        pkExitConfirmDialog =
                                new TRTCPKExitConfirmDialog(this, new TRTCPKExitConfirmDialog.PKExitConfirmInterface() {
                                    @Override
                                    public void clickOk() {
                                        pkExitConfirmDialog = null;
                                        //发起退出对战
                                        if (pkExitWaitingDialog == null) {
                                            pkExitWaitingDialog =
                                                    new TRTCPKExitWaitingDialog(AnchorPushStreamActivity.this);
                                        }
                                        // The waiting dialog stays up until the rival answers.
                                        // c2cMessage then handles accept (teardown) or reject
                                        // (60-second block).
                                        pkExitWaitingDialog.showDialog(APP.getContext().getString(R.string.str_pk_exit_wait_dh), "", 0);
                                        if (rivalAnchorInfo != null) {
                                            // Marks this side as the one asking to end; case 513
                                            // clears it.
                                            senderEndPk = true;
                                            mC2cConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,
                                                    rivalAnchorInfo.userID);
                                            sendPKC2CMsg(mC2cConversation, "im_pk_apply_stop",
                                                    mChatManager.buildPKC2cMessage(AnchorPushServer.getInstance().packagePkMsg(3, mGroupId, 3, "im_pk_apply_stop", liveRecordId, liveRoomId)));

                                        }

                                    }

                                    @Override
                                    public void clickCancel() {
                                        pkExitConfirmDialog = null;
                                    }
                                });
                    }
                    pkExitConfirmDialog.showDialog(3);
                    return;
                }
                onBackPressed();
                break;
            case R.id.rl_anl_clickClean:
                // Tapping the cleared-screen area brings back the setup panel and camera button.
                if (rlAnlTop != null && rlAnlTop.getVisibility() == View.GONE) {
                    rlAnlTop.setVisibility(View.VISIBLE);

                    if (rlAnlClickClean != null) {
                        rlAnlClickClean.setVisibility(View.GONE);
                    }
                    if (ivAnlCamera != null) {
                        ivAnlCamera.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rl_anl_imgHourList:
                //小时榜
                XiaoshiBangDialog xiaoshiBangDialog = new XiaoshiBangDialog(this, AccountUtils.getUerId(),
                        AccountUtils.getUserNickName(), AccountUtils.getUserPhotoString(), null);
                xiaoshiBangDialog.showDialog();
                break;
            case R.id.rl_anl_firstOne:
                //第一名
                if (liveRoomAudienceDTO != null) {
                    // The ranking screen opens only when the audience reply named a top audience
                    // member.
                    Intent intent = new Intent(this, LiveBangActivity.class);
                    intent.putExtra("flag", 9);
                    intent.putExtra("jinZhuWeek", true);
                    startActivity(intent);
                }

                break;
            // Opens the dialog for the first audience avatar, or returns when the list is empty or
            // a dialog is already showing.
            case R.id.civ_anl_giftFirst:
                //第一个人
                if (audienceList.size() == 0) {
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                dialog = new LivePersonInfoDialog(this,
                        Constant.LIVE_PULL, audienceList.get(0).getId(), liveRoomId, liveRecordId, audienceList.get(0).getNickname()
                        , false, 0);
                dialog.setHandler(getHandler(), AccountUtils.getUerId());
                dialog.setCallBack(this::callta);
                dialog.setClick(this);
                dialog.setZhubo(false);
                dialog.setCallLianMai(this::lianMai);
                dialog.showDialog();
                break;
            case R.id.tv_anl_more:
                // The audience dialog is created once with the live ids current at that time, and
                // reused.
                if (liveListDialog == null) {
                    liveListDialog = new LivePersonDialog(this,
                            Constant.LIVE_PUSH, liveRecordId, liveRoomId, AccountUtils.getUerId(), AccountUtils.getUerId(), getHandler());
                    liveListDialog.setCallBack(this);
                }
                liveListDialog.setShowLianMai(true);
                liveListDialog.showDialog(false, 0);
                break;
            case R.id.iv_anl_goodsLink:
                getZhuBoTuiJianGoods();
                break;
            case R.id.tv_anl_newMsg:
                // Clearing msgScore before scoreBottom makes case 70 merge waiting messages and
                // jump to the newest.
                msgScore = false;
                scoreBottom();
                break;
            case R.id.iv_anl_surface:
                initChoosePhotoDialogView();
                break;
            case R.id.pk_anl_leftGift:
                // Reward dialogs open only in PK and only once rivalAnchorInfo exists. The left
                // side uses ownPkId and the right side uses liveRecId.
                if (!isPKing) {
                    return;
                }
                if (pkDashangDialog == null) {
                    pkDashangDialog = new TRTCPKDashangDialog(this);
                }
                if (rivalAnchorInfo != null) {
                    pkDashangDialog.showDialog(rivalAnchorInfo.ownPkId);
                }
                break;
            case R.id.pk_anl_rightGift:
                //PK 对方
                if (!isPKing) {
                    return;
                }
                if (pkDashangDialog == null) {
                    pkDashangDialog = new TRTCPKDashangDialog(this);
                }
                if (rivalAnchorInfo != null) {
                    pkDashangDialog.showDialog(rivalAnchorInfo.liveRecId);
                }
                break;
            case R.id.hognbaoimg:
                // Lists the red packets and opens the matching dialog.
                GetHongbaonum();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the anchor's goods query (userId, delFlag "0"). On success it opens a new shop dialog
     * with the refreshed list; failures show the server message.
     */
    private void getZhuBoTuiJianGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("delFlag", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<String> goodsList = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoods(body);
        HttpManager.get().subscriber(goodsList, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    GoodsList goodsList = new Gson().fromJson(s, GoodsList.class);
                    if (goodsList != null) {
                        list.clear();
                        list.addAll(goodsList.getObj());

                        fireShopingDialog1 = new FireShopingDialog(AnchorPushStreamActivity.this, list, 1);
                        if (!fireShopingDialog1.isShow()) {
                            fireShopingDialog1.showDialog();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
            }
        });

    }

    /**
     * Main-thread dispatcher for every numeric code this screen posts. Each case reads and writes
     * the shared fields, so codes posted in sequence take effect in that order.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            case 1:
                // Case 1 shows the current start-countdown number with fade-in and scale-up
                // animations.
                if (null != tvAnlDaoJiShi) {
                    tvAnlDaoJiShi.setVisibility(View.VISIBLE);
                    tvAnlDaoJiShi.setText(index + "");
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
                    alphaAnimation.setDuration(1000);
                    tvAnlDaoJiShi.startAnimation(alphaAnimation);
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2f, 0.5f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(1000);
                    tvAnlDaoJiShi.startAnimation(scaleAnimation);
                }
                break;
            case 0:
                // Case 0 ends the start countdown. The chronometer base is set to now, so elapsed
                // live time counts from zero.
                if (null != ctAnlTimer) {
                    //设置开始计时的基准时间
                    ctAnlTimer.setBase(SystemClock.elapsedRealtime());
                    //启动计时器
                    ctAnlTimer.start();
                }
                if (null != tvAnlDaoJiShi) {
                    tvAnlDaoJiShi.setVisibility(View.GONE);
                }
                // Clearing isStart here, as well as in the thread, keeps the countdown loop from
                // posting again.
                isStart = false;
                try {
                    if (null != tvAnlDaoJiShi)
                        tvAnlDaoJiShi.clearAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 80:
                // Announces a share to the group as a share message.
                sendMsg(MsgType.ENUM_SHARE_MSG.getValue(), "分享直播间", false, 0);
                break;
            case 200:
                // Plays the next queued VIP entrance.
                setGuiZu_();
                break;
            case 10://更新火豆数
                // Parses the price sent by the price popups: "25" gives 25, while "abc" or a null
                // object gives 0.
                if (null != msg.obj) {
                    String numStr = msg.obj.toString().trim();//待判断是否是数字
                    if (LKAppUtil.getInstance().isNumeric(numStr)) {
                        huoDouNum = Integer.parseInt(numStr);
                    } else {
                        huoDouNum = 0;
                    }
                } else {
                    huoDouNum = 0;
                }
                break;
            case 11://接收直播间密码修改的标志
                // Stores the password sent by the popups; a null object clears it.
                try {
                    if (null != msg.obj) {
                        inputPsdStr = (String) msg.obj;
                    } else {
                        inputPsdStr = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12://修改直播类型
                // Applies a chosen video category: the id goes into liveKindId, and the title into
                // roomTypeTitle and the label.
                try {
                    if (null != msg.obj) {
                        TypeStateObj state_obj = (TypeStateObj) msg.obj;
                        liveKindId = state_obj.getRoomType();
                        roomTypeTitle = state_obj.getTypeTitle();
                        if (null != tvAniLiveType)
                            tvAniLiveType.setText(roomTypeTitle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13://接收云教育分区类型修改的标志
                // Applies a chosen education category to educationKindId and its title.
                try {
                    if (null != msg.obj) {
                        TypeStateObj state_edu_obj = (TypeStateObj) msg.obj;
                        educationKindId = state_edu_obj.getRoomType();
                        roomTypeEducationTitle = state_edu_obj.getTypeTitle();
                        if (null != tvAniLiveType)
                            tvAniLiveType.setText(roomTypeEducationTitle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 50://弹出输入框
                // Lifts the list above the keyboard while the input dialog shows. Width is the
                // screen width minus 17 dp and 130 dp, and the top margin is the keyboard height
                // minus 200 dp. At density 3 on a 1080 px screen the width is 1080 − 51 − 390 =
                // 639 px, and a 900 px keyboard gives a top margin of 300 px.
                if (isEducation) return;
                if (null != mDialog) {
                    if (mDialog.isShowing()) {
                        int mReEditWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                        RelativeLayout.LayoutParams rErPams = new RelativeLayout.LayoutParams(mReEditWidth, LKScreenUtil.dp2px(200));
                        rErPams.topMargin = (softInputHeight - LKScreenUtil.dp2px(200));
                        rErPams.leftMargin = x;
                        if (null != rlAnlRecycleAll)
                            rlAnlRecycleAll.setLayoutParams(rErPams);
                        isZhixing = true;
                    }
                }
                break;
            case 51://收起输入框
                // Puts the list back at the saved y, and only if case 50 had moved it.
                if (isEducation) return;
                if (isZhixing) {
                    int mReEditWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams rErPams = new RelativeLayout.LayoutParams(mReEditWidth, LKScreenUtil.dp2px(200));
                    rErPams.topMargin = y;
                    rErPams.leftMargin = x;
                    if (null != rlAnlRecycleAll)
                        rlAnlRecycleAll.setLayoutParams(rErPams);
                    isZhixing = false;
                }
                break;
            case 52://PK开始后输入框窗口变大
                // In PK, the list fills the space below the video panels. The top margin is 500 dp
                // on screens at least 2000 px tall and 417 dp otherwise, with a 65 dp bottom
                // margin.
                if (isPKing) {
                    int scHeight = LKScreenUtil.getScreenHeight();//判断手机的屏幕高度
                    int mReEditWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams rErPams = new RelativeLayout.LayoutParams(mReEditWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    if (scHeight >= 2000) {
                        rErPams.topMargin = LKScreenUtil.dp2px(500);
                    } else {
                        rErPams.topMargin = LKScreenUtil.dp2px(417);
                    }
                    rErPams.bottomMargin = LKScreenUtil.dp2px(65);
                    rErPams.leftMargin = x;//控制靠左边的间距
                    if (null != rlAnlRecycleAll)
                        rlAnlRecycleAll.setLayoutParams(rErPams);
                }
                break;
            case 332://普通聊天消息
                // Chat text from the handler goes through the keyword filter before it is sent.
                try {
                    String fiftFive = (String) msg.obj;
                    fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), fiftFive, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 331://禁言消息
                // Sends the text as the ENUM_SEND_JY_MSG type. upLoadFile1 uses this code to send
                // the uploaded handout object as JSON.
                try {
                    String forb = (String) msg.obj;
                    sendMsg(MsgType.ENUM_SEND_JY_MSG.getValue(), forb, false, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 333://定时刷新观众列表和礼物数
                // Refreshes the audience and the love-group gift count, then schedules itself
                // again after a random 30 to 59 seconds: nextInt(30) gives 0–29, plus 30, times
                // 1000.
                if (null != audienceListHttp) {
                    audienceListHttp.getAudienceList(liveRecordId, liveRoomId, 1);
                }
                getCountLgGift();
                int updateTime = (new Random().nextInt(30) + 30) * 1000;
                getHandler().postDelayed(() -> {
                    getHandler().sendEmptyMessage(333);
                }, updateTime);
                break;
            case 501://进入PK状态
                // Enters the PK layout. It clears the random-pool flag, resizes the list through
                // 52, shows the PK panel with an empty bar, moves the heat row, halves the
                // preview, shows the waiting image over the rival and closes the PK dialogs.
                isPKing = true;//已经在PK组队中
                LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);//进入到PK直播间后，匹配的状态直接清空
                getHandler().sendEmptyMessage(52);
                if (null != rlAnlPkAll)
                    rlAnlPkAll.setVisibility(View.VISIBLE);
                if (null != pkAnlProgressView) {
                    pkAnlProgressView.setVisibility(View.VISIBLE);
                    pkAnlProgressView.setRateWithAnim(0, 0);
                }
                if (null != rlAnlGiftOne)
                    rlAnlGiftOne.setVisibility(View.GONE);//隐藏第一个送礼物的动画
                if (null != rlAnlTotalXin) {
                    RelativeLayout.LayoutParams xinParams = (RelativeLayout.LayoutParams) rlAnlTotalXin.getLayoutParams();
                    xinParams.topMargin = LKScreenUtil.dp2px(5);//改变热度的离上边的距离
                    rlAnlTotalXin.setLayoutParams(xinParams);
                }
                if (null != tvvAnlPreview) {
                    RelativeLayout.LayoutParams cloudParams = (RelativeLayout.LayoutParams) tvvAnlPreview.getLayoutParams();
                    // During PK the preview takes the left half of the screen, 261 dp tall and 122
                    // dp from the top.
                    cloudParams.width = LKScreenUtil.getScreenWidth() / 2;
                    cloudParams.height = LKScreenUtil.dp2px(261);
                    cloudParams.topMargin = LKScreenUtil.dp2px(122);
                    tvvAnlPreview.setLayoutParams(cloudParams);
                }
                if (null != ivAnlPkWaiting) {
                    ivAnlPkWaiting.setVisibility(View.VISIBLE);
                }
                // The battle dialog's own sub-dialogs are closed before removeAllDialog dismisses
                // and drops the rest.
                if (null != pkBattleDialog) {
                    pkBattleDialog.removeBttleAllDialog();
                }
                removeAllDialog();//移除所有的dialog
                break;
            case 85://调整贵宾进场动画的位置
                // Places the entrance animation used for custom, car and love entrances: 280 dp
                // from the top in PK, otherwise 400 dp above the screen bottom.
                if (null != svgAnlVipUserEnter) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svgAnlVipUserEnter.getLayoutParams();
                    if (isPKing) {
                        layoutParams.topMargin = LKScreenUtil.dp2px(280);//改变了进场的距离
                    } else {
                        layoutParams.topMargin = (LKScreenUtil.getScreenHeight() - LKScreenUtil.dp2px(400));//改变了进场的距离
                    }
                    svgAnlVipUserEnter.setLayoutParams(layoutParams);
                }
                break;
            case 86://调整贵宾进场动画的位置
                // Places the plane entrance: 220 dp from the top in PK, otherwise 480 dp above the
                // bottom.
                if (null != svgAnlVipUserEnter) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svgAnlVipUserEnter.getLayoutParams();
                    if (isPKing) {
                        layoutParams.topMargin = LKScreenUtil.dp2px(220);
                    } else {
                        layoutParams.topMargin = LKScreenUtil.getScreenHeight() - LKScreenUtil.dp2px(280) - LKScreenUtil.dp2px(200);//改变了进场的距离
                    }
                    svgAnlVipUserEnter.setLayoutParams(layoutParams);
                }
                break;
            case 87://显示礼物区域并调整位置
                // Shows the gift banner 270 dp from the top in PK, otherwise at half the screen
                // height minus 150 raw pixels, and always 21 dp from the left.
                if (null != rlAnlGiftAll) {
                    rlAnlGiftAll.setVisibility(View.VISIBLE);//礼物区域显示
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlAnlGiftAll.getLayoutParams();
                    if (isPKing) {
                        layoutParams.topMargin = LKScreenUtil.dp2px(270);//改变了上边距
                    } else {
                        layoutParams.topMargin = LKScreenUtil.getScreenHeight() / 2 - 150;//改变了上边距
                    }
                    layoutParams.leftMargin = LKScreenUtil.dp2px(21);//左边距
                    rlAnlGiftAll.setLayoutParams(layoutParams);
                }
                break;
            case 504://获取当前的火豆的数量
                // Polls both sides' PK fire totals and redraws the bar. The helper is created
                // once, and the request needs rivalAnchorInfo.
                if (null == pkGetTotalFireNumHttp) {
                    pkGetTotalFireNumHttp = new PKGetTotalFireNumHttpImpl(new PKGetTotalFireNumCallback() {
                        @Override
                        public void getTotalFireNumSuccess(String returnJson) {
                            try {
                                JSONObject totalObj = new JSONObject(returnJson);
                                String status = totalObj.optString("status");
                                if ("200".equals(status)) {
                                    JSONObject objObj = totalObj.optJSONObject("obj");
                                    String myFireNum = objObj.optString("ownPKDetails");
                                    String otherFireNum = objObj.optString("rivalPKDetails");
                                    // The totals arrive as text and are parsed into the two
                                    // counters that also decide the result.
                                    pkGiftNum = Integer.parseInt(myFireNum);
                                    pkRightFireNum = Integer.parseInt(otherFireNum);
                                    if (null != pkAnlProgressView)
                                        pkAnlProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void getTotalFireNumFail(String errorMsg) {
                        }

                        @Override
                        public void complete() {

                        }
                    });
                }
                if (null != rivalAnchorInfo) {
                    pkGetTotalFireNumHttp.getTotalFireHttp(rivalAnchorInfo.userID, AccountUtils.getUerId());
                }
                break;
            case 99://踢出
                // Cases 99 to 104 build a minimal audience bean from the PersonOperationObj so the
                // shared mute, kick and manager methods can take it. Every case except 99 closes
                // the person dialog first.
                try {
                    PersonOperationObj obj99 = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean bean99 = new AudienceListInfo.ObjBean.ListBean();
                    bean99.setId(obj99.userId);
                    bean99.setNickname(obj99.userName);
                    tiChu(bean99);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 100://踢除
                try {
                    if (null != dialog)
                        dialog.dialogDismiss();
                    PersonOperationObj obj100 = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean bean100 = new AudienceListInfo.ObjBean.ListBean();
                    bean100.setId(obj100.userId);
                    bean100.setNickname(obj100.userName);
                    tiChu(bean100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101://禁言
                try {
                    if (null != dialog)
                        dialog.dialogDismiss();
                    PersonOperationObj obj101 = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean bean101 = new AudienceListInfo.ObjBean.ListBean();
                    bean101.setId(obj101.userId);
                    bean101.setNickname(obj101.userName);
                    jinYan(bean101);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102://取消禁言
                try {
                    if (null != dialog)
                        dialog.dialogDismiss();
                    PersonOperationObj obj102 = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean bean102 = new AudienceListInfo.ObjBean.ListBean();
                    bean102.setId(obj102.userId);
                    bean102.setNickname(obj102.userName);
                    cancleJinYan(bean102);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 103://添加管理员
                try {
                    if (null != dialog)
                        dialog.dialogDismiss();
                    if (null != dialog)
                        dialog.dialogDismiss();
                    if (null != audienceListHttp) {
                        PersonOperationObj obj103 = (PersonOperationObj) msg.obj;
                        audienceListHttp.save(obj103.userId, liveRoomId, obj103.userName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 104://移除管理员
                try {
                    if (null != dialog)
                        dialog.dialogDismiss();
                    if (null != dialog)
                        dialog.dialogDismiss();
                    if (null != audienceListHttp) {
                        PersonOperationObj obj104 = (PersonOperationObj) msg.obj;
                        audienceListHttp.remove(obj104.userId, liveRoomId, obj104.userName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 105://获取直播管理员
                // Closes the person dialog and opens the room admin list.
                if (null != dialog)
                    dialog.dialogDismiss();
                RoomAdminListDialog roomAdminListDialog = new RoomAdminListDialog(this, getHandler());
                roomAdminListDialog.showDialog(liveRoomId);
                break;
            case 106://解除房管
                // Keeps the user from the message and announces that the manager role was removed.
                try {
                    PersonOperationObj obj106 = (PersonOperationObj) msg.obj;
                    tiid = obj106.userId;
                    tiname = obj106.userName;
                    sendMsg(MsgType.ENUM_CANCEL_FANGGUAN_MSG.getValue(), tiname + APP.getContext().getString(R.string.bqxwfg), false, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 70://刷新消息列表
                // Refreshes the comment list. When scrolled away, the oldest 50 are dropped once
                // msgList reaches 400, and a badge shows countMsg, with 120 shown as 99+. At the
                // bottom the cap is 300, waiting messages in otherList are merged, the badge is
                // cleared and the list jumps to the newest item.
                try {
                    if (msgScore) {
                        if (msgList.size() >= 400) {
                            msgList.subList(0, 50).clear();
                            msgAdapter.notifyDataSetChanged();
                        }
                        if (null != llAnlNewMsg) {
                            String newMsg = countMsg > 99 ? "99+" : String.valueOf(countMsg);
                            if (countMsg > 0 && null != tvAnlNewMsg) {
                                tvAnlNewMsg.setText(newMsg + "条新消息");
                                llAnlNewMsg.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (msgList.size() >= 300) {
                            msgList.subList(0, 50).clear();//前50条删除
                            msgAdapter.notifyDataSetChanged();
                        }
                        if (otherList.size() > 0) {
                            msgList.addAll(otherList);
                            otherList.clear();
                            msgAdapter.notifyDataSetChanged();
                        }
                        if (null != llAnlNewMsg) {
                            countMsg = 0;
                            llAnlNewMsg.setVisibility(View.GONE);
                        }
                        lvAnlListView.setSelection(msgList.size() - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 508://pk结束，通知服务器并延时执行退出PK
                // The match timer has ended. The stop goes to the server only for a cross-room PK
                // (connectOtherRoom 1). If no im_pk_result arrives within ten seconds, the flag is
                // set and 513 tears down locally.
                if (null == rivalAnchorInfo) return;
                stopPkCountTimer();
                if (1 == connectOtherRoom) {
                    StopPKImpl stopPk = new StopPKImpl();
                    stopPk.stopPKHttp(liveRoomId, AccountUtils.getUerId(), rivalAnchorInfo.roomId, rivalAnchorInfo.userID, "0", "0");
                    connectOtherRoom = -1;
                }
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //未收到服务器结束PK的消息时自行退出PK
                        if (!isReceiverServerStopPKMessage) {
                            isReceiverServerStopPKMessage = true;
                            getHandler().sendEmptyMessage(513);
                        }
                    }
                }, 10000);
                break;
            case 509://pk失败的逻辑
                // Posted when own fire exceeds the rival's. In PK it starts the penalty timer and
                // shows setWinState(0); outside PK it only stops any penalty timer.
                if (isPKing) {
                    startChengFaCountTime(chenFaCountTimer);//自己pk失败进行惩罚
                    setWinState(0);//设置惩罚状态
                } else {
                    stopChengFaCountTimer();//不在pk中直接取消惩罚状态
                }
                break;
            case 510://pk胜利的逻辑
                // Posted when the rival's fire exceeds own fire. In PK it starts the penalty timer
                // and shows setWinState(1).
                if (isPKing) {
                    startChengFaCountTime(chenFaCountTimer);//开始惩罚倒计时
                    setWinState(1);//设置胜利状态
                } else {
                    stopChengFaCountTimer();//不在pk中直接取消惩罚状态
                }
                break;
            case 512:
                try {
                    // Penalty tick. msg.obj is the remaining milliseconds as a boxed long,
                    // formatted into the label.
                    long millonIn512 = (long) msg.obj;
                    if (null != tvAnlPkCountDown) {
                        tvAnlPkCountDown.setText("惩罚 " + LKAppUtil.getInstance().getMinSecond(millonIn512));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 513://退出pk的逻辑
                // Full PK teardown, reached from every exit path. It stops all three timers,
                // resets the PK flags and the random-pool flag, and hides the top-three row. It
                // then runs quitRoomPk_, which posts 503 and disconnects, zeroes the fire
                // counters, resets the penalty to 1000 and recycles the rival avatar.
                stopPkCountTimer();//PK的倒计时取消
                stopChengFaCountTimer();//关闭惩罚状态的计时器
                stopExitPkTs();//关闭结束PK的计时器
                senderEndPk = false;
                isReceiverServerStopPKMessage = false;
                isPKing = false;
                isWaiting = false;
                // Setting isZhixing makes the 51 posted by case 503 move the list back to its
                // resting spot.
                isZhixing = true;
                if (null != llAnlGiftThree)
                    llAnlGiftThree.setVisibility(View.GONE);
                LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);//退出PK的逻辑后，所有的状态数据清空状态，可以继续进行组队匹配操作
                quitRoomPk_();//执行PK结束的逻辑
                isPKing = false;
                pkGiftNum = 0;//pk中收到的礼物个数
                pkRightFireNum = 0;//pk对手的火豆数量
                chenFaCountTimer = 1000;//记录惩罚时间
                pkGiftNum = 0;//pk中收到的礼物个数
                pkRightFireNum = 0;//pk对手的火豆数量
                if (null != otherHeadBitmap) {//回收对手头像bitmap
                    otherHeadBitmap.recycle();
                    otherHeadBitmap = null;
                }
                break;
            case 514:
                // Polls the top-three senders of both sides; if either list is present, 500 shows
                // the row. The helper is built once, and the request needs rivalAnchorInfo.
                if (null == pkGetRewardTopHttp) {
                    pkGetRewardTopHttp = new PKGetRewardTopHttpImpl(new PKGetRewardTopHttpCallback() {
                        @Override
                        public void getRewardTopSuccess(String returnJson) {
                            PKTopThreeObj pkTopThreeObj = null;
                            try {
                                pkTopThreeObj = new Gson().fromJson(returnJson, PKTopThreeObj.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (null != pkTopThreeObj && "200".equals(pkTopThreeObj.getStatus())) {
                                PKTopThreeObj.GiftThreeObj obj = pkTopThreeObj.getObj();
                                if (null != obj) {
                                    if (null != obj.getListTop3() || null != obj.getOpponenListTop3()) {
                                        getHandler().sendEmptyMessage(500);
                                    }
                                    if (null != pkAnlLeftGift)
                                        pkAnlLeftGift.addShopImgView(obj.getListTop3());
                                    if (null != pkAnlRightGift)
                                        pkAnlRightGift.addShopImgView(obj.getOpponenListTop3());
                                }
                            }
                        }

                        @Override
                        public void complete() {

                        }

                        @Override
                        public void getRewardTopFail(String errorMsg) {
                        }
                    });
                }
                if (null != rivalAnchorInfo) {
                    pkGetRewardTopHttp.getPKRewardTop3(rivalAnchorInfo.liveRecId, rivalAnchorInfo.ownPkId);
                }
                break;
            case 500:
                // Shows the top-three row only while the PK panel is visible, and hides it
                // otherwise.
                if (null != llAnlGiftThree && null != rlAnlPkAll && rlAnlPkAll.getVisibility() == View.VISIBLE) {
                    llAnlGiftThree.setVisibility(View.VISIBLE);//PK中显示送礼前三名
                } else {
                    if (null != llAnlGiftThree)
                        llAnlGiftThree.setVisibility(View.GONE);
                    return;
                }
                break;
            case 505:
                // Start countdown tick. pkStartNum 3, 2 or 1 picks the image, which fades and
                // scales in over one second.
                if (null != ivAnlPkZbTime) {
                    switch (pkStartNum) {
                        case 3:
                            ivAnlPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_three);
                            break;
                        case 2:
                            ivAnlPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_two);
                            break;
                        case 1:
                            ivAnlPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_one);
                            break;
                    }
                    AlphaAnimation madHmeg = new AlphaAnimation(0, 1f);
                    madHmeg.setDuration(1000);
                    if (null != ivAnlPkZbTime) {
                        ivAnlPkZbTime.startAnimation(madHmeg);
                    }
                    ScaleAnimation avehmeg = new ScaleAnimation(0.5f, 2f, 0.5f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    avehmeg.setDuration(1000);
                    if (null != ivAnlPkZbTime) {
                        ivAnlPkZbTime.startAnimation(avehmeg);
                    }
                }
                if (null != rlAnlPkTimeAll)
                    rlAnlPkTimeAll.setVisibility(View.VISIBLE);
                if (null != ivAnlPkZbTime)
                    ivAnlPkZbTime.setVisibility(View.VISIBLE);
                break;
            case 506:
                // The start countdown is done. This hides the number image, shows the match clock
                // and starts the match timer with pkCountTimer.
                if (null != rlAnlPkTimeAll)
                    rlAnlPkTimeAll.setVisibility(View.VISIBLE);
                if (null != ivAnlPkZbTime) {
                    ivAnlPkZbTime.setVisibility(View.GONE);
                    try {
                        ivAnlPkZbTime.clearAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != rlAnlPkDjs)
                    rlAnlPkDjs.setVisibility(View.VISIBLE);
                startPKCountTime(pkCountTimer);
                break;
            case 507:
                try {
                    // Match tick carrying the remaining milliseconds. When getSecond of it is
                    // even, the totals are polled (504); when it is a multiple of five, the top
                    // three are polled (514); at a multiple of ten both run.
                    long millonIn = (long) msg.obj;
                    if (LKAppUtil.getInstance().getSecond(millonIn) % 2 == 0) {
                        getHandler().sendEmptyMessage(504);
                    }
                    if (LKAppUtil.getInstance().getSecond(millonIn) % 5 == 0) {
                        getHandler().sendEmptyMessage(514);
                    }
                    if (null != tvAnlPkCountDown) {
                        tvAnlPkCountDown.setText("倒计时 " + LKAppUtil.getInstance().getMinSecond(millonIn));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 511:
                // Draw: hides the win row and fades in the draw icon over 500 ms. 500 ms later it
                // fades the icon out over 2500 ms, and PK ends through 513 when that fade
                // finishes.
                stopChengFaCountTimer();//直接取消惩罚状态
                if (!isPKing) {
                    return;
                }
                if (null != rlAnlPkWinOrLoss)//惩罚的底板显示
                    rlAnlPkWinOrLoss.setVisibility(View.VISIBLE);
                if (null != llAnlPkWinState)
                    llAnlPkWinState.setVisibility(View.GONE);
                if (null != ivAnlPkPjState)
                    ivAnlPkPjState.setVisibility(View.VISIBLE);
                AlphaAnimation show = new AlphaAnimation(0, 1f);
                show.setDuration(500);
                if (null != ivAnlPkPjState)
                    ivAnlPkPjState.startAnimation(show);
                try {
                    getHandler().postDelayed(() -> {
                        AlphaAnimation dismiss = new AlphaAnimation(1f, 0f);
                        dismiss.setDuration(2500);
                        if (null != ivAnlPkPjState)
                            ivAnlPkPjState.startAnimation(dismiss);
                        //消失动画播放完成以后恢复初始状态
                        dismiss.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                //动画开始执行时调用
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                getHandler().sendEmptyMessage(513);//退出PK
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                                //动画重复执行时调用
                            }
                        });
                    }, 500);
                } catch (Exception e) {
                    // If scheduling the fade fails, PK still ends at once.
                    getHandler().sendEmptyMessage(513);//退出PK
                    e.printStackTrace();
                }
                break;
            case 503://PK结束，恢复单人直播布局
                // Restores the solo layout. It announces the PK end with cmd 3, restores the heat
                // row and the full-screen preview, and returns the list via 51. It then hides the
                // PK panel, bar, clock, top three and result, recycles the rival avatar and closes
                // the exit dialogs.
                isPKing = false;
                sendMsg(MsgType.ENUM_PK_END.getValue(), "pk结束", false, 3);
                LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);//退出PK的逻辑后，所有的状态数据清空状态，可以继续进行组队匹配操作
                if (null != rlAnlTotalXin) {
                    RelativeLayout.LayoutParams xinParams = (RelativeLayout.LayoutParams) rlAnlTotalXin.getLayoutParams();
                    xinParams.topMargin = LKScreenUtil.dp2px(15);//改变热度的离上边的距离
                    rlAnlTotalXin.setLayoutParams(xinParams);
                }
                if (null != tvvAnlPreview) {
                    RelativeLayout.LayoutParams cloudParams = (RelativeLayout.LayoutParams) tvvAnlPreview.getLayoutParams();
                    cloudParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    cloudParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    cloudParams.topMargin = LKScreenUtil.dp2px(0);
                    tvvAnlPreview.setLayoutParams(cloudParams);
                }

                isZhixing = true;
                getHandler().sendEmptyMessage(51);
                if (null != rlAnlPkAll)
                    rlAnlPkAll.setVisibility(View.GONE);

                if (null != pkAnlProgressView) {
                    pkAnlProgressView.setVisibility(View.GONE);
                    pkAnlProgressView.setRateWithAnim(0, 0);
                }
                if (null != rlAnlPkDjs)
                    rlAnlPkDjs.setVisibility(View.GONE);
                if (null != llAnlGiftThree) {
                    llAnlGiftThree.setVisibility(View.GONE);
                }
                //PK结果状态
                if (null != rlAnlPkWinOrLoss)
                    rlAnlPkWinOrLoss.setVisibility(View.GONE);
                if (null != otherHeadBitmap) {
                    otherHeadBitmap.recycle();
                    otherHeadBitmap = null;
                }
                if (null != pkExitWaitingDialog) {
                    pkExitWaitingDialog.dismissDialog();
                    pkExitWaitingDialog = null;
                }
                if (null != pkExitConfirmDialog) {
                    pkExitConfirmDialog.dismissDialog();
                    pkExitConfirmDialog = null;
                }
                break;
        }
    }

    /**
     * Before going live, back behaves normally. After going live, an active PK asks to confirm a
     * forced end, an active recording asks to confirm stopping it, and otherwise the close dialog
     * opens, whose callback is exit.
     */
    @Override
    public void onBackPressed() {
        if (isCreateRoomSuccess) {
            if (rlAnlPkAll != null && rlAnlPkAll.getVisibility() == View.VISIBLE && isPKing) {
                if (pkExitConfirmDialog == null) {
                    pkExitConfirmDialog = new TRTCPKExitConfirmDialog(AnchorPushStreamActivity.this, new TRTCPKExitConfirmDialog.PKExitConfirmInterface() {
                        @Override
                        public void clickOk() {
                            pkExitConfirmDialog = null;
                            /**
                             * 主播主动退出
                             */
                            getHandler().sendEmptyMessage(513);
                            if (rivalAnchorInfo != null) {
                                new StopPKImpl().stopPKHttp(liveRoomId, AccountUtils.getUerId(), rivalAnchorInfo.roomId, rivalAnchorInfo.userID, "1", "1");
                            }
                        }

                        @Override
                        public void clickCancel() {
                            pkExitConfirmDialog = null;
                        }
                    });
                }
                pkExitConfirmDialog.showDialog(4);
            } else if (isERCRecording) {
                // Confirming here opens the close dialog and ends the recording with type "1".
                RecordHintDialog dialog = new RecordHintDialog(AnchorPushStreamActivity.this, 1.0F, Gravity.CENTER, APP.getContext().getString(R.string.str_mga_reminder),
                        APP.getContext().getString(R.string.str_liv_lz_exit),
                        APP.getContext().getString(R.string.alivc_dialog_cancle));
                dialog.setClickListener(new RecordHintDialog.OnClickListener() {
                    @Override
                    public void onSureClick() {
                        closeDialog = new LiveCloseDialog(AnchorPushStreamActivity.this, Constant.LIVE_PUSH, "", likeNum, "");
                        closeDialog.setCallBack(AnchorPushStreamActivity.this);
                        closeDialog.showDialog();
                        new LiveLuZhiEndImpl(new LiveLuZhiEndCallback() {
                            @Override
                            public void endLuZhiSuccess(String result) {
                                Log.e("chenqi", "result==结束录制" + result);
                            }

                            @Override
                            public void complete() {

                            }

                            @Override
                            public void endLuZhiFail(String result) {

                            }
                        }).endLuZhi(liveRecordId, "1");
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                dialog.showDialog();
            } else {
                closeDialog = new LiveCloseDialog(this, Constant.LIVE_PUSH, "", likeNum, "");
                closeDialog.setCallBack(this);
                closeDialog.showDialog();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Ends the live: shows loading, announces the exit, stops the preview, remote views and audio,
     * and leaves the TRTC room. It also stops the timer and calls stopLive only if the room was
     * created; stopLive then opens the end screen.
     */
    @Override
    public void exit() {
        getLoading().showLoading();
        sendMsg(MsgType.ENUM_EXIT_LIVE_ROOM.getValue(), "直播结束", false, 0);
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.stopAllRemoteView();
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
        }
        Constant.isOpenLive = false;
        if (ctAnlTimer != null) {
            ctAnlTimer.stop();
        }
        if (isCreateRoomSuccess) {
            stopLive(likeNum, liveRecordId);
        }
    }

    /**
     * Cancels all three PK timers and stops the PK countdown thread, so none of them post to a
     * finished screen. It then leaves TRTC, detaches the SDK and chat listeners, and releases the
     * preview and the camera source.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.isOpenLive = false;
        stopPkCountTimer();
        stopChengFaCountTimer();
        stopExitPkTs();
        pkAnimStart = false;
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.stopAllRemoteView();
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
        }
        if (mChatManager != null) {
            mChatManager.setMesssageListener(null);
        }
        if (mGlobalGroupCM != null) {
            mGlobalGroupCM.setGlobalMsgListener(null);
        }
        if (tvvAnlPreview != null) {
            tvvAnlPreview.onDestroy();
        }
        if (mCustomCameraCapture != null) {
            mCustomCameraCapture.stop();
        }
    }

    /**
     * ---------------------------- 视频自采集 --------------------------------
     */

    private void initCustomCapture() {
        //开启自定义采集
        mCustomCameraCapture = new TestSendCustomCameraData(this);
        //自定义采集时需要开启外部渲染
        mCustomRender = new TestRenderVideoFrame();
        // Passes true, selecting the custom capture path; startCustomLocalPreview does nothing
        // when given false.
        startCustomLocalPreview(true);
    }

    /**
     * 开启自定义采集预览
     */
    private void startCustomLocalPreview(boolean isCustomCapture) {
        // Starts the custom camera, registers the renderer for local frames and gives it a
        // TextureView inside the preview container. The two integer arguments are passed to the
        // SDK as they are.
        if (isCustomCapture) {
            if (mCustomCameraCapture != null) {
                mCustomCameraCapture.start();
            }
            mTRTCCloud.setLocalVideoRenderListener(2, 3, mCustomRender);
            if (mCustomRender != null) {
                TextureView view = new TextureView(this);
                tvvAnlPreview.addVideoView(view);
                mCustomRender.start(view);
            }
        }
    }

    /**
     * Binds the ButterKnife views and sets a dark-text status bar with its keyboard handling off;
     * keyboard moves are handled through KeyboardVisibleEvent instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定到ButterKnife
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
    }

    /**
     * Asks the server to mute a user with operation "2". On status 200 the group is told;
     * otherwise the server message is toasted, and parse errors are swallowed.
     */
    @Override
    public void jinYan(AudienceListInfo.ObjBean.ListBean bean) {
        new JinYanOrTiChuOperationImpl(new JinYanOrTiChuOperationHttpCallback() {
            @Override
            public void jinYanOrTiChuOperationHttpSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 200) {
                        sendMsg(MsgType.ENUM_SHUT_UP.getValue(), bean.getNickname() + APP.getContext().getString(R.string.bzbjy), false, 0);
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
            public void jinYanOrTiChuOperationHttpFail(String result) {

            }
        }).jinYanOrTiChuOperationHttp(liveRoomId, bean.getId(), liveRecordId, "2");
    }

    /**
     * Lifts a mute through delViewerStatus with "2". rivalOperaUserId is set first, so the message
     * carries the target.
     */
    @Override
    public void cancleJinYan(AudienceListInfo.ObjBean.ListBean bean) {
        rivalOperaUserId = bean.getId();
        new JinYanOrTiChuOperationImpl(new JinYanOrTiChuOperationHttpCallback() {
            @Override
            public void jinYanOrTiChuOperationHttpSuccess(String result) {
                Log.e("chenqi", "result解除禁盐数据----------==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 200) {
                        sendMsg(MsgType.ENUM_REMOVE_BANNED.getValue(), bean.getNickname() + APP.getContext().getString(R.string.bzbjcjy), false, 0);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void complete() {

            }

            @Override
            public void jinYanOrTiChuOperationHttpFail(String result) {

            }
        }).delViewerStatus(liveRecordId, liveRoomId, "2", bean.getId());
    }

    /**
     * Kicks a user with operation "3". rivalOperaUserId is set first, so the kick message names
     * the target.
     */
    @Override
    public void tiChu(AudienceListInfo.ObjBean.ListBean bean) {
        rivalOperaUserId = bean.getId();
        new JinYanOrTiChuOperationImpl(new JinYanOrTiChuOperationHttpCallback() {
            @Override
            public void jinYanOrTiChuOperationHttpSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 200) {
                        sendMsg(MsgType.ENUM_KICKED_OUT_ROOM.getValue(), bean.getNickname() + APP.getContext().getString(R.string.bzbtc), false, 0);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void complete() {

            }

            @Override
            public void jinYanOrTiChuOperationHttpFail(String result) {

            }
        }).jinYanOrTiChuOperationHttp(liveRoomId, bean.getId(), liveRecordId, "3");
    }

    /**
     * Opens the input dialog and prefills @ plus the nickname; showInputMsgDialog creates mDialog
     * first if needed.
     */
    @Override
    public void callta(UserInfo info) {
        showInputMsgDialog();
        mDialog.setEditContent("@" + info.getNickname());
    }

    /**
     * Invites another anchor. It keeps the target in waitChorIno, shows the waiting invite dialog
     * and sends im_pk_invite by C2C to the anchor id, or to the user id when the anchor id is
     * empty.
     */
    @Override
    public void inviteUserPk(String pkType, InviteFriendObj.FriendListObj obj) {
        Log.e("chenqi", "result==对方信息" + obj.toString());
        AnchorInfo info = new AnchorInfo();
        info.sex = AccountUtils.getSex();
        info.roomNo = AccountUtils.getUserNo();
        info.userAvatar = AccountUtils.getUserPhoto1();
        info.userName = AccountUtils.getUserNickName();
        info.liveRecId = liveRecordId;
        info.pkType = pkType;
        // isWaiting is cleared here and set again only once the invite message is delivered.
        isWaiting = false;
        waitChorIno = new AnchorInfo();
        waitChorIno.sex = obj.getSex();
        waitChorIno.roomNo = obj.getUserNo();
        waitChorIno.userAvatar = obj.getPhoto();
        waitChorIno.userName = obj.getNickname();
        if (pkInviteConfirmDialog == null) {
            pkInviteConfirmDialog = new TRTCPKInviteConfirmDialog(this);
        }
        pkInviteConfirmDialog.setPkOperationInterface(this, waitChorIno);
        pkInviteConfirmDialog.showDialog(2, waitChorIno);
        String anchorId = obj.getUserAnchorId();
        String userId;
        userId = TextUtils.isEmpty(anchorId) ? obj.getId() : anchorId;
        mC2cConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        sendPKC2CMsg(mC2cConversation, "im_pk_invite", mChatManager.buildPKC2cMessage(AnchorPushServer.getInstance().packagePkMsg(3, mGroupId, 1, "im_pk_invite", liveRecordId, liveRoomId)));
    }

    /**
     * Here operationType carries the peer user id used to open the C2C conversation.
     */
    @Override
    public void pkReject(String operationType, AnchorInfo anchorInfo) {
        mC2cConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, operationType);
        sendPKC2CMsg(mC2cConversation, "im_pk_reject", mChatManager.buildPKC2cMessage(AnchorPushServer.getInstance().packagePkMsg(3, mGroupId, 1, "im_pk_reject", liveRecordId, liveRoomId)));
    }

    /**
     * Sends im_pk_accept to the peer named by operationType. The inviting side calls startPKHttp
     * when this arrives, in case 1 of c2cMessage.
     */
    @Override
    public void pkAccept(String operationType, AnchorInfo anchorInfo) {
        Log.e("chenqi", "result接受==" + operationType);
        Log.e("chenqi", "result接受888==" + anchorInfo.toString());
        mC2cConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, operationType);
        sendPKC2CMsg(mC2cConversation, "im_pk_accept", mChatManager.buildPKC2cMessage(AnchorPushServer.getInstance().packagePkMsg(3, mGroupId, 1, "im_pk_accept", liveRecordId, liveRoomId)));
    }


    /**
     * Only the pair 0 and 10 has an effect: a waiting dialog that closes itself after 1.5 seconds.
     */
    @Override
    public void operationType(int anchorOperationType, int mMessageType, AnchorInfo anchorInfo) {
        if (anchorOperationType == 0 && mMessageType == 10) {
            if (pkWaitingDialog == null) {
                pkWaitingDialog = new TRTCPKWaitingDialog(this);
            }
            pkWaitingDialog.showDialog();
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pkWaitingDialog != null) {
                        pkWaitingDialog.dismissDialog();
                    }
                }
            }, 1500L);
        }
    }

    /**
     * Dismisses and drops each PK choice dialog, so later uses build fresh ones.
     */
    private void removeAllDialog() {
        if (pkInviteConfirmDialog != null) {
            pkInviteConfirmDialog.dismissDialog();
            pkInviteConfirmDialog = null;
        }
        if (pkBattleDialog != null) {
            pkBattleDialog.dismissDialog();
            pkBattleDialog = null;
        }
        if (pkQuanMinDuiZhanDialog != null) {
            pkQuanMinDuiZhanDialog.dismissDialog();
            pkQuanMinDuiZhanDialog = null;
        }
        if (pkDashangDialog != null) {
            pkDashangDialog.dismissDialog();
            pkDashangDialog = null;
        }
    }

    /**
     * Shows a received invite when the operation type is 1 or 2, and closes it after ten seconds
     * if it is still open. Other types are ignored.
     */
    private void pkInviteLogical(ChatMesInfo mChatMesInfo) {
        int operationType = mChatMesInfo.getPkOperationType();
        if (operationType != 0 && (operationType == 1 || operationType == 2)) {
            if (pkInviteConfirmDialog == null) {
                pkInviteConfirmDialog = new TRTCPKInviteConfirmDialog(this);
            }
            AnchorInfo anchorInfo = new AnchorInfo();
            anchorInfo.userID = mChatMesInfo.getUser().getUserId();
            // The operation type is carried on as pkType so the answer can keep it.
            anchorInfo.pkType = String.valueOf(mChatMesInfo.getPkOperationType());
            anchorInfo.sex = String.valueOf(mChatMesInfo.getUser().getSex());
            anchorInfo.roomNo = mChatMesInfo.getUser().getUserNo();
            anchorInfo.userName = mChatMesInfo.getUser().getNickname();
            anchorInfo.userAvatar = mChatMesInfo.getUser().getAvatarUrlString();
            pkInviteConfirmDialog.setPkOperationInterface(this, anchorInfo);
            pkInviteConfirmDialog.showDialog(1, anchorInfo);
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pkInviteConfirmDialog != null) {
                        pkInviteConfirmDialog.dismissDialog();
                    }
                }
            }, 10000L);
        }
    }

    /**
     * 选择图片
     */
    private void initChoosePhotoDialogView() {
        // The gallery needs storage permission, and the camera needs storage and camera. A denial
        // shows a toast, and a permanent denial offers the settings dialog. Each subscription goes
        // into mCompositeDisposable.
        ChooseImageDialog mPhotoDialog = new ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE, true);
        mPhotoDialog.getFromFileView().setOnClickListener(v -> {
            mPhotoDialog.cancel();
            Disposable mDisposable = mPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // 判断权限，跳转相应的界面
                            PhotoUtils.openLocalImage(mActivity, 5001);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc));
                        } else { // 点击不在提示
                            new AppSettingsDialog.Builder(mActivity)
                                    .setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set))
                                    .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get))
                                    .build()
                                    .show();
                        }
                    });
            mCompositeDisposable.add(mDisposable);
        });
        mPhotoDialog.getFromCameraView().setOnClickListener(v -> {
            mPhotoDialog.cancel();
            Disposable mDisposable = mPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // 拍照
                            PhotoUtils.openCameraImage(mActivity, 5000);
                        } else if (permission.shouldShowRequestPermissionRationale) { // 只要有一个权限被拒绝，就会执行
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_sxt));
                        } else { // 点击不在提示
                            new AppSettingsDialog.Builder(mActivity)
                                    .setRationale(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj))
                                    .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get))
                                    .build()
                                    .show();
                        }
                    });
            mCompositeDisposable.add(mDisposable);
        });
        mPhotoDialog.show();
    }


    /**
     * 相册、相机、文件选择的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Camera and gallery results both go to the crop step,
        // and the crop result becomes the cover.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5003://直播封面
                    try {
                        // Shows the cropped image at once, then uploads it; roomPicUrl changes
                        // only when the upload succeeds.
                        Glide.with(this).load(PhotoUtils.cropImageUri).into(ivAnlSurface);
                        String realPath = PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri);
                        upLoadPic(realPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5000://使用系统相机
                    PhotoUtils.cropImage(this, PhotoUtils.imageUriFromCamera, 5003);
                    break;
                case 5001://从文件中选择
                    if (data != null) {
                        Uri uri = data.getData();
                        PhotoUtils.cropImage(this, uri, 5003);
                    }
                    break;
                case 107:
                    // Multi-select results upload each path as a handout image.
                    List<String> images = data.getStringArrayListExtra("select_result");
                    for (String path : images) {
                        upLoadPic1(path);
                    }
                    break;
                case 1011:
                    // File picks are accepted only for the listed extensions, matched on the
                    // lower-cased path, so "Notes.PDF" passes as "notes.pdf".
                    String filePath = FileUtil.getPathFromUri(data.getData());
                    String filePathLower = filePath == null ? "" : filePath.toLowerCase();
                    if (!TextUtils.isEmpty(filePath)) {

                        if (filePathLower.endsWith("ppt") || filePathLower.endsWith("pptx") || filePathLower.endsWith("doc")
                                || filePathLower.endsWith("docx") || filePathLower.endsWith("xls") || filePathLower.endsWith("xlsx")
                                || filePathLower.endsWith("pdf") || filePathLower.endsWith("jpg") || filePathLower.endsWith("png") || filePathLower.endsWith("mp3")||filePathLower.endsWith("war")) {
                            File file1 = new File(filePath);
                            if (file1.exists() && file1.isFile()) {
                                String imgeSize = null;
                                if (filePathLower.endsWith("jpg") || filePathLower.endsWith("png")) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                                    // Images get a width*height size string, for example
                                    // 1080*1920; other files pass null.
                                    imgeSize = bitmap.getWidth() + "*" + bitmap.getHeight();

                                }

                                String fileName = file1.getName();
                                long size = file1.length();
                                upLoadFile1(filePath, size, fileName, imgeSize);

                            }
                        } else {
                            ToastUtils.showShort(APP.getContext().getString(R.string.bzcsc_im));
                        }
                    } else {
                        return;
                    }

                    break;
            }
        }
    }

    /**
     * Uploads one image and, if the message dialog exists, records it as a handout and then shows
     * the dialog.
     */
    private void upLoadPic1(String path) {//群消息
        try {
            ArrayList<String> files = new ArrayList<>();
            files.add(path);
            FileUploadUtils fileUploadUtils = new FileUploadUtils();
            fileUploadUtils.setSuccessCallBack(() -> {
                String coverImgPath = fileUploadUtils.getSuccessPath().get(0);

                if (!StringUtils.isEmpty(coverImgPath)) {
                    if (msgDialog != null) {
                        new AddHandoutImpl(new AddHandoutHttpCallback() {
                            @Override
                            public void addHandoutSuccess(String res) {

                                msgDialogShow();

                            }

                            @Override
                            public void addHandoutFail(String reason) {

                            }

                            @Override
                            public void complete() {

                            }
                        }).addHandoutFileHttp(coverImgPath, liveRecordId, "");

                    }
                } else {
                    ToastUtils.showShort("上传文件失败");
                }
            });

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // A bounds-only decode reads the size without loading pixels. The remote name is a
            // prefix, the current time and width*height.
            BitmapFactory.decodeFile(path, opts);
            int width = opts.outWidth;
            int height = opts.outHeight;

            String imgPath = "educationLive/photo/HZLM" + System.currentTimeMillis() + "_" + width + "*" + height;
            fileUploadUtils.uploadFiles(imgPath, files);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 群消息上传讲义
     */
    private void upLoadFile1(String filePath, long size, String name, String imgeSize) {
        // Uploads a handout file and registers it with its name. On status 200 it shows the
        // message dialog and sends the returned object through code 331.
        if (TextUtils.isEmpty(filePath))
            return;
        ArrayList<String> files = new ArrayList<>();
        files.add(filePath);
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                String coverImgPath = fileUploadUtils.getSuccessPath().get(0);
                if (!StringUtils.isEmpty(coverImgPath)) {
                    new AddHandoutImpl(new AddHandoutHttpCallback() {
                        @Override
                        public void addHandoutSuccess(String res) {

                            try {
                                AddHandouBean addHandouBean = new Gson().fromJson(res, AddHandouBean.class);
                                if (addHandouBean.getStatus().equals("200")) {
                                    msgDialogShow();
                                    if (addHandouBean.getObj() != null) {
                                        Message m = new Message();
                                        m.obj = GsonUtil.objectToJson(addHandouBean.getObj());
                                        m.what = 331;
                                        getHandler().sendMessage(m);
                                    }
                                } else {
                                    ToastUtils.showShort(addHandouBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void addHandoutFail(String reason) {

                        }

                        @Override
                        public void complete() {

                        }
                    }).addHandoutFileHttp(coverImgPath, liveRecordId, name);
                } else {
                    ToastUtils.showShort("上传文件失败");
                }
            }
        });

        fileUploadUtils.setFailCallBack(new UpLoadFailCallBack() {
            @Override
            public void onFailCallBack() {

            }
        });
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        // jpg and png paths get a timestamped image name, and other files go under the file
        // folder.
        if (filePath.endsWith("jpg") || filePath.endsWith("png")) {
            String imgPath = "educationLive/photo/HZLM" + System.currentTimeMillis() + "_" + width + "*" + height;
            fileUploadUtils.uploadFilesIm(imgPath, files, false);
        } else {
            fileUploadUtils.uploadFilesIm("educationLive/file/", files, false);
        }
    }

    /**
     * Shows the education message dialog on tab 1, creating it on first use.
     */
    final void msgDialogShow() {
        if (msgDialog != null) {

        } else {
            msgDialog = new TRTCLiveMsgDialog(this, liveRecordId, "0", "0", getHandler(), true);
        }
        msgDialog.showDialog(1, 1);
    }

    /**
     * Uploads the cover and stores its URL, adding Constant.IMGURL in front when the returned path
     * lacks it.
     */
    private void upLoadPic(String path) {//直播封面左上角
        try {
            ArrayList<String> files = new ArrayList<>();
            files.add(path);
            PhotoUploadUtils photoUploadUtils = new PhotoUploadUtils();
            photoUploadUtils.setSuccessCallBack(() -> {
                roomPicUrl = photoUploadUtils.getSuccessPath().get(0);
                if (!TextUtils.isEmpty(roomPicUrl)) {
                    if (!roomPicUrl.contains(Constant.IMGURL)) {
                        roomPicUrl = Constant.IMGURL + roomPicUrl;
                    }
                }
            });

            photoUploadUtils.uploadFiles(AccountUtils.getUerId(), files);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    // 每秒倒计时一次，结束时发送消息 0，否则发送消息 1
    private void startAnima() {

        // The thread shares index and isStart with the handler cases, and it stops after posting
        // 0.
        new Thread(() -> {
            while (isStart) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                index--;
                if (index < 0) {
                    isStart = false;
                    getHandler().sendEmptyMessage(0);
                } else {
                    getHandler().sendEmptyMessage(1);
                }

            }
        }).start();


    }



    //点击直播间用户头像，弹出的Dialog提示框
    private void showPersonInfoDialog(String userId, String userName, boolean isSelfDialog, boolean isHost, int idCard) {

        // Opens a person info dialog unless one is already showing. isSelfDialog goes to setZhubo,
        // and the model type follows isEducation.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        try {
            dialog = new LivePersonInfoDialog(this, Constant.LIVE_PUSH, userId, liveRoomId, liveRecordId, userName, isHost, idCard);

            dialog.setHandler(getHandler(), AccountUtils.getUerId());
            dialog.setCallBack(this);
            dialog.setZhubo(isSelfDialog);

            dialog.setCallLianMai(this);

            if (isEducation) {
                dialog.setModleType(true);
            } else {
                dialog.setModleType(false);
            }

            dialog.showDialog();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after going live: creates the audience helper, starts the 333 refresh loop and creates
     * the gift record dialog.
     */
    private void startLiveInitData() {
        getAudienceListHttpData();//获取观众列表
        updateAudienceList();
        liveGiftRecordDialog = new TRTCLiveGiftRecordDialog(this, liveRoomId, liveRecordId);
    }

    /**
     * removeMessages drops queued 333 messages before one is sent now.
     */
    private void updateAudienceList() {//获取观众列表
        getHandler().removeMessages(333);
        getHandler().sendEmptyMessage(333);
    }

    /**
     * 获取房间类型
     */
    private void getLiveClassHttp() {
        // Loads the video and education categories. When no title is set yet, the first of each
        // becomes the default.
        new LiveClassifyHttpImpl(new LiveClassifyHttpCallback() {
            @Override
            public void liveClassifySuccess(String res) {
                try {
                    LiveClassifyAllInfo liveClassifyInfo = new Gson().fromJson(res, LiveClassifyAllInfo.class);
                    stateList.clear();
                    keChengList.clear();
                    if (200 == liveClassifyInfo.getStatus()) {
                        for (int i = 0; i < liveClassifyInfo.getObj().getLive().size(); i++) {
                            LiveClassifyAllInfo.DataBean dataBean = liveClassifyInfo.getObj().getLive().get(i);
                            TypeStateObj typeStateObj = new TypeStateObj();
                            typeStateObj.setType(dataBean.getType());
                            typeStateObj.setRoomType(dataBean.getId());
                            typeStateObj.setSelectState(false);
                            typeStateObj.setTypeTitle(dataBean.getName());
                            stateList.add(typeStateObj);
                        }

                        if (stateList.size() > 0) {//显示出直播类型给主播选择
                            if (TextUtils.isEmpty(roomTypeTitle)) {
                                roomTypeTitle = stateList.get(0).getTypeTitle();
                                liveKindId = stateList.get(0).getRoomType();
                                // Posted to the handler so the label update runs on the main
                                // thread.
                                getHandler().post(() -> {
                                    if (tvAniLiveType != null)
                                        tvAniLiveType.setText(roomTypeTitle);
                                });
                            }
                            if (popWindowStateTypeView != null)
                                popWindowStateTypeView.setItems(stateList);
                        }

                        for (int i = 0; i < liveClassifyInfo.getObj().getEdu().size(); i++) {
                            LiveClassifyAllInfo.DataBean dataBean = liveClassifyInfo.getObj().getEdu().get(i);
                            TypeStateObj typeStateObj = new TypeStateObj();
                            typeStateObj.setType(dataBean.getType());
                            typeStateObj.setRoomType(dataBean.getId());
                            typeStateObj.setSelectState(false);
                            typeStateObj.setTypeTitle(dataBean.getName());
                            keChengList.add(typeStateObj);
                        }

                        if (keChengList.size() > 0) {
                            if (TextUtils.isEmpty(roomTypeEducationTitle)) {
                                roomTypeEducationTitle = keChengList.get(0).getTypeTitle();
                                educationKindId = keChengList.get(0).getRoomType();
                            }

                        }


                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void liveClassifyFail(String reason) {

            }

            @Override
            public void complete() {

            }
        }).getLiveClassifyHttp();

    }
    /**
     * Calls the start API. On status 200 with an object it sets education or video mode from
     * tfTeach, loads the totals and welcome lines, and joins the room group and the global group.
     * It then requires a record id before switching into live mode. Loading is shown after the
     * request is sent.
     */
    private void startLive(String liveTitle,String liveCover,String liveType,String liveLocation,String liveDes,String goodsUrl,String tfTeach){
        StartLiveHttpImpl startLiveHttp = new StartLiveHttpImpl(new StartLiveHttpCallback() {
            @Override
            public void startLiveSuccess(String result) {
                try {
                    new RefreshFriendListImpl().refreshFriendListInfo();
                    getLoading().closeLoading();
                    StartLiveSuccessInfo bean=new Gson().fromJson(result, StartLiveSuccessInfo.class);
                    // A null parse result returns silently.
                    if(bean==null){
                        return;
                    }
                    if("200".equals(bean.getStatus())) {
                        if(bean.getObj()==null){
                            ToastUtils.showShort(bean.getMsg());
                            finish();
                            return;
                        }
                        if(!TextUtils.isEmpty(bean.getObj().getSuperGroupId())){
                            // The global group id, when present, is stored in Constant.BIG_GROUP
                            // before the join below uses it.
                            Constant.BIG_GROUP=bean.getObj().getSuperGroupId();
                        }
                        // tfTeach "1" turns on education mode: the ranking button shows, and the
                        // PK button and comment list are hidden.
                        if("1".equals(tfTeach)) {
                            isEducation=true;
                            liveRoomType=1;
                            if(ivAnlEduPhb!=null)ivAnlEduPhb.setVisibility(View.VISIBLE);
                            if(ivAnlPk_!=null)ivAnlPk_.setVisibility(View.GONE);
                            if(rlAnlRecycleAll!=null)rlAnlRecycleAll.setVisibility(View.GONE);
                        }else{
                            isEducation=false;
                            liveRoomType=0;
                            if(ivAnlEduPhb!=null)ivAnlEduPhb.setVisibility(View.GONE);
                            if(ivAnlPk_!=null)ivAnlPk_.setVisibility(View.VISIBLE);
                            if(rlAnlRecycleAll!=null)rlAnlRecycleAll.setVisibility(View.VISIBLE);
                        }
                        mGroupId = bean.getObj().getGroupId();
                        mUpgradeLevel=bean.getObj().getUpgradeLevel();
                        likeNum=bean.getObj().getLiveLikeNum();
                        price=bean.getObj().getLiveTotalFire();
                        if(tvAnlLikeNum!=null)tvAnlLikeNum.setText(likeNum+"");
                        if(tvAnlHuoDou!=null)tvAnlHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou)+": "+price);
                        List<String> content=bean.getObj().getContent();
                        // Welcome and patrol lines go into msgList as type-100 messages.
                        for(int i=0;i<content.size();i++){
                            ChatMesInfo info=new ChatMesInfo();
                           info.setLiveMsgType(100);
                           info.setContent(content.get(i));
                           msgList.add(info);
                        }
                       List<String>list= bean.getObj().getPatrolContentList();
                        if(list!= null&&list.size()>0) {
                            for (int i = 0; i < list.size(); i++) {
                                ChatMesInfo info = new ChatMesInfo();
                                info.setLiveMsgType(100);
                                info.setContent(list.get(i));
                                msgList.add(info);
                            }
                        }
                        if ("1".equals(bean.getObj().getWhereisGoods())) {
                            if(ivAnlGoodsLink!=null)ivAnlGoodsLink.setVisibility(View.VISIBLE);
                        } else {
                            if(ivAnlGoodsLink!=null)ivAnlGoodsLink.setVisibility(View.GONE);
                        }
                        msgAdapter.notifyDataSetChanged();
                        // The group joins run asynchronously; mGroupConversation and
                        // mGlobalConversation are set only in onSuccess.
                        TIMGroupManager.getInstance().applyJoinGroup(bean.getObj().getGroupId(), "live", new TIMCallBack() {
                            @Override
                            public void onError(int code, String msg) {
                                Log.e("chenqi", "applyJoinGroup----------" + "onError");
                            }

                            @Override
                            public void onSuccess() {
                                Log.e("chenqi", "applyJoinGroup----------" + "onSuccess");
                                mGroupConversation = TIMManager.getInstance().getConversation(
                                        TIMConversationType.Group,
                                        mGroupId);
                                if(mChatManager!=null){
                                    mChatManager.setGroupConversation(mGroupConversation);
                                }


                            }
                        });
                        TIMGroupManager.getInstance().applyJoinGroup(Constant.BIG_GROUP, "global", new TIMCallBack() {
                            @Override
                            public void onError(int code, String msg) {
                                Log.e("chenqi", "applyJoinGroupGlobal----------" + "onError");
                            }

                            @Override
                            public void onSuccess() {
                                Log.e("chenqi", "applyJoinGroupGlobal----------" + "onSuccess");
                                mGlobalConversation = TIMManager.getInstance().getConversation(
                                        TIMConversationType.Group,
                                        Constant.BIG_GROUP);
                                if(mGlobalGroupCM!=null){
                                    mGlobalGroupCM.setGroupConversation(mGlobalConversation);
                                }
                            }
                        });

                    // A missing record id closes the screen with the server message.
                    if(bean.getObj()==null|| TextUtils.isEmpty(bean.getObj().getRecordId())) {
                        ToastUtils.showShort(bean.getMsg());
                        finish();
                        return;
                    }
                    // From here the screen is live. The ids are stored, the setup views hidden and
                    // the live overlay shown; then the countdown starts, followed by the 333 loop
                    // and the red-packet check.
                    isCreateRoomSuccess = true;
                    liveRecordId = bean.getObj().getRecordId();
                    liveRoomId=bean.getObj().getRoomId();
                    if(rlAnlTop!=null)rlAnlTop.setVisibility(View.GONE);
                    if(rlAnlClickClean!=null)rlAnlClickClean.setVisibility(View.GONE);
                        if(rlAnlCameraAndBack!=null)rlAnlCameraAndBack.setVisibility(View.GONE);
                        if(ivAnlFinishTwo!=null)ivAnlFinishTwo.setVisibility(View.GONE);
                        if(ivAnlFinish!=null)ivAnlFinish.setVisibility(View.GONE);
                        if(rlAnlZhiBoAll!=null)rlAnlZhiBoAll.setVisibility(View.VISIBLE);
                        startLiveSuccess = true;
                        startAnima();
                        Constant.isOpenLive = true;
                        startLiveInitData();
                        RedPacketExistHttpImpl httpImpl = new RedPacketExistHttpImpl(AnchorPushStreamActivity.this);
                        httpImpl.redPacketExistHttp(liveRecordId);
                    }else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void startLiveFail(String error) {
                getLoading().closeLoading();
            }

            @Override
            public void complete() {
                getLoading().closeLoading();
            }
        });
        startLiveHttp.startLiveHttp(liveTitle,liveCover,liveType,liveLocation,liveDes,goodsUrl,tfTeach);
        getLoading().showLoading();
    }

    /**
     * Asks the server to end the live, passing status and inputText by position; exit passes
     * likeNum and liveRecordId. Success, failure and completion all call startLiveEndActivity, and
     * its flag lets only the first call act.
     */
    private void stopLive(int status,String inputText){
        StopLiveHttpImpl stopLiveHttp=new StopLiveHttpImpl(new StopLiveHttpCallback() {
            @Override
            public void stopLiveSuccess(String result) {
                startLiveEndActivity();
            }

            @Override
            public void stopLiveFail(String error) {
                startLiveEndActivity();
            }

            @Override
            public void complete() {
                startLiveEndActivity();
            }
        });
        stopLiveHttp.stopLiveHttp(String.valueOf(status),inputText);
    }
    /**
     * After one second it closes loading, opens the end screen with the record id, room id and
     * like count, and finishes.
     */
    private void startLiveEndActivity() {
        if(stopLiveSuccess){
            stopLiveSuccess=false;
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getLoading().closeLoading();
                    Intent intent=new Intent();
                    intent.setClass(AnchorPushStreamActivity.this, TRTCLiveEndActivity.class);
                    intent.putExtra("recordId",liveRecordId);
                    intent.putExtra("roomid",liveRoomId);
                    intent.putExtra("zhang",likeNum+"");
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }
    }
    /**
     * Builds the audience helper. Its callbacks update the count, avatars, top audience, PK button
     * and fire total, and announce manager changes.
     */
    private void getAudienceListHttpData(){
        audienceListHttp=new AudienceListHttpImpl(new AudienceListHttpCallback() {
            @Override
            public void audienceNum(int audienceNum) {
                count=audienceNum;
                // Counts over 10000 show in tens of thousands with one decimal: 12345 becomes
                // 1.2345 and prints as 1.2. Exactly 10000 prints as it is.
                if (audienceNum > 10000) {
                    float temp = audienceNum / 10000f;
                    DecimalFormat df = new DecimalFormat(".0");
                    String size = df.format(temp);
                    if(tvAnlMore!=null)tvAnlMore.setText(size +APP.getContext().getString(R.string.str_la_live_account_num));
                } else {
                    if(tvAnlMore!=null)tvAnlMore.setText(audienceNum+"");
                }

            }

            @Override
            public void audienceList(AudienceListInfo.ObjBean obj) {
                int audienceNum = obj.getAudienceAmount();
                count=audienceNum;
                if (obj.getAudienceAmount() > 10000) {
                    float temp = audienceNum / 10000f;
                    DecimalFormat df = new DecimalFormat(".0");
                    String size = df.format(temp);
                    if(tvAnlMore!=null)tvAnlMore.setText(size + APP.getContext().getString(R.string.str_la_live_account_num));
                } else {
                    if(tvAnlMore!=null)tvAnlMore.setText(audienceNum+"");
                }
                // The PK button shows only when tfPkShow is 1 and the live is not education.
                if(obj.getTfPkShow()==1&&!isEducation){
                    if(ivAnlPk_!=null)ivAnlPk_.setVisibility(View.VISIBLE);
                }else{
                    if(ivAnlPk_!=null)ivAnlPk_.setVisibility(View.GONE);
                }
                audienceList.clear();
                audienceList.addAll(obj.getList());
                liveRoomAudienceDTO=obj.getLiveRoomAudienceDTO();
                if(liveRoomAudienceDTO==null){
                    if(rlAnlFirstOne!=null)rlAnlFirstOne.setVisibility(View.GONE);
                }else{
                    if(rlAnlFirstOne!=null)rlAnlFirstOne.setVisibility(View.VISIBLE);
                    GlideUtil.setImgUrl(AnchorPushStreamActivity.this,liveRoomAudienceDTO.getPhoto(),civAnlFirstOne);
                }
                if(listAdapter!=null)listAdapter.notifyDataSetChanged();
            }

            @Override
            public void anchorDoucount(int diamondCount) {
                // The anchor's count replaces price outright.
                price=diamondCount;
                if(tvAnlHuoDou!=null)tvAnlHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou)+": "+price);
            }

            @Override
            public void setManger(String userId,String userName) {
                rivalOperaUserId=userId;
                sendMsg(MsgType.ENUM_FANGGUAN_MSG.getValue(),userName+APP.getContext().getString(R.string.bszwfg),false,0);
            }

            @Override
            public void cancelManger(String userId,String userName) {
                rivalOperaUserId=userId;
                sendMsg(MsgType.ENUM_CANCEL_FANGGUAN_MSG.getValue(),userName+APP.getContext().getString(R.string.bqxwfg),false,0);

            }

            @Override
            public void mangerList(ArrayList<RoomAdminBean.ObjBean> adminList) {
            }
        });
    }
    /**
     * Parses the bundled pkstart animation and fills its name slots with both nicknames. Its image
     * slots get whichever avatars have loaded, and a missing avatar leaves that slot as designed.
     */
    private void showStartPkAnim(String selfName,String rivalName,Bitmap selfImg,Bitmap rivalImg){
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.parse("pkstart.svga", new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    try {
                        if(svgAnlStartPkAnim!=null){
                            svgAnlStartPkAnim.setVisibility(View.VISIBLE);
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(24);
                            textPaint.setFakeBoldText(true);
                            textPaint.setARGB(0xff, 0xff, 0xff, 0xff);
                            textPaint.setShadowLayer(0, 0, 0, android.graphics.Color.WHITE);
                            dynamicEntity.setDynamicText(selfName,textPaint,"nameL");
                            dynamicEntity.setDynamicText(rivalName,textPaint,"nameR");
                            if(selfImg!=null){
                                dynamicEntity.setDynamicImage(selfImg,"img_120");
                            }
                            if(rivalImg!=null){
                                dynamicEntity.setDynamicImage(rivalImg,"img_122");
                            }

                            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                            svgAnlStartPkAnim.setImageDrawable(drawable);
                            svgAnlStartPkAnim.setLoops(1);//设置循环次数，0表示无限循环
                            svgAnlStartPkAnim.startAnimation();//开始播放动画
                        }
                    }catch (Exception e){
                        e.printStackTrace();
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
         * pk 倒计时
         */
    private void startPkTimeAnim() {
        // This runs on a worker thread. Starting from 4, it posts 505 at counts 3, 2 and 1, then
        // posts 506 when the count reaches 0, about four seconds in, and the loop ends. It ends
        // at once, posting nothing more, once onDestroy has ended it.
        new Thread(() -> {
            while (pkAnimStart) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!pkAnimStart) break;
                pkStartNum--;
                if (pkStartNum < 1) {
                    pkAnimStart = false;
                    getHandler().sendEmptyMessage(506);
                } else {
                    getHandler().sendEmptyMessage(505);
                }
            }
        }).start();

    }

    /**
         * PK倒计时
         */
    private void startPKCountTime(long time) {
        // Replaces any running match timer. Each tick posts 507 with the remaining milliseconds,
        // and the finish posts 508.
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
        mPkCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message msg = new Message();
                msg.what = 507;
                msg.obj = millisUntilFinished;
                getHandler().sendMessage(msg);
            }

            @Override
            public void onFinish() {
                getHandler().sendEmptyMessage(508);
                stopPkCountTimer();
            }
        };
        mPkCountDownTimer.start();
    }

    /**
         * 停止PK倒计时
         */
    private void stopPkCountTimer() {
        if (null != mPkCountDownTimer) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
    }

    /**
     * Penalty timer over time milliseconds. Each tick posts 512, and the finish posts 513 to end
     * PK.
     */
    private void startChengFaCountTime(long time) {
        if (mPkChengFaTimer != null) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }
        mPkChengFaTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message msg = new Message();
                msg.what = 512;
                msg.obj = millisUntilFinished;
                getHandler().sendMessage(msg);
            }

            @Override
            public void onFinish() {
                stopChengFaCountTimer();
                getHandler().sendEmptyMessage(513);
            }
        };
        mPkChengFaTimer.start();
    }

    /**
         * 停止计算PK惩罚时间
         */
    private void stopChengFaCountTimer() {
        if (null != mPkChengFaTimer) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }

    }

    /**
         * 退出PK申请被拒后，60秒内不允许再次发起退出
         */
    private void pkExitTx() {
        // The flag goes false on each tick and true again at the finish, 60 seconds later.
        if (pkExitCountDownTimer != null) {
            pkExitCountDownTimer.cancel();
            pkExitCountDownTimer = null;
        }
        pkExitCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isContinueExitClick = false;
            }

            @Override
            public void onFinish() {
                isContinueExitClick = true;
                stopExitPkTs();
            }
        };
        pkExitCountDownTimer.start();
    }

    /**
         * 停止退出PK倒计时
         */
    private void stopExitPkTs() {
        // Restores the flag only when a timer was running.
        if (null != pkExitCountDownTimer) {
            pkExitCountDownTimer.cancel();
            pkExitCountDownTimer = null;
            isContinueExitClick = true;
        }
    }

    /**
     * Shows the result panel with both icons chosen by wins and fades it in over 500 ms. 500 ms
     * later it fades the row out over 2500 ms and then hides the panel.
     */
    private void setWinState(int wins) {
        if (null != llAnlPkWinState) {
            if (rlAnlPkWinOrLoss != null) {
                rlAnlPkWinOrLoss.setVisibility(View.VISIBLE);
            }
            llAnlPkWinState.setVisibility(View.VISIBLE);
            if(ivAnlPkPjState!=null) {
                ivAnlPkPjState.setVisibility(View.GONE);
            }
            // 0：自己胜利，否则对方胜利
            if (wins == 0) {
                ivAnlPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                ivAnlPkOtherWinState.setImageResource(R.mipmap.icon_liv_pk_loss);

            } else {
                ivAnlPkOtherWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                ivAnlPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_loss);
            }
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(500);
            llAnlPkWinState.startAnimation(animation);
            getHandler().postDelayed(() -> {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(2500);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if(ivAnlPkPjState!=null) {
                            ivAnlPkPjState.setVisibility(View.VISIBLE);
                        }
                        if(rlAnlPkWinOrLoss!=null) {
                            rlAnlPkWinOrLoss.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                if (null != llAnlPkWinState) {
                    llAnlPkWinState.startAnimation(alphaAnimation);
                }
            }, 500);


        }
    }

    /**
         * 退出PK房间
         */
    private void quitRoomPk_() {
        // Posts 503 for the layout, then removes cloud mixing and the cross-room link.
        Log.e("LiveDev", "result:--退出pk房间--503");
        getHandler().sendEmptyMessage(503);
        if (null != mTRTCCloud) {
            mTRTCCloud.setMixTranscodingConfig(null);
            mTRTCCloud.DisconnectOtherRoom();
        }
    }

    /**
     * Sends a PK C2C message. After an invite is delivered it arms a ten-second timeout. If still
     * waiting then, the timeout clears the PK flags and shows the no-answer dialog (code -2). Send
     * errors are ignored.
     */
    private void sendPKC2CMsg(final TIMConversation conversation, final String sendType, MessageInfo info) {
        mChatManager.sendC2CMessage(conversation, info, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if ("im_pk_invite".equals(sendType)) {
                    //10s内未收到回应则按被拒绝处理
                    isWaiting = true;
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isWaiting) {
                                Log.e("LiveDev", "onTimeOut:--onTimeOut");
                                isWaiting = false;
                                isPKing = false;
                                if (null == pkInviteConfirmDialog) {
                                    pkInviteConfirmDialog = new TRTCPKInviteConfirmDialog(AnchorPushStreamActivity.this);
                                }
                                pkInviteConfirmDialog.showDialog(-2, waitChorIno);
                            }
                        }
                    }, 10 * 1000);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });

    }

    /**
     * Handles PK C2C commands (cmd 3), except in education lives. Each response string maps to a
     * step: invite, accept, reject, stop request, stop accepted or stop rejected.
     */
    @Override
    public void c2cMessage(ChatMesInfo msg) {
        try {
            Log.e("LiveDev", "接收到单聊消息c2cMessage--------------" + new Gson().toJson(msg));
            if (isEducation ) {
                return;
            }
            if (3 != msg.getCmd()) {
                return;
            }
            int pkStatus;
            switch (msg.getPkResponseStatus()) {
                case "im_pk_invite":
                    pkStatus = 0;
                    break;
                case "im_pk_accept":
                    pkStatus = 1;
                    break;
                case "im_pk_reject":
                    pkStatus = 2;
                    break;
                case "im_pk_apply_stop":
                    pkStatus = 3;
                    break;
                case "im_pk_ahead_accept":
                    pkStatus = 4;
                    break;
                case "im_pk_ahead_reject":
                    pkStatus = 5;
                    break;
                default:
                    pkStatus = -1;
                    break;
            }
            switch (pkStatus) {
                case 0:
                    //邀请PK
                    if (rlAnlPkAll != null) {
                        // An invite that arrives mid-PK is dropped.
                        if (rlAnlPkAll.getVisibility() == View.VISIBLE && isPKing) {
                            return;
                        }
                    }
                    pkInviteLogical(msg);
                    break;
                case 1:
                    //同意PK
                    isWaiting = false;
                    // On accept, this inviting side asks the server to start the PK. A
                    // pkOperationType of 2 gives PK type "2", and anything else gives "1".
                    StartPKImpl mStartPKImpl = new StartPKImpl();
                    String pkTypeAcc;
                    if (2 == msg.getPkOperationType()) {
                        pkTypeAcc = "2";
                    } else {
                        pkTypeAcc = "1";
                    }
                    mStartPKImpl.startPKHttp(liveRecordId, liveRoomId, AccountUtils.getUerId(), pkTypeAcc, msg.getRivalRecordId(), msg.getRivalRoomId(), msg.getUser().getUserId());
                    break;
                case 2:
                    //拒绝PK
                    isWaiting = false;
                    // A rejection clears the wait and shows the rejected dialog (-1) for the
                    // invited anchor.
                    isPKing = false;
                    if (null == pkInviteConfirmDialog) {
                        pkInviteConfirmDialog = new TRTCPKInviteConfirmDialog(AnchorPushStreamActivity.this);
                    }
                    if (null != waitChorIno) {
                        pkInviteConfirmDialog.showDialog( -1, waitChorIno);
                    }
                    break;
                case 3:
                    //申请结束PK
                    if (null == pkExitConfirmDialog) {
                        // The rival asked to stop early. Accepting replies im_pk_ahead_accept and
                        // tears down with 513; refusing replies im_pk_ahead_reject.
                        pkExitConfirmDialog = new TRTCPKExitConfirmDialog(AnchorPushStreamActivity.this, new TRTCPKExitConfirmDialog.PKExitConfirmInterface() {
                            @Override
                            public void clickOk() {
                                pkExitConfirmDialog.dismissDialog();
                                pkExitConfirmDialog = null;
                                mC2cConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, msg.getUser().getUserId());
                                sendPKC2CMsg(mC2cConversation, "im_pk_ahead_accept", mChatManager.buildPKC2cMessage(AnchorPushServer.getInstance().packagePkMsg(3, mGroupId, 5, "im_pk_ahead_accept", liveRecordId, liveRoomId)));
                                getHandler().sendEmptyMessage(513);
                            }

                            @Override
                            public void clickCancel() {
                                pkExitConfirmDialog.dismissDialog();
                                pkExitConfirmDialog = null;
                                mC2cConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, msg.getUser().getUserId());
                                sendPKC2CMsg(mC2cConversation, "im_pk_ahead_reject", mChatManager.buildPKC2cMessage(AnchorPushServer.getInstance().packagePkMsg(3, mGroupId, 6, "im_pk_ahead_reject", liveRecordId, liveRoomId)));
                            }
                        });
                    }
                    pkExitConfirmDialog.showDialog( 5);
                    break;
                case 4:
                    //同意PK结束
                    StopPKImpl stopPKImpl = new StopPKImpl();
                    // The rival accepted our stop request: the server is told, with flags "1" and
                    // "0", and 513 tears down.
                    stopPKImpl.stopPKHttp(liveRoomId, AccountUtils.getUerId(), rivalAnchorInfo.roomId, rivalAnchorInfo.userID, "1", "0");
                    ToastUtils.showShort("对方同意，pk结束");
                    getHandler().sendEmptyMessage(513);
                    break;
                case 5:
                    //拒绝申请结束PK
                    if (null == pkExitWaitingDialog) {
                        pkExitWaitingDialog = new TRTCPKExitWaitingDialog(AnchorPushStreamActivity.this);
                    }
                    // The rival refused: the waiting dialog says so, and pkExitTx blocks new
                    // requests for 60 seconds.
                    pkExitWaitingDialog.showDialog( APP.getContext().getString(R.string.str_pk_exit_wait_jujue), "", 0);
                    pkExitTx();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 群消息
     * @param info
     */
    @Override
    public void groupMessage(ChatMesInfo info) {
        // Shows only messages for this live's group. Messages from other groups are dropped, and a
        // null group id is dropped through the catch.
        try {
            Log.e("groupMessage", "---------" + new Gson().toJson(info));
            if (info.getGroupID().equals(mGroupId)) {
                showMessage(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a message with a soft cap. Under 200 entries it is added directly. At 200 and at the
     * bottom, the oldest 10 go first. When scrolled away, it waits in otherList, whose oldest
     * entry is dropped once countMsg passes 99.
     */
    private void addMessage(ChatMesInfo message) {
        try {
            if (msgList.size() >= 200) {
                if (isBootom) {
                    msgList.subList(0, 10).clear();
                    msgList.add(message);
                } else {
                    if (msgScore) {
                        if (countMsg > 99) {
                            if (otherList.size() > 0) {
                                otherList.remove(0);
                            }
                        }
                        otherList.add(message);
                        countMsg++;
                    }
                }
            } else {
                msgList.add(message);
            }
            if (msgAdapter != null) {
                msgAdapter.notifyDataSetChanged();
            }
            scoreBottom();

            // Education lives mirror messages into the dialog: type 25 updates the handout list,
            // and other types update the comment list.
            if (isEducation && msgDialog != null) {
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
     * Dispatches by message type: 0 entry, 8 gift, 9 follow, 11 like, 20 handout, 21 red packet;
     * 1, 15, 16 and 22 are ignored. Any other type is a barrage when cmd is 1 and a chat line
     * otherwise.
     */
    private void showMessage(ChatMesInfo message) {
        try {
            switch (message.getLiveMsgType()) {
                case 0://进入房间
                    if (tvAllEnterRoom != null) {
                        tvAllEnterRoom.setVisibility(View.VISIBLE);
                        tvAllEnterRoom.setTextColor(Color.parseColor("#FFDC38"));
                        tvAllEnterRoom.setText(message.getUser().getNickname() + APP.getContext().getString(R.string.str_la_enter_live_room));
                        setEnterSpeed();
                    }
                    // Entries refresh the audience row only while it shows fewer than nine
                    // avatars.
                    if (audienceList.size() < 9) {
                        updateAudienceList();
                    }
                    enterRoomAnim(message);
                    break;
                case 1:
                case 15:
                case 16:
                case 22:
                    break;
                case 8://礼物
                    getCountLgGift();
                    mGiftList.add(message);
                    // A gift starts the display only when it is idle; otherwise it waits in
                    // mGiftList for the finish callbacks.
                    if (isClose) {
                        isClose = false;
                        currentGiftId = message.getGiftID();
                        showGiftViews(message);
                    }
                    if (tvAnlHuoDou != null) {
                        // Adds the gift's basic price to the running total. A non-numeric price
                        // throws NumberFormatException, which the outer catch takes.
                        price += Double.valueOf(message.getBasicPrice());
                        tvAnlHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + price);
                    }
                    addMessage(message);
                    //刷新观众列表
                    updateAudienceList();
                    break;
                case 9://关注主播
                    if (tvAllEnterRoom != null) {
                        tvAllEnterRoom.setVisibility(View.VISIBLE);
                        tvAllEnterRoom.setText(message.getUser().getNickname() + APP.getContext().getString(R.string.str_adapter_gz_zb));
                        tvAllEnterRoom.setTextColor(Color.parseColor("#FFFFFF"));
                        setEnterSpeed();
                    }
                    break;
                case 11://点赞
                    likeNum++;
                    if (tvAnlLikeNum != null) {
                        tvAnlLikeNum.setText(likeNum + "");
                    }
                    if (tvAllEnterRoom != null) {
                        tvAllEnterRoom.setVisibility(View.VISIBLE);
                        tvAllEnterRoom.setTextColor(Color.parseColor("#FFDC38"));
                        tvAllEnterRoom.setText(message.getUser().getNickname() + APP.getContext().getString(R.string.str_adapter_dl_room));
                        setEnterSpeed();
                    }
                    break;
                case 20:
                    if (isEducation && msgDialog != null) {
                        msgDialog.upDataJiangYiData(message.getContent());
                    }
                    break;
                case 21://红包
                    new RedPacketExistHttpImpl(this).redPacketExistHttp(liveRecordId);
                    addMessage(message);
                    break;
                default:
                    if (1 == message.getCmd()) {
                        //弹幕消息
                        xcvAnlDanMuView.initDanmuItemViews("", message.getUser().getNickname(), String.valueOf(message.getUser().getSex()), message.getContent());
                    } else {
                        //普通文字消息
                        addMessage(message);
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理PK相关的IM消息
     * @param pkMsg
     */
    @Override
    public void pkMessage(PKMessage pkMsg) {
        // Handles server PK pushes: im_pk_start sets up the match, im_pk_prompt reports a failed
        // match, and im_pk_result ends or scores it.
        try {

            if ((pkMsg != null) && (pkMsg.getContent() != null) && (!TextUtils.isEmpty(pkMsg.getMessageType()))) {
                switch (pkMsg.getMessageType()) {
                    case "im_pk_start":
                        // Starts are ignored before going live and while a PK is already on
                        // screen.
                        if (!startLiveSuccess) {
                            return;
                        }
                        isReceiverServerStopPKMessage = false;
                        if (rlAnlPkAll != null && rlAnlPkAll.getVisibility() == View.VISIBLE && isPKing) {
                            return;
                        }
                        //停掉计时器
                        stopPkCountTimer();
                        try {
                            Glide.with(APP.getContext()).load(pkMsg.getContent().getRivalUserPhoto()).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                }
                            });
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        isPKing = true;
                        // Layout comes first (501), then the start animation 800 ms later, then
                        // the 3-2-1 countdown thread.
                        getHandler().sendEmptyMessage(501);//发送消息
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showStartPkAnim(AccountUtils.getUserNickName(),
                                        pkMsg.getContent().getRivalUserNickname(),
                                        myselfHeadBitmap,
                                        otherHeadBitmap);
                            }
                        }, 800);
                        pkAnimStart = true;
                        pkStartNum = 4;
                        startPkTimeAnim();
                        // Match length in milliseconds, from which the server time call subtracts
                        // the elapsed time. For pkTime 300 and a server time 20,000 after
                        // startTime, it becomes 300,000 − 20,000 = 280,000. A server time of 10000
                        // or less leaves it unchanged.
                        pkCountTimer = (pkMsg.getContent().getPkTime()*1000);
                        chenFaCountTimer = pkMsg.getContent().getPunishmentTime();
                        new PKGetSystemCurrentTimeHttpImpl(new PKGetSysTemCurrentTimeCallback() {
                            @Override
                            public void getTimeHttpSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String status = jsonObject.optString("status");
                                    if ("200".equals(status)) {
                                        long systemTime = jsonObject.optLong("obj");
                                        if (systemTime > 10000) {
                                            pkCountTimer = pkCountTimer - (systemTime - pkMsg.getContent().getStartTime());
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void getTimeHttpFail(String result) {
                            }

                            @Override
                            public void complete() {

                            }
                        }).pkCheckLiveRoomStatusHttp();
                        //被连麦
                        try {
                            // Only connectOtherRoom 1 opens the cross-room link. The room id is
                            // written unquoted, for example {"roomId":1234,"userId":"abc"}.
                            connectOtherRoom = pkMsg.getContent().getConnectOtherRoom();
                            rivalAnchorInfo = new AnchorInfo();
                            rivalAnchorInfo.liveRecId = pkMsg.getContent().getRivalRecordId();
                            rivalAnchorInfo.roomId = pkMsg.getContent().getRivalRoomId();
                            rivalAnchorInfo.roomNo = pkMsg.getContent().getRivalRoomNo();
                            rivalAnchorInfo.userID = pkMsg.getContent().getRivalUserId();
                            rivalAnchorInfo.ownPkId = pkMsg.getContent().getOwnRecordId();

                            rivalRoomNo = pkMsg.getContent().getRivalRoomNo();

                            if ((1 == connectOtherRoom) && (mTRTCCloud != null)){
                                String roomParam = String.format("{\"roomId\":%s,\"userId\":\"%s\"}",
                                        rivalRoomNo, pkMsg.getContent().getRivalUserId());
                                mTRTCCloud.ConnectOtherRoom(roomParam);
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The group is told the PK started 1.5 seconds later, with cmd 3.
                                sendMsg(MsgType.ENUM_PK_START.getValue(), "开始pk", false, 3);
                            }
                        },1500);
                        break;
                    case "im_pk_prompt":

                        ToastUtils.showShort("匹配失败，请选择其他主播PK");

                        break;
                    case "im_pk_result":
                        PKMessage.ContentBean contentBean = pkMsg.getContent();
                        // Early stops end PK at once, whatever isPKing is. The message says
                        // whether this anchor or the rival ended it, and whether the stop was
                        // forced.
                        if ((1 == contentBean.getTfEarlyStop()) && (contentBean.getTfForceQuitPk() == 0)) {
                            if (AccountUtils.getUerId().equals(contentBean.getForceQuitPkUserId())) {
                                sendMsg(MsgType.ENUM_PK_COMPEL_EXIT.getValue(), APP.getContext().getString(R.string.str_liv_wfend),
                                        false, 0);
                            }else {
                                sendMsg(MsgType.ENUM_PK_COMPEL_EXIT.getValue(), APP.getContext().getString(R.string.str_liv_dfend),
                                        false, 0);
                            }
                            getHandler().sendEmptyMessage(513);
                            return;
                        }

                        if ((1 == contentBean.getTfEarlyStop()) && (1 == contentBean.getTfForceQuitPk())) {
                            if (AccountUtils.getUerId().equals(contentBean.getForceQuitPkUserId())) {
                                sendMsg(MsgType.ENUM_PK_COMPEL_EXIT.getValue(), APP.getContext().getString(R.string.str_liv_wfqz_end),
                                        false, 0);
                            }else {
                                sendMsg(MsgType.ENUM_PK_COMPEL_EXIT.getValue(), APP.getContext().getString(R.string.str_liv_dfqz_end),
                                        false, 0);
                            }

                            getHandler().sendEmptyMessage(513);
                            return;
                        }

                        // A normal result counts only in PK. Own fire above the rival's posts 509,
                        // below it posts 510, and equal fire posts 511.
                        if (!isPKing) {
                            return;
                        }
                        // Marking the result as received keeps the ten-second fallback in 508 from
                        // sending another 513.
                        isReceiverServerStopPKMessage = true;
                        //停掉计时器
                        stopPkCountTimer();
                        pkGiftNum = pkMsg.getContent().getOwnFire();
                        pkRightFireNum = pkMsg.getContent().getRivalFire();
                        if (pkAnlProgressView != null) {
                            pkAnlProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                        }
                        if (pkGiftNum > pkRightFireNum) {
                            getHandler().sendEmptyMessage(509);
                        } else {
                            if (pkGiftNum < pkRightFireNum) {
                                getHandler().sendEmptyMessage(510);
                            } else {
                                getHandler().sendEmptyMessage(511);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends typed text through the keyword filter; isTanMu selects barrage instead of chat.
     */
    @Override
    public void sendBack(String content, boolean isTanMu) {
        //输入框里面的内容回调
        fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), content, isTanMu);
    }

    /**
     * Handles the interaction menu after closing it: 20 sends a red packet, 21 opens the love
     * group, 22 opens the hot-power screen and 24 starts a lottery. 23 only logs.
     */
    @Override
    public void onItemClickInteractive(View view, int position) {
        operationDialogCancel();
        switch (position) {

            case 20:
                Log.e("AnchorLive", "result==红包");
                new LivePushHongBaoDialog(this, liveRoomId, liveRecordId, new LivePushHongBaoDialog.RedBox() {
                    @Override
                    public void PushRedBox(String s) {
                        sendMsg(MsgType.ENUM_RED_MSG.getValue(), "发了一个红包！", false, 0);
                    }
                }).showDialog();
                operationDialog.dismissDialog();
                break;
            case 21://真爱团
                Log.e("AnchorLive", "result==真爱团");
                new LoveGroupDialog(mActivity, "0",
                        liveRoomId, AccountUtils.getUserNickName(), AccountUtils.getUerId(), "").showDialog();
                break;
            case 22:
                // Uses the previous session's cover when that room info exists, otherwise the
                // current cover. The titleName extra carries count as text.
                Intent intent = new Intent(AnchorPushStreamActivity.this, HotPowerActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("pushDataId", liveRoomId);
                intent.putExtra("liveRecordId", liveRecordId);
                intent.putExtra("receiverUserId", AccountUtils.getUerId());
                intent.putExtra("cover", (createLiveRoomInfo != null && createLiveRoomInfo.getObj() != null) ? createLiveRoomInfo.getObj().getRoomPicUrl() : roomPicUrl);
                intent.putExtra("titleName", count + "");
                intent.putExtra("author", AccountUtils.getUserNickName());
                startActivity(intent);
                break;
            case 23:
                Log.e("AnchorLive", "result==分享");

                break;
            case 24:
                new LivePushchoujiangDialog(this, liveRecordId, new LivePushchoujiangDialog.RedBox() {
                    @Override
                    public void PushRedBox(String s) {
                        sendMsg(MsgType.ENUM_CHOUJIANG_MSG.getValue(), "抽奖！", false, 0);

                    }
                }).showDialog();

                break;
        }
    }

    private void operationDialogCancel() {
        if (null != operationDialog) {

            operationDialog.dismissDialog();
        }

    }

    /**
     * Handles the operation menu after closing it. 2 switches the camera, 3 opens the mute and
     * block list, 4 toggles mirroring and 5 shares. 6 toggles the recording orientation, 7 starts
     * recording and 8 ends it.
     */
    @Override
    public void onItemClickOperation(View view, int position) {
        operationDialogCancel();

        switch (position) {

            case 2:
                Log.e("AnchorLive", "result==镜头翻转");
                if (null != mCustomCameraCapture) {
                    mCustomCameraCapture.changeCamera();
                }
                break;
            case 3:
                Log.e("AnchorLive", "result==封禁用户");

                //禁言拉黑
                TRTCJinYanLaHeiOperationDialog dialog = new TRTCJinYanLaHeiOperationDialog(this, liveRoomId, liveRecordId);
                dialog.setDeleteJyOrLhSuccess(new TRTCJinYanLaHeiOperationDialog.DeleteJyOrLhSuccess() {
                    @Override
                    public void jieChuSuccess(String tiId, String tiName) {

                        // Lifting a ban through the list stores the user and announces it.
                        AnchorPushStreamActivity.this.tiName = tiName;
                        AnchorPushStreamActivity.this.tiId = tiId;
                        AnchorPushStreamActivity.this.sendMsg(MsgType.ENUM_REMOVE_BANNED.getValue(),
                                AnchorPushStreamActivity.this.tiName + APP.getContext().getString(R.string.bzbjcjy), false, 0);
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_la_jc_jy_success));

                    }
                });
                dialog.showDialog();

                break;
            case 4:
                Log.e("AnchorLive", "result==镜像");
                // Mirroring affects only the local preview; the first toggle turns it off because
                // isMirror starts true.
                if (isMirror) {
                    isMirror = false;
                    mTRTCCloud.setLocalViewMirror(TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE);
                }else {
                    isMirror = true;
                    mTRTCCloud.setLocalViewMirror(TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE);
                }

                break;
            case 5:
                Log.e("AnchorLive", "result==分享");
                if (isEducation) {
                    VideoInfoBean videoInfoBean = new VideoInfoBean();
                    videoInfoBean.setNickName(AccountUtils.getUserNickName());
                    videoInfoBean.setVideoDescribe(roomDescribe);
                    videoInfoBean.setUserId(AccountUtils.getUerId());
                    new ShareHuiKanDialog(this,
                            Constant.classLiveUrl,
                            videoInfoBean).showDialog();
                } else {

                    LiveRoom.ObjBean mHostVideo = new LiveRoom.ObjBean();
                    //liveId
                    mHostVideo.setLiveId(GlobalAPPData.LIVEID);
                    //liveDesc
                    mHostVideo.setRoomDescribe(GlobalAPPData.LIVEDES);
                    //nickName
                    mHostVideo.setNickName(GlobalAPPData.NICK_NAME);

                    mHostVideo.setUserId(AccountUtils.getUerId());
                    ShareLiveingDialog shareLiveingDialog = new ShareLiveingDialog(this, mHostVideo);
                    shareLiveingDialog.setHandler(getHandler());
                    shareLiveingDialog.showDialog();
                }
                break;
            case 6:
                if (null != operationDialog) {
                    operationDialog.dismissDialog();
                }

                // Toggles between landscape and portrait encoding, keeps the same resolution value
                // and reapplies encParam.
                if (isShuPingLuZhu) {
                    //横屏录制
                    isShuPingLuZhu = false;
                    encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
                    encParam.videoResolution = 108;
                    mTRTCCloud.setVideoEncoderParam(encParam);
                } else {
                    //竖屏录制
                    isShuPingLuZhu = true;
                    encParam.videoResolution = 108;
                    encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
                    mTRTCCloud.setVideoEncoderParam(encParam);
                }
                break;
            case 7:
                //开始录制
                TRTCRecordStartDialog trtcRecordStartDialog = new TRTCRecordStartDialog(this, getHandler());
                trtcRecordStartDialog.setOnSureClickListener(new TRTCRecordStartDialog.OnSureClickListener() {
                    @Override
                    public void onTitleClick(String title) {
                        // On status 200 the recording UI appears, with its chronometer starting
                        // from zero. On a failure callback the flag is cleared and the reason
                        // shown.
                        new LiveLuZhiStartImpl(new LiveLuZhiStartCallback() {
                            @Override
                            public void startLuZhiSuccess(String result) {
                                Log.e("AnchorLive", "result开始---录制数据---==" + result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String status = jsonObject.optString("status");
                                    if ("200".equals(status)) {

                                        ToastUtils.showShort("开始录制");
                                        //显示录制布局
                                        isERCRecording = true;
                                        if (null != llAnlLz) {
                                            llAnlLz.setVisibility(View.VISIBLE);
                                        }
                                        if (null != ctAnlLuZhiTime) {
                                            ctAnlLuZhiTime.setBase(SystemClock.elapsedRealtime());
                                            ctAnlLuZhiTime.start();
                                        }

                                    } else {
                                        ToastUtils.showShort(jsonObject.optString("msg"));

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void startLuZhiFail(String result) {
                                isERCRecording = false;
                                ToastUtils.showShort(result);
                            }

                            @Override
                            public void complete() {
                            }

                        }).startLuZhi(title, liveRecordId);
                    }

                    @Override
                    public void onCancelClick(String title) {

                    }
                });
                trtcRecordStartDialog.showDialog();
                break;


            case 8:
                //结束录制
                TRTCRecordFinishDialog trtcRecordFinishDialog = new TRTCRecordFinishDialog(this);
                trtcRecordFinishDialog.setOnSureClickListener(new TRTCRecordFinishDialog.OnSureClickListener() {
                    @Override
                    public void onTitleClick() {
                        // Saving ends the recording with type "0". Discarding asks once more and
                        // ends it with type "1".
                        saveLuZhiDataHttp("0");
                    }

                    @Override
                    public void onCancelClick() {
                        RecordHintDialog dialog = new RecordHintDialog(AnchorPushStreamActivity.this, 1.0f, Gravity.CENTER
                                , APP.getContext().getString(R.string.str_mga_reminder), APP.getContext().getString(R.string.str_liv_lz_qubc)
                                , APP.getContext().getString(R.string.alivc_dialog_cancle));
                        dialog.setClickListener(new RecordHintDialog.OnClickListener() {
                            @Override
                            public void onSureClick() {
                                saveLuZhiDataHttp("1");
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                        dialog.showDialog();
                    }
                });


                trtcRecordFinishDialog.show();

                break;
        }
    }
    /*录制接口调用*/
    private void saveLuZhiDataHttp(String type) {
        // Ends the recording. On status 200 it clears the recording state and UI, and only type
        // "0" shows the success hint.
        LiveLuZhiEndImpl mangchike = new LiveLuZhiEndImpl(new LiveLuZhiEndCallback() {
            @Override
            public void endLuZhiSuccess(String result) {
                Log.e("chenqi", "result==结束录制" + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("200".equals(jsonObject.optString("status", ""))) {
                        isERCRecording=false;
                        if ("0".equals(type)) {
                            new LiveHintDialog(AnchorPushStreamActivity.this, 1.0F, Gravity.CENTER, APP.getContext().getString(R.string.str_mga_reminder), APP.getContext().getString(R.string.str_liv_lz_cgmsg)).showDialog();
                        }
                        if (llAnlLz!=null){
                            llAnlLz.setVisibility(View.GONE);
                        }
                        if (ctAnlLuZhiTime!=null){
                            ctAnlLuZhiTime.stop();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void endLuZhiFail(String error) {

            }

            @Override
            public void complete() {

            }
        });
        mangchike.endLuZhi(liveRecordId, type);
    }

    /**
     * Only type-7 messages with a user id open the person dialog, as in the list's own click
     * listener.
     */
    @Override
    public void onItemClick(ChatMesInfo chatMesInfo) {
        if(null==chatMesInfo.getUser()||TextUtils.isEmpty(chatMesInfo.getUser().getUserId())){
            return;
        }
        switch (chatMesInfo.getLiveMsgType()) {
            case 7:
                if (!TextUtils.equals(chatMesInfo.getUser().getUserId(), AccountUtils.getUerId())) {
                    showPersonInfoDialog(chatMesInfo.getUser().getUserId(), chatMesInfo.getUser().getNickname(),true,false,0);
                } else {
                    showPersonInfoDialog(chatMesInfo.getUser().getUserId(), chatMesInfo.getUser().getNickname(),false,false,0);
                }
                break;
        }
    }

    /**
     * Queues a global banner and starts the scroll.
     */
    @Override
    public void globalGroupMessage(GloabMsgInfo messageInfo) {
        if(messageInfo!=null){
            gunList.add(messageInfo);
            setRepeatViewAnmi();
        }

    }
    /**
     * Schedules a list refresh (code 70) 100 ms later.
     */
    private void scoreBottom(){
        getHandler().postDelayed(() -> {
            getHandler().sendEmptyMessage(70);
        },100);

    }
    /**
     * Shows the entry notice after a delay that shrinks as the list grows: 1900 ms for 10 or fewer
     * messages, down to 200 ms above 250. For example, 120 messages give 800 ms.
     */
    private void setEnterSpeed(){
        if(msgList.size()>250){
            getHandler().postDelayed(() -> {
                startUserEnter();
            },200);
        }else if(msgList.size()>200){
            getHandler().postDelayed(() -> {
                startUserEnter();
            },400);
        }else if(msgList.size()>150){
            getHandler().postDelayed(() -> {
                startUserEnter();
            },600);
        }else if(msgList.size()>100){
            getHandler().postDelayed(() -> {
                startUserEnter();
            },800);
        }else if(msgList.size()>50){
            getHandler().postDelayed(() -> {
                startUserEnter();
            },1000);
        }else if(msgList.size()>30){
            getHandler().postDelayed(() -> {
                startUserEnter();
            },1300);
        }else if(msgList.size()>10) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 1600);
        }else{
            getHandler().postDelayed(() -> {
                startUserEnter();
            },1900);
        }
        scoreBottom();
    }
    /**
     * Keeps the footer notice visible while the list has messages, then refreshes the list
     * position.
     */
    private void startUserEnter(){
        if(msgList.size()==0){
            if(tvAllEnterRoom!=null){
                tvAllEnterRoom.setVisibility(View.GONE);
            }
        }else{
            if(tvAllEnterRoom!=null){
                tvAllEnterRoom.setVisibility(View.VISIBLE);
            }
        }
        scoreBottom();
    }
    /**
     * Registers finish callbacks. The gift animation advances mGiftList, the PK start animation
     * hides itself, and the VIP animation continues the queue or marks it idle.
     */
    private void setdonghuaonclick(){
        try {
            if(donghua!=null){
                donghua.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        if(rlAnlGiftAll!=null){
                            rlAnlGiftAll.setVisibility(View.GONE );
                        }
                        if(donghua!=null){
                            donghua.stopAnimation(true);
                        }
                        // The head is removed here because it was the gift on screen.
                        mGiftList.remove(0);
                        if ( mGiftList.size() > 0) {
                            showGiftViews(mGiftList.get(0));
                        } else  {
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
                if(svgAnlStartPkAnim!=null){
                    svgAnlStartPkAnim.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            if(svgAnlStartPkAnim!=null){
                                svgAnlStartPkAnim.setVisibility(View.GONE);
                            }
                            if(svgAnlStartPkAnim!=null){
                                svgAnlStartPkAnim.stopAnimation(true);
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
                if(svgAnlVipUserEnter!=null){
                    svgAnlVipUserEnter.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            if(svgAnlVipUserEnter!=null){
                                svgAnlVipUserEnter.setVisibility(View.GONE);
                            }
                            // isGuiZu goes back to true once the VIP enter animation ends and no
                            // other entry is queued; otherwise the next entry is shown.
                            if (guiZuList.size() > 0) {
                                getHandler().sendEmptyMessage(200);
                            } else {
                                isGuiZu = true;
                            }
                            if(svgAnlVipUserEnter!=null){
                                svgAnlVipUserEnter.stopAnimation(true);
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
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Shows one gift. It plays the gift's SVGA if it has one, fills the banner, updates the combo
     * count and schedules removal. Flowers advance the queue after 2 s, and other gifts advance
     * when their SVGA finishes or fails to load.
     */
    private void showGiftViews(final ChatMesInfo liveMsgInfo) {
        if (liveMsgInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(liveMsgInfo.getCartoonUrlSvga())) {
            try {
                if(APP.getContext()!=null){
                    SVGAParser parser = new SVGAParser(APP.getContext());
                    parser.parse(new URL(liveMsgInfo.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if(donghua!=null){
                                donghua.setVisibility(View.VISIBLE);
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                donghua.setImageDrawable(drawable);
                                donghua.setLoops(1);//动画循环次数
                                donghua.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {
                            // A failed load of a non-flower gift advances the queue on the main
                            // thread.
                            if (!"鲜花".equals(liveMsgInfo.getGiftName())) {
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
        }else{
            // A non-flower gift without an animation marks the display idle at once.
            if(!"鲜花".equals(liveMsgInfo.getGiftName())) {
                isClose = true;
            }
        }
        try {
            getHandler().sendEmptyMessage(87);
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Eight seconds later, hides the banner if the gift most recently started from
                    // idle is still this one.
                    if(!TextUtils.isEmpty(currentGiftId)&&TextUtils.equals(currentGiftId, liveMsgInfo.getGiftID())&&rlAnlGiftAll!=null){
                        rlAnlGiftAll.setVisibility(View.GONE );
                    }
                }
            }, 8 * 1000);
            if (civAnlGiverHead!=null){
                GlideUtil.setUserImgUrl(AnchorPushStreamActivity.this, liveMsgInfo.getUser().getAvatarUrlString(), civAnlGiverHead);
            }
            if (mTvAllGiverName!=null){
                // Nicknames longer than four characters get text size 13, and shorter ones get 10.
                if (!TextUtils.isEmpty(liveMsgInfo.getUser().getNickname())&&liveMsgInfo.getUser().getNickname().length()>4){
                    mTvAllGiverName.setTextSize(13);
                }else{
                    mTvAllGiverName.setTextSize(10);
                }
                mTvAllGiverName.setText(liveMsgInfo.getUser().getNickname());
            }
            if (mTvAllGiftDesc!=null){
                mTvAllGiftDesc.setText(APP.getContext().getString(R.string.ayd_songchu)+liveMsgInfo.getGiftName());
            }
            if (ivAnlGiftPic!=null){
                GlideUtil.setImgUrl(AnchorPushStreamActivity.this, liveMsgInfo.getGiftIcon(), ivAnlGiftPic);
            }
            // A sender who repeats flowers grows the combo. Right after another gift or a first
            // flower, flowerCount becomes 2 if the last gift was flowers, else 1. Further repeats
            // add getSendCount. A new sender or gift resets it to 1 and is remembered. Flowers
            // three times with sendCount 1 give 1, 2, 3.
            if(!TextUtils.isEmpty(liveMsgInfo.getUser().getUserId())&&liveMsgInfo.getUser().getUserId().equals(fauserId)
                    &&"鲜花".equals(liveMsgInfo.getGiftName())){
                if(isSendOtherGift){
                    if("鲜花".equals(lastGiftName)){
                        flowerCount=2;
                    }else{
                        flowerCount=1;
                    }
                }else{
                    flowerCount+=liveMsgInfo.getSendCount();
                }
                isSendOtherGift=false;
            }else{
                lastGiftName=liveMsgInfo.getGiftName();
                isSendOtherGift=true;
                fauserId=liveMsgInfo.getUser().getUserId();
                flowerCount=1;
            }
            if (tvAnlGiftNum!=null){
                tvAnlGiftNum.setText("x"+flowerCount);
            }
            // Flowers hide after 2 seconds, via a background thread that posts back to the main
            // thread to advance the queue.
            if("鲜花".equals(liveMsgInfo.getGiftName())) {
                new Thread() {
                    public void run() {
                        super.run();
                        try {
                            sleep(2000);
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if(rlAnlGiftAll!=null){
                                        rlAnlGiftAll.setVisibility(View.INVISIBLE );
                                    }

                                    mGiftList.remove(0);
                                    if ( mGiftList.size() > 0) {
                                        showGiftViews(mGiftList.get(0));
                                    } else if (mGiftList.size() == 0) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示弹幕样式输入框
     */
    private void showInputMsgDialog() {
        // Removes an already added dialog before showing it again, and passes the current barrage
        // price.
        try{
            if (mDialog == null) {
                mDialog = new CommentDailog(AnchorPushStreamActivity.this, this);
            }
            if (mDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mDialog).commit();
            }
            if (mDialog != null) {
                mDialog.setHuodouNumStr(danMuMoney);
                mDialog.show(getSupportFragmentManager(), "dialog");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Runs text through the server keyword filter. On 200 the filtered obj is sent, as a paid
     * barrage if one was requested. On other statuses the original text is sent, and network
     * failures drop it.
     */
    private void fileTextStr(int type,String text,boolean tanMuOpen){
        Observable<String> fileTextStr = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).keyWordReplace(RequestUtil.getHeaders(), text);
        HttpManager.get().subscriber(fileTextStr, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    if("200".equals(js.getString("status"))){
                        if(tanMuOpen){
                            sendDanmu(js.getString("obj"),tanMuOpen);
                        }else {
                            sendMsg(type,js.optString("obj"),tanMuOpen,0);
                        }
                    }else{
                        sendMsg(type,text,tanMuOpen,0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int errCode, String msg) {
            }
        });
    }
    /**
     * Sends a group message with the anchor as sender. On delivery, barrages go to the danmaku
     * view. Other types except 25 are shown locally through showMessage, and type 7 also jumps to
     * the newest.
     */
    private void sendMsg(int type,String text,boolean tanMuOpen,int cmd){
        ChatMesInfo liveMsgInfo = new ChatMesInfo();
        liveMsgInfo.setContent(text);
        liveMsgInfo.setGroupID(mGroupId);
        liveMsgInfo.setLiveMsgType(type);
        liveMsgInfo.setCmd(cmd);
        liveMsgInfo.setTimestamp(System.currentTimeMillis());
        // Types 6, 18 and 19 carry the target user id.
        if (type==6||type==18||type==19){
            liveMsgInfo.setRivalOperationUserId(rivalOperaUserId);
        }
        ChatMesInfo.UserBean userBean = getUserBean();
        liveMsgInfo.setUser(userBean);
        mChatManager.sendGroupMessage(mGroupConversation, mChatManager.buildLiveMessage(liveMsgInfo), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.e("sendGroupMessage", "------------" + "onSuccess");
                if(tanMuOpen){
                    xcvAnlDanMuView.initDanmuItemViews("", AccountUtils.getUserNickName(), AccountUtils.getSex(), text);
                }else{
                    if(type==25){
                        return;
                    }
                    showMessage(liveMsgInfo);
                    if(type==7){
                        msgScore=false;
                    }
                    scoreBottom();
                }
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                Log.e("sendGroupMessage", "onError------------" + errCode + "-------" + errMsg);
            }
        });

    }
    /**
     * Charges a barrage with type id "12"; on 200 the text is sent with cmd 1.
     */
    private void sendDanmu(String text,boolean text1) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveRoomId", liveRoomId);
        map.put("liveRecordId", liveRecordId);
        map.put("barrageTypeId", "12");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<String> sendBarrage = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).sendBarrage(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(sendBarrage, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    String status = js.optString("status");
                    switch (status) {
                        case "200":
                            sendMsg(MsgType.ENUM_SEND_NORMAL_MSG.getValue(),text,text1,1);
                            break;
                        default:
                            ToastUtils.showErrorCode(js.optString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
            }
        });
    }

    /**
     * Builds the sender block. Sex is 0 when empty or "0", else 1. The experience level goes
     * through Integer.valueOf, which throws on non-numeric text. Gift grade is set only when
     * numeric, and upgrade level falls back to 0.
     */
    private ChatMesInfo.UserBean getUserBean() {
        ChatMesInfo.UserBean userBean = new ChatMesInfo.UserBean();
        userBean.setNickname(AccountUtils.getUserNickName());
        userBean.setAvatarUrlString(AccountUtils.getUserPhotoString());
        userBean.setUserId(AccountUtils.getUerId());
        userBean.setSex((TextUtils.isEmpty(AccountUtils.getSex()) || "0".equals(AccountUtils.getSex())) ? 0 : 1);
        userBean.setIsAnchor(1);
        userBean.setAudienceLevel(Integer.valueOf((AccountUtils.getUserExpLevel())));
        String userMoneyGrade = AccountUtils.getUserMoneyGrade();
        if (LKAppUtil.getInstance().isNumeric(userMoneyGrade)) {
            userBean.setGiftSenderGrade(Integer.valueOf(userMoneyGrade));
        }
        userBean.setUpgradeLevel(LKAppUtil.getInstance().isNumeric(mUpgradeLevel) ? Integer.parseInt(mUpgradeLevel) : 0);
        return userBean;
    }


    // 贵族进出房
    private void enterRoomAnim(ChatMesInfo chatMesInfo) {
        // Queues an entrance when the user has a custom SVGA, an upgrade level of at least
        // carLevel, a gift grade of at least 5, love-team membership, or an upgrade level above
        // animLevel. Only the first queued item sends 200; later ones wait.
        try {
            if (chatMesInfo.getUser()==null) {
                return;
            }
            if (!TextUtils.isEmpty(chatMesInfo.getUser().getInitialSvgUrl())) {
                guiZuList.add(chatMesInfo);
                if (isGuiZu) {
                    isGuiZu = false;
                    getHandler().sendEmptyMessage(200);
                }
            } else if (chatMesInfo.getUser().getUpgradeLevel() >= carLevel) {
                guiZuList.add(chatMesInfo);
                if (isGuiZu) {
                    isGuiZu = false;
                    getHandler().sendEmptyMessage(200);
                }
            } else if (chatMesInfo.getUser().getGiftSenderGrade() >= 5) {
                guiZuList.add(chatMesInfo);
                if (isGuiZu) {
                    isGuiZu = false;
                    getHandler().sendEmptyMessage(200);
                }
            } else if (chatMesInfo.getUser().getIsLoveTeam() == 1) {
                guiZuList.add(chatMesInfo);
                if (isGuiZu) {
                    isGuiZu = false;
                    getHandler().sendEmptyMessage(200);
                }
            } else if (chatMesInfo.getUser().getUpgradeLevel() > animLevel) {
                guiZuList.add(chatMesInfo);
                if (isGuiZu) {
                    isGuiZu = false;
                    getHandler().sendEmptyMessage(200);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Plays the head of guiZuList. A custom SVGA comes first, then the car for levels of at least
     * carLevel. Above animLevel it plays the plane (grade above planeLevel) or a sliding banner,
     * with love members getting the love animation; below that, love or plane. Each branch removes
     * the head, but the banner does so when its slide-out ends.
     */
    private void setGuiZu_() {
        try {
            if (guiZuList.size() < 1) {
                return;
            }
            String userSvgUrl = guiZuList.get(0).getUser().getInitialSvgUrl();
            int carType = LivingServer.getInstance().brushTheMainLevel(guiZuList.get(0).getUser().getGiftSenderGrade());
            int loveType = LivingServer.getInstance().brushTheMainLevel(guiZuList.get(0).getUser().getIsLoveTeam());
            int levelType = guiZuList.get(0).getUser().getUpgradeLevel();
            String userNick = guiZuList.get(0).getUser().getNickname();
            if (!TextUtils.isEmpty(userSvgUrl)) {
                getHandler().sendEmptyMessage(85);
                if (guiZuList.size() > 0) {
                    guiZuList.remove(0);
                }
                showVipUserEnter(userNick, "进入了直播间", "", userSvgUrl);

            } else if (levelType >= carLevel) {
                getHandler().sendEmptyMessage(85);
                if (guiZuList.size() > 0) {
                    guiZuList.remove(0);
                }
                showVipUserEnter(userNick, "进入了直播间", "userenter.svga", "");

            } else if (levelType > animLevel) {
                if (carType > planeLevel) {
                    getHandler().sendEmptyMessage(86);
                    if (guiZuList.size() > 0) {
                        guiZuList.remove(0);
                    }
                    showVipUserEnter(userNick, "进入了直播间", "plane.svga", "");

                } else {
                    if (rlAnlGunDongAll != null) {
                        if (isPKing) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlAnlGunDongAll.getLayoutParams();
                            params.topMargin = LKScreenUtil.dp2px(370);
                            rlAnlGunDongAll.setLayoutParams(params);
                        } else {
                            if (null != mDialog && mDialog.isShowing()) {
                                if (rlAnlRecycleAll != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlAnlGunDongAll.getLayoutParams();
                                    // With the input dialog open, the banner sits 240 dp above the
                                    // keyboard height; otherwise it sits 40 dp above the list's
                                    // resting y.
                                    params.topMargin = softInputHeight - LKScreenUtil.dp2px(200) - LKScreenUtil.dp2px(40);
                                    rlAnlGunDongAll.setLayoutParams(params);
                                }
                            } else {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlAnlGunDongAll.getLayoutParams();
                                params.topMargin = y - LKScreenUtil.dp2px(40);
                                rlAnlGunDongAll.setLayoutParams(params);
                            }
                        }
                        rlAnlGunDongAll.setVisibility(View.VISIBLE);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int screenWidth = displayMetrics.widthPixels;
                        if (tvAnlGuiZuPersonNick != null) {
                            tvAnlGuiZuPersonNick.setText(guiZuList.get(0).getUser().getNickname());
                        }
                        if (loveType == 1) {
                            getHandler().sendEmptyMessage(85);
                            if (guiZuList.size() > 0) {
                                guiZuList.remove(0);
                            }
                            showVipUserEnter(userNick, "进入了直播间", "love.svga", "");

                            rlAnlGunDongAll.setVisibility(View.GONE);

                        } else if (levelType > 6 && levelType < 21) {
                            // Background by level: 7–20 live_lanse, 21–30 live_huangse, 31–40
                            // live_fense, 41–50 live_juse, and anything else live_hongse.
                            llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_lanse));
                        } else if (levelType > 20 && levelType < 31) {
                            llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_huangse));
                        } else if (levelType > 30 && levelType < 41) {
                            llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_fense));
                        } else if (levelType > 40 && levelType < 51) {
                            llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_juse));
                        } else {
                            llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_hongse));
                        }

                        if (tvAnlGuiZuLevel != null) {
                            tvAnlGuiZuLevel.setText("+" + levelType);
                        }

                        // Slides in from 360 dp to the right over 2 s. Then, after a 1 s offset,
                        // it slides out by a full screen width over 0.5 s.
                        int en = DensityUtils.dp2px(this, 360);
                        final TranslateAnimation endAnim = new TranslateAnimation(en, 0, 0, 0);
                        final TranslateAnimation outAnim = new TranslateAnimation(0, -screenWidth, 0, 0);
                        endAnim.setDuration(2000);
                        outAnim.setDuration(500);
                        endAnim.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (rlAnlGunDongAll != null) {
                                    rlAnlGunDongAll.setAnimation(outAnim);
                                }
                                outAnim.setStartOffset(1000);
                                outAnim.startNow();

                            }
                        });

                        outAnim.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (rlAnlGunDongAll != null) {
                                    rlAnlGunDongAll.setVisibility(View.GONE);
                                }
                                if (guiZuList.size() > 0) {
                                    guiZuList.remove(0);
                                }
                                if (guiZuList.size() > 0) {
                                    getHandler().sendEmptyMessage(200);

                                } else {
                                    isGuiZu = true;
                                }

                            }
                        });
                        if (rlAnlGunDongAll != null) {
                            rlAnlGunDongAll.setAnimation(endAnim);
                            endAnim.startNow();
                        }
                    }
                }
            } else if (loveType == 1) {
                getHandler().sendEmptyMessage(85);
                if (guiZuList.size() > 0) {
                    guiZuList.remove(0);
                }
                showVipUserEnter(userNick, "进入了直播间", "love.svga", "");

            } else if (carType > planeLevel) {
                getHandler().sendEmptyMessage(86);
                if (guiZuList.size() > 0) {
                    guiZuList.remove(0);
                }
                showVipUserEnter(userNick, "进入了直播间", "plane.svga", "");

            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Plays an entrance from a URL when svgUrl is set, and otherwise from the named bundled asset.
     * The nickname and description go into the zwt1 and zwt2 slots.
     */
    private void showVipUserEnter(String userNick, String inDesc, String assName, String svgUrl) {
        try {
            SVGAParser parser = new SVGAParser(APP.getContext());
            if (!TextUtils.isEmpty(svgUrl)) {
                parser.parse(new URL(svgUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        if (svgAnlVipUserEnter != null) {
                            svgAnlVipUserEnter.setVisibility(View.VISIBLE);
                            SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(20);
                            textPaint.setFakeBoldText(true);
                            textPaint.setARGB(255, 254, 252, 91);
                            textPaint.setShadowLayer(0f, 0f, 0f, android.graphics.Color.WHITE);
                            dynamicItem.setDynamicText(userNick, textPaint, "zwt1");
                            TextPaint textPaint2 = new TextPaint();
                            textPaint2.setTextSize(20);
                            textPaint2.setFakeBoldText(true);
                            textPaint2.setARGB(255, 255, 255, 255);
                            textPaint2.setShadowLayer(0f, 0f, 0f, android.graphics.Color.WHITE);
                            dynamicItem.setDynamicText(inDesc, textPaint2, "zwt2");
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicItem);
                            svgAnlVipUserEnter.setImageDrawable(drawable);
                            svgAnlVipUserEnter.setLoops(1);
                            svgAnlVipUserEnter.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
            } else {
                parser.parse(assName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        if (svgAnlVipUserEnter != null) {
                            svgAnlVipUserEnter.setVisibility(View.VISIBLE);
                            SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(20);
                            textPaint.setFakeBoldText(true);
                            textPaint.setARGB(255, 254, 252, 91);
                            textPaint.setShadowLayer(0f, 0f, 0f, android.graphics.Color.WHITE);
                            dynamicItem.setDynamicText(userNick, textPaint, "zwt1");
                            TextPaint textPaint2 = new TextPaint();
                            textPaint2.setTextSize(20);
                            textPaint2.setFakeBoldText(true);
                            textPaint2.setARGB(255, 255, 255, 255);
                            textPaint2.setShadowLayer(0f, 0f, 0f, android.graphics.Color.WHITE);
                            dynamicItem.setDynamicText(inDesc, textPaint2, "zwt2");
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicItem);
                            svgAnlVipUserEnter.setImageDrawable(drawable);
                            svgAnlVipUserEnter.setLoops(1);
                            svgAnlVipUserEnter.startAnimation();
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

    // 获取弹幕价格
    private void getDanMuMoney() {
        // Replaces the default barrage price with the server's value when it arrives.
        new GetDanMuSendMoneyImpl(new GetDanMuSendMoneyCallback() {
            @Override
            public void getDanMuMoney(String content) {
                danMuMoney = content;
            }
        }).getDanMuMoneyHttp();
    }

    /**
     * Fetches the love-group gift count; the callback writes it into the label.
     */
    private void getCountLgGift() {
        new GetLgGiftCountImpl(new GetLgGiftContCallback()).getLgGiftCount(liveRecordId);
    }

    /**
     * Shows the count on status 200, and otherwise toasts the message.
     */
    private class GetLgGiftContCallback implements GetLgGiftCountCallback {
        @Override
        public void getLgGiftCountSuccess(String content) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String status = jsonObject.optString("status");
                String msg = jsonObject.optString("msg");
                String count = jsonObject.optString("obj");
                if ("200".equals(status)) {
                    rlAnlTvLoveGroup.setText(count);
                } else {
                    ToastUtils.showShort(msg);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void getLgGiftCountFail(String msg) {

        }

        @Override
        public void complete() {

        }

    }

    /**
     * Scrolls the head of gunList across the screen, 70 dp from the top in PK and 122 dp
     * otherwise. Gift and red-packet banners get their icon, width and text. The text travels from
     * +550 dp to −550 dp over 15 s and repeats twice, about 45 s. Then the head is removed and the
     * next one starts.
     */
    private void setRepeatViewAnmi() {
        if (tvAnlSysMsgDynamic != null) {
            if (llAnlGunDongMsg != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llAnlGunDongMsg.getLayoutParams();
                if (isPKing) {
                    params.topMargin = LKScreenUtil.dp2px(70);
                } else {
                    params.topMargin = LKScreenUtil.dp2px(122);
                }
                llAnlGunDongMsg.setLayoutParams(params);
            }
            tvAnlSysMsgDynamic.setVisibility(View.VISIBLE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            AnchorPushStreamActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if (gunList.size() > 0) {
                ViewGroup.LayoutParams layoutParams = tvAnlSysMsgDynamic.getLayoutParams();
                if (BroadcastMsg.GLOBAL_GIFT.getValue().equals(gunList.get(0).getType()) || BroadcastMsg.RED_BAG_MSG.getValue().equals(gunList.get(0).getType())) {
                    if (BroadcastMsg.GLOBAL_GIFT.getValue().equals(gunList.get(0).getType())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.live_tongzhi);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAnlSysMsgDynamic.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.red_quanju);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAnlSysMsgDynamic.setCompoundDrawables(drawable, null, null, null);
                    }
                    layoutParams.width = LivingServer.getInstance().textWidthDesc(gunList.get(0).getContent().getConDesc());
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tvAnlSysMsgDynamic.setLayoutParams(layoutParams);
                    tvAnlSysMsgDynamic.setText(gunList.get(0).getContent().getConDesc());
                }
            }
            int en = DensityUtils.dp2px(this, 550);
            final TranslateAnimation outAnim = new TranslateAnimation(en, -en, 0, 0);
            outAnim.setDuration(15000);
            outAnim.setRepeatCount(2);
            outAnim.setRepeatMode(Animation.RESTART);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tvAnlSysMsgDynamic.setVisibility(View.GONE);
                    gunList.remove(0);
                    if (gunList.size() > 0) {
                        try {
                            setRepeatViewAnmi();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tvAnlSysMsgDynamic.setAnimation(outAnim);
            outAnim.startNow();
        }

    }

    /**
     * Banner width by text length: 400 dp plus 10 dp for each character beyond 3, up to +100 for
     * more than 12, so 6 characters give 430 dp. Empty text gives 400 dp.
     */
    private int textWidth(String text) {
        int length = 400;
        if (TextUtils.isEmpty(text)) {
            return LKScreenUtil.dp2px(length);
        } else if (text.length() > 12) {
            length += 100;
        } else if (text.length() > 11) {
            length += 90;
        } else if (text.length() > 10) {
            length += 80;
        } else if (text.length() > 9) {
            length += 70;
        } else if (text.length() > 8) {
            length += 60;
        } else if (text.length() > 7) {
            length += 50;
        } else if (text.length() > 6) {
            length += 40;
        } else if (text.length() > 5) {
            length += 30;
        } else if (text.length() > 4) {
            length += 20;
        } else if (text.length() > 3) {
            length += 10;
        }
        return LKScreenUtil.dp2px(length);
    }

    private void initPKAboutView() {
    }

    /**
     * Most callbacks here only log. The PK flow is driven by onUserVideoAvailable and
     * onConnectOtherRoom.
     * Listener subclass that logs the cloud SDK's push, CDN, mixing, audio-effect and screen-capture callbacks.
     */
    private class TRTCCloudListenerImplInterface extends TRTCCloudListener {


        @Override
        public void onStatistics(TRTCStatistics trtcStatistics) {
            super.onStatistics(trtcStatistics);

        }

        @Override
        public void onError(int i, String s, Bundle bundle) {
            super.onError(i, s, bundle);
            Log.e("trtclog", "result==错误---");
        }

        @Override
        public void onWarning(int i, String s, Bundle bundle) {
            super.onWarning(i, s, bundle);
        }

        /**
         * A positive result is the join time in milliseconds, and the encoder settings and gravity
         * mode are reapplied then. Zero or a negative value is logged as a failure.
         */
        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            Log.e("trtclog", "result==--onEnterRoom--------已加入房间的回调");
            if (result > 0) {
                Log.e("trtclog", "result进房成功，总计耗时==" + result + "ms");
                mTRTCCloud.setVideoEncoderParam(encParam);
                mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
            } else {
                Log.e("trtclog", "result进房失败，错误码==" + result);
            }
        }

        @Override
        public void onExitRoom(int i) {
            super.onExitRoom(i);
            Log.e("trtclog", "result==--onExitRoom-----离开房间的事件回调。" + i);

        }

        @Override
        public void onSwitchRole(int i, String s) {
            super.onSwitchRole(i, s);
            Log.e("trtclog", "result==--onSwitchRole----切换角色的事件回调。");
        }

        /**
         * Starts the rival's remote view in the PK panel and hides the waiting image one second
         * later.
         */
        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            super.onConnectOtherRoom(userId, errCode, errMsg);
            Log.e("trtclog", "result==onConnectOtherRoom---请求跨房通话（主播 PK）的结果回调。" + userId + "-------" + errCode + "-------" + errMsg);
            if (mTRTCCloud != null) {
                mTRTCCloud.startRemoteView(userId, tvvAnlPkOtherFace);
            }
            getHandler().postDelayed(new Runnable() {

                public void run() {
                    if (ivAnlPkWaiting != null)
                        ivAnlPkWaiting.setVisibility(View.GONE);
                }
            }, 1000);
        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
            super.onDisConnectOtherRoom(errCode, errMsg);
            Log.e("trtclog", "result==onDisConnectOtherRoom----结束跨房通话（主播 PK）的结果回调。");
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
            Log.e("trtclog", "result==onRemoteUserEnterRoom-----------有用户加入当前房间");
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            Log.e("trtclog", "result==onRemoteUserLeaveRoom------------有用户离开当前房间");
        }

        /**
         * Rival video gone ends PK, since 0x201 is 513. Rival video present starts a lookup of the
         * rival's user number. An empty number or this anchor's own ends there. Otherwise 0x1F5
         * (501) sets the PK layout, the remote view starts, and cloud mixing at 1280×720 combines
         * both anchors.
         */
        @Override
        public void onUserVideoAvailable(final String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            Log.e("trtclog", "result==onUserVideoAvailable----------远端用户是否存在可播放的主路画面（一般用于摄像头）----" + available);
            Log.e("trtclog", "result==onUserVideoAvailable----" + userId);
            if (!available) {
                isPKing = false;
                getHandler().sendEmptyMessage(0x201);
            } else {
                GetRivalUserNoImpl getRivalUserNo = new GetRivalUserNoImpl(new GetRivalNoCallback() {
                    @Override
                    public void getRivalNoSuccess(String info) {
                        try {
                            JSONObject jsobj = new JSONObject(info);
                            //获取state状态
                            String state = jsobj.optString("status");
                            if ("200".equals(state)) {
                                JSONObject obj = jsobj.optJSONObject("obj");
                                String rivalUserNo = obj.optString("userNo");

                                if (TextUtils.isEmpty(rivalUserNo) || TextUtils.equals(rivalUserNo, AccountUtils.getUserNo())) {
                                    return;
                                }

                                isPKing = true;
                                getHandler().sendEmptyMessage(0x1F5);
                                mTRTCCloud.startRemoteView(userId, tvvAnlPkOtherFace);
                                getHandler().postDelayed(new Runnable() {

                                    public void run() {
                                        if (ivAnlPkWaiting != null)
                                            ivAnlPkWaiting.setVisibility(View.GONE);
                                    }
                                }, 1000);

                                mConfig = new TRTCCloudDef.TRTCTranscodingConfig();
                                AnchorPushServer.getInstance().updateCloudMixtureParams(mConfig, 1280, 720);
                                mConfig.mixUsers = new ArrayList<>();
                                // 第一路主播
                                mConfig.mixUsers.add(AnchorPushServer.getInstance().getTRTCMixUserOne());
                                // 跨房通话（PK）的主播视频
                                mConfig.mixUsers.add(AnchorPushServer.getInstance().getTRTCMixUserTwo(userId, rivalUserNo));
                                mTRTCCloud.setMixTranscodingConfig(mConfig);
                                // Six seconds later, if no match timer is running yet, PK timing
                                // and rival details are loaded and the match timer starts.
                                getHandler().postDelayed(new Runnable() {

                                    public void run() {
                                        if (null == mPkCountDownTimer) {
                                            GetPKTimeObjHttpImpl getPKTimeObjHttp = new GetPKTimeObjHttpImpl(new GetPKInfoCallback() {
                                                @Override
                                                public void getPKInfoSuccess(String content) {
                                                    try {
                                                        PKInfoObj infoObj = new Gson().fromJson(content, PKInfoObj.class);
                                                        if (200 == infoObj.getStatus()) {
                                                            pkCountTimer = infoObj.getObj().getPkTime();
                                                            chenFaCountTimer = infoObj.getObj().getPunishmentTime();
                                                            connectOtherRoom = infoObj.getObj().getConnectOtherRoom();

                                                            rivalAnchorInfo = new AnchorInfo();
                                                            rivalAnchorInfo.liveRecId = infoObj.getObj().getRivalRecordId();
                                                            rivalAnchorInfo.roomId = infoObj.getObj().getRivalRoomId();
                                                            rivalAnchorInfo.roomNo = infoObj.getObj().getRivalRoomNo();
                                                            rivalAnchorInfo.userID = infoObj.getObj().getRivalUserId();
                                                            rivalAnchorInfo.ownPkId = infoObj.getObj().getOwnRecordId();
                                                            rivalRoomNo = infoObj.getObj().getRivalRoomNo();
                                                            if (rlAnlPkTimeAll != null) {
                                                                rlAnlPkTimeAll.setVisibility(View.VISIBLE);
                                                            }
                                                            if (rlAnlPkDjs != null) {
                                                                rlAnlPkDjs.setVisibility(View.VISIBLE);
                                                            }
                                                            startPKCountTime(pkCountTimer);
                                                        }
                                                    } catch (JsonSyntaxException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void getPKInfoFail(String error) {
                                                }

                                                @Override
                                                public void complete() {
                                                }
                                            });
                                            getPKTimeObjHttp.matchRankDataHttpList(liveRecordId);
                                        }
                                    }
                                }, 6000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void getRivalNoFail(String error) {
                    }

                    @Override
                    public void complete() {
                    }
                });
                getRivalUserNo.getRivalUserNoHttp();
            }
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            super.onUserSubStreamAvailable(userId, available);
            Log.e("trtclog", "result==onUserSubStreamAvailable--远端用户是否存在可播放的辅路画面（一般用于屏幕分享");
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
            Log.e("trtclog", "result==ononUserAudioAvailable--远端用户是否存在可播放的音频数据。");
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            super.onFirstVideoFrame(userId, streamType, width, height);
            Log.e("trtclog", "result----onFirstVideoFrame==开始渲染本地或远程用户的首帧画面");
        }

        @Override
        public void onFirstAudioFrame(String userId) {
            super.onFirstAudioFrame(userId);
            Log.e("trtclog", "result----onFirstAudioFrame==开始播放远程用户的首帧音频（本地声音暂不通知）。");
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            super.onSendFirstLocalVideoFrame(streamType);
            Log.e("trtclog", "result---onSendFirstLocalVideoFrame==首帧本地视频数据已经被送出-");

        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            super.onSendFirstLocalAudioFrame();
            Log.e("trtclog", "result---onSendFirstLocalAudioFrame--==首帧本地音频数据已经被送出。");
        }

        @Override
        public void onUserEnter(String userId) {
            super.onUserEnter(userId);
            Log.e("trtclog", "result---onUserEnter==废弃接口：有主播加入当前房间。");
        }

        @Override
        public void onUserExit(String userId, int reason) {
            super.onUserExit(userId, reason);
            Log.e("trtclog", "result---onUserExit==废弃接口：有主播离开当前房间。。");
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
            super.onNetworkQuality(trtcQuality, arrayList);
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            Log.e("trtclog", "result==onConnectionLost-------SDK 跟服务器的连接断开。");

        }

        @Override
        public void onTryToReconnect() {
            super.onTryToReconnect();
            Log.e("trtclog", "result==onTryToReconnect----SDK 尝试重新连接到服务器");

        }

        @Override
        public void onConnectionRecovery() {
            super.onConnectionRecovery();
            Log.e("trtclog", "result==onConnectionRecovery-----SDK 跟服务器的连接恢复。");

        }

        @Override
        public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult, int i, int i1) {
            super.onSpeedTest(trtcSpeedTestResult, i, i1);
            Log.e("trtclog", "result==onSpeedTest----服务器测速的回调，SDK 对多个服务器 IP 做测速，每个 IP 的测速结果通过这个回调通知。");
        }

        @Override
        public void onCameraDidReady() {
            super.onCameraDidReady();
            Log.e("trtclog", "result==onCameraDidReady--摄像头准备就绪。");
        }

        @Override
        public void onMicDidReady() {
            super.onMicDidReady();
            Log.e("trtclog", "result==----onMicDidReady麦克风准备就绪。");
        }

        @Override
        public void onAudioRouteChanged(int newRoute, int oldRoute) {
            super.onAudioRouteChanged(newRoute, oldRoute);
            Log.e("trtclog", "result==--onAudioRouteChanged---音频路由发生变化，音频路由即声音由哪里输出（扬声器或听筒）。");
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            super.onUserVoiceVolume(userVolumes, totalVolume);
            Log.e("trtclog", "result==--onUserVoiceVolume---用于提示音量大小的回调，包括每个 userId 的音量和远端总音量。");
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            super.onRecvCustomCmdMsg(userId, cmdID, seq, message);
            Log.e("trtclog", "result==--onRecvCustomCmdMsg---收到自定义消息回调。");

        }

        @Override
        public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {
            super.onMissCustomCmdMsg(userId, cmdID, errCode, missed);
            Log.e("trtclog", "result==--onMissCustomCmdMsg---自定义消息丢失回调。");

        }

        @Override
        public void onRecvSEIMsg(String userId, byte[] data) {
            super.onRecvSEIMsg(userId, data);
            Log.e("liveDebug", "result==--onRecvSEIMsg--收到 SEI 消息的回调" );
        }

        @Override
        public void onStartPublishing(int err, String errMsg) {
            super.onStartPublishing(err, errMsg);
            Log.e("liveDebug", "result==onStartPublishing--开始向腾讯云的直播 CDN 推流的回调，对应于 TRTCCloud 中的 startPublishing() 接口。");
        }

        @Override
        public void onStopPublishing(int err, String errMsg) {
            super.onStopPublishing(err, errMsg);
            Log.e("liveDebug", "result==onStopPublishing--停止向腾讯云的直播 CDN 推流的回调，对应于 TRTCCloud 中的 stopPublishing() 接口。");
        }

        @Override
        public void onStartPublishCDNStream(int err, String errMsg) {
            super.onStartPublishCDNStream(err, errMsg);
            Log.e("liveDebug", "result==--onStartPublishCDNStream--启动旁路推流到 CDN 完成的回调。");
        }

        @Override
        public void onStopPublishCDNStream(int err, String errMsg) {
            super.onStopPublishCDNStream(err, errMsg);
            Log.e("liveDebug", "result==---onStopPublishCDNStream--停止旁路推流到 CDN 完成的回调。");
        }

        @Override
        public void onSetMixTranscodingConfig(int err, String errMsg) {
            super.onSetMixTranscodingConfig(err, errMsg);
            Log.e("liveDebug", "result==onSetMixTranscodingConfig--->--设置云端的混流转码参数的回调，对应于 TRTCCloud 中的 setMixTranscodingConfig() 接口");
        }

        @Override
        public void onAudioEffectFinished(int effectId, int code) {
            super.onAudioEffectFinished(effectId, code);
            Log.e("liveDebug", "result--onAudioEffectFinished==播放音效结束回调。");
        }

        @Override
        public void onScreenCaptureStarted() {
            super.onScreenCaptureStarted();
            Log.e("liveDebug", "result==onScreenCaptureStarted--当屏幕分享开始时，SDK 会通过此回调通知。");
        }

        @Override
        public void onScreenCapturePaused() {
            super.onScreenCapturePaused();
            Log.e("liveDebug", "result==onScreenCapturePaused-----当屏幕分享调用 TRTCCloud.pauseScreenCapture() 暂停时，SDK 会通过此回调通知。");
        }

        @Override
        public void onScreenCaptureResumed() {
            super.onScreenCaptureResumed();
            Log.e("liveDebug", "result==onScreenCaptureResumed---当屏幕分享调用 TRTCCloud.resumeScreenCapture() 恢复时，SDK 会通过此回调通知。");
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            super.onScreenCaptureStopped(reason);
            Log.e("liveDebug", "result==onScreenCaptureStopped----当屏幕分享停止时，SDK 会通过此回调通知。");
        }
    }

    /**
     * Reads the live's total fire and raises price to it; a smaller server value is ignored.
     */
    public void getLiveTotalFire(String liveId) {
        Observable<String> liveTotalFire = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getLiveTotalFire(RequestUtil.getHeaders(),
                        liveId);
        HttpManager.get().subscriber(liveTotalFire, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String info) {
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    int status = jsonObject.optInt("status");
                    if (status == 200) {
                        int obj = jsonObject.optInt("obj");
                        if (price > obj) {
                            return;
                        } else {
                            price = obj;
                            if (tvAnlHuoDou != null) {
                                tvAnlHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.0").format(new Double(price)));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
            }
        });

    }

    @Override
    public void lianMai(int status, String rivalRoomNo, String tip) {

    }

    @Override
    public void guanZhu(boolean isAttend) {

    }

    @Override
    public void lahei(UserInfo info) {

    }

    @Override
    public void cancleKicOut(int type) {

    }

    /**
     * Layout resource for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_anchor_push_stream;
    }
}
