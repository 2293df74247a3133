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

/**
 * This activity is the single listener for the close dialog, the audience dialog, PK operations,
 * chat and global group messages, comment sending, live operations, message dialog clicks and red
 * packet checks. Each of those callbacks runs here and may read or change the fields below.
 */
public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack, LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback, CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {
    /**
     * The three request codes must stay distinct from each other and from any other request
     * started here, because onActivityResult tells the camera, photo and crop results apart only
     * by this code.
     */
    private static final int CAMERA_REQUEST_CODE = 5000;
    private static final int CROP_PIC_REQUEST_CODE = 5003;
    private static final int PHOTO_REQUEST_CODE = 5001;
    @BindView(R.id.tvv_anl_preview)
    TXCloudVideoView tvvAnlPreview;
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
    @BindView(R.id.rl_anl_cameraAndBack)
    RelativeLayout rlAnlCameraAndBack;
    @BindView(R.id.et_ani_desc)
    EditText etAniDesc;
    @BindView(R.id.iv_anl_camera)
    ImageView ivAnlCamera;
    @BindView(R.id.tv_ani_liveType)
    TextView tvAniLiveType;
    @BindView(R.id.ll_anl_type)
    LinearLayout llAnlType;
    @BindView(R.id.iv_anl_zbBack)
    ImageView ivAnlZbBack;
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
    @BindView(R.id.rl_anl_recycleAll)
    RelativeLayout rlAnlRecycleAll;
    @BindView(R.id.lv_anl_listView)
    AlphaListView lvAnlListView;
    //绑定心跳布局
    @BindView(R.id.rl_anl_totalXin)
    RelativeLayout rlAnlTotalXin;
    @BindView(R.id.rl_anl_zhiBoAll)
    RelativeLayout rlAnlZhiBoAll;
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
    @BindView(R.id.tv_anl_likeNum)
    CustomBoldTextView tvAnlLikeNum;
    @BindView(R.id.ll_anl_huoDou)
    LinearLayout llAnlHuoDou;
    @BindView(R.id.tv_anl_huoDou)
    CustomBoldTextView tvAnlHuoDou;
    //绑定第一个人的布局
    @BindView(R.id.rl_anl_firstOne)
    RelativeLayout rlAnlFirstOne;
    @BindView(R.id.tv_anl_more)
    CustomBoldTextView tvAnlMore;
    //绑定主播头像
    @BindView(R.id.civ_anl_head)
    CircleImageView civAnlHead;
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
    @BindView(R.id.tv_anl_voiceLive)
    TextView tvAnlVoiceLive;
    //音频直播类型下划线
    @BindView(R.id.vw_anl_lineVoice)
    View vwAnlLineVoice;
    @BindView(R.id.tv_anl_videoLive)
    TextView tvAnlVideoLive;
    //视频直播类型下划线
    @BindView(R.id.vw_anl_lineVideo)
    View vwAnlLineVideo;
    @BindView(R.id.tv_anl_educationLive)
    TextView tvAnlEducationLive;
    //教育类型下划线
    @BindView(R.id.vw_anl_lineEducation)
    View vwAnlLineEducation;
    //绑定点击清屏布局
    @BindView(R.id.rl_anl_clickClean)
    RelativeLayout rlAnlClickClean;
    @BindView(R.id.iv_anl_finishTwo)
    ImageView ivAnlFinishTwo;
    @BindView(R.id.ll_anl_roomAll)
    LinearLayout llAnlRoomAll;
    @BindView(R.id.ll_anl_normalRoom)
    LinearLayout llAnlNormalRoom;
    @BindView(R.id.iv_anl_normal)
    ImageView ivAnlNormal;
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
     * Despite the rl prefix, this field is a CustomBoldTextView, not a layout, and only text view
     * methods apply to it.
     */
    @BindView(R.id.rl_anl_tvLoveGroup)
    CustomBoldTextView rlAnlTvLoveGroup;
    //绑定弹幕view
    @BindView(R.id.xcv_anl_danMuView)
    XCDanmuView xcvAnlDanMuView;
    @BindView(R.id.iv_anl_pk)
    ImageView ivAnlPk_;
    @BindView(R.id.iv_anl_pkWaiting)
    ImageView ivAnlPkWaiting;
    //绑定礼物画面
    @BindView(R.id.ll_anl_giftThree)
    LinearLayout llAnlGiftThree;
    @BindView(R.id.tvv_anl_pk_otherFace)
    TXCloudVideoView tvvAnlPkOtherFace;
    @BindView(R.id.svg_anl_startPkAnim)
    SVGAImageView svgAnlStartPkAnim;
    @BindView(R.id.svg_anl_vipUserEnter)
    SVGAImageView svgAnlVipUserEnter;
    //绑定PK布局
    @BindView(R.id.rl_anl_pkWinOrLoss)
    RelativeLayout rlAnlPkWinOrLoss;
    @BindView(R.id.iv_anl_pkZbTime)
    ImageView ivAnlPkZbTime;
    @BindView(R.id.rl_anl_pk_djs)
    RelativeLayout rlAnlPkDjs;
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    @BindView(R.id.pk_anl_progressView)
    AwesomeProgressBar pkAnlProgressView;
    @BindView(R.id.pk_anl_leftGift)
    PKLeftGiftView pkAnlLeftGift;
    @BindView(R.id.pk_anl_rightGift)
    PKRightGiftView pkAnlRightGift;
    //绑定PK布局里的平局图标
    @BindView(R.id.iv_anl_pk_pjState)
    ImageView ivAnlPkPjState;
    @BindView(R.id.iv_anl_pk_mySelfWinState)
    ImageView ivAnlPkMySelfWinState;
    @BindView(R.id.iv_anl_pk_otherWinState)
    ImageView ivAnlPkOtherWinState;
    //绑定红包
    @BindView(R.id.hognbaoimg)
    TextView hongbaoimg;
    @BindView(R.id.iv_anl_goodsLink)
    ImageView ivAnlGoodsLink;
    @BindView(R.id.iv_anl_eduPhb)
    ImageView ivAnlEduPhb;
    @BindView(R.id.iv_anl_share)
    ImageView ivAnlShare;
    //绑定消息按钮
    @BindView(R.id.iv_anl_msg)
    ImageView ivAnlMsg;
    @BindView(R.id.iv_anl_type)
    ImageView ivAnlType;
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
     * The lists here and below are created at declaration, so they start empty rather than null
     * and can be iterated or added to at once.
     */
    private ArrayList<TypeStateObj> stateList = new ArrayList<>();
    private ArrayList<TypeStateObj> keChengList = new ArrayList<>();
    private TextView tvAllEnterRoom;
    private LiveMsgNewAdapter msgAdapter;
    /**
     * msgList and otherList are package-private, unlike most fields here, so other classes in this
     * package can reach them directly.
     */
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();
    ArrayList<ChatMesInfo> otherList = new ArrayList<>();
    private LivingTrtcUserAdapter listAdapter;
    private List<AudienceListInfo.ObjBean.ListBean> audienceList = new ArrayList<>();
    private String liveRoomId;//房间ID
    /**
     * mConfig, encParam and mTRTCCloud have no initializer, so they stay null until assigned and
     * must be checked before any call on them.
     */
    private TRTCCloudDef.TRTCTranscodingConfig mConfig;
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private CreateLiveRoomInfo createLiveRoomInfo;
    private TRTCCloud mTRTCCloud;
    private int liveRoomType = 0;
    private int chooseRoomType = 0;
    /**
     * Starts as the string "-1" rather than null, so it can be compared with equals() without a
     * null check; compare it with equals(), not ==.
     */
    private String liveKindId = "-1";//当前选择的课程分类Id
    private String educationKindId;
    private int huoDouNum = 0;
    /**
     * Starts null, so any code reading the password must allow for null as well as for an empty
     * string.
     */
    private String inputPsdStr = null;//房间密码
    private LiveCloseDialog closeDialog;
    private TRTCLiveOperationChooseDialog operationDialog;
    private TRTCLiveMsgDialog msgDialog;
    /**
     * Stays false until room creation succeeds; code that depends on the room existing can test it
     * first.
     */
    private boolean isCreateRoomSuccess = false;//创建房间是否成功
    private boolean isStart = true;//是否开启计时

    private int index = 6;
    private int likeNum;

    private TestSendCustomCameraData mCustomCameraCapture;
    private TestRenderVideoFrame mCustomRender;
    private CommentDailog mDialog;
    private int count;
    private int x;
    private int y;
    private int softInputHeight;
    private String liveRecordId;
    private boolean isShuPingLuZhu = true;//默认横平录制为false
    private AudienceListInfo.ObjBean.ListBean liveRoomAudienceDTO;//进入房间信息
    private LivePersonInfoDialog dialog;

    private boolean isEducation = false;
    private boolean isERCRecording = false;//默认不是医教直播录制
    private boolean setBeautyState = false;//默认关闭美颜
    private int creamDirection = 0;//前置摄像头

    private String tiid;
    private String tiname;
    private String roomTypeTitle;
    private String roomPicUrl;
    private String roomDescribe;
    private double price = 0.00;
    private String roomTypeEducationTitle;
    private OpenOptionsDialog openOptionsDialog;
    private RxPermissions mPermissions;
    private boolean startLiveSuccess = false;//是否成功打开直播间
    /**
     * mGroupConversation, mC2cConversation and mGlobalConversation are separate conversation
     * objects, each null until assigned.
     */
    private TIMConversation mGroupConversation;//直播群聊
    private String mGroupId;
    private ChatManager mChatManager;
    private List<ChatMesInfo> mGiftList = new ArrayList<>();//礼物最大数量集合

    private boolean isFirstLayout = true;
    private String tiName;
    private String tiId;
    private LivePersonDialog liveListDialog;//观众弹窗
    /**
     * A CountDownTimer keeps ticking after the activity finishes unless cancel() is called, and
     * its callbacks would then update views of a finished screen. The same holds for
     * mPkChengFaTimer and pkExitCountDownTimer, so all three need cancelling when the screen goes
     * away.
     */
    private CountDownTimer mPkCountDownTimer;//pk倒计时
    private boolean isClose = true;
    private boolean isBootom = true;
    private boolean msgScore = false;
    private int flowerCount = 1;
    /**
     * This amount is held as text with two decimals, "10.00", so it must be parsed before any
     * arithmetic or numeric comparison.
     */
    private String danMuMoney = "10.00";
    /**
     * Starts as an empty string rather than null, so string calls on it are allowed before any
     * user is clicked.
     */
    private String fauserId = "";//点击用户的ID
    private AudienceListHttpImpl audienceListHttp;
    private AnchorInfo rivalAnchorInfo;//其他主播的状态
    private AnchorInfo waitChorIno;//等待主播的状态
    private boolean isWaiting = false;

    private boolean pkAnimStart = true;
    private int pkStartNum = 4;
    private boolean isZhixing = false;
    private String rivalRoomNo;//对方的直播间号
    private String rivalOperaUserId;
    private int pkGiftNum = 0;//记录对方礼物的数量
    private int pkRightFireNum = 0;
    private boolean isContinueExitClick = true;
    private int connectOtherRoom = -1;
    private long pkCountTimer;//倒计时Time
    private CountDownTimer mPkChengFaTimer;//惩罚计时
    private long chenFaCountTimer;//惩罚计时Time
    private List<RedBoxsList.ObjBean> redlist = new ArrayList<>();
    private int countMsg = 0;
    private boolean isSendOtherGift = false;
    /**
     * Starts as an empty string rather than null, so equals() on it needs no null check.
     */
    private String lastGiftName = "";
    private String currentGiftId;
    private CountDownTimer pkExitCountDownTimer;
    private FireShopingDialog fireShopingDialog1;
    private boolean senderEndPk = false;
    private int animLevel = 7;
    private int carLevel = 60;
    private int planeLevel = 4;
    private List<ChatMesInfo> guiZuList = new ArrayList<>();
    private String mUpgradeLevel;
    /**
     * Both head bitmaps start null, so anything drawing them must check for null first.
     */
    private Bitmap myselfHeadBitmap = null;
    private Bitmap otherHeadBitmap = null;
    private List<GloabMsgInfo> gunList = new ArrayList<>();
    private boolean isHome = false;
    private List<GoodsList.ObjBean> list = new ArrayList<>();

    private PopWindowAllRoomView popAllRoomView;
    private PopWindowPayRoomView popPayRoomView;
    private PopWindowPsdRoomView popPsdRoomView;
    private PopWindowStateTypeView popWindowStateTypeView;
    private TRTCPKInviteConfirmDialog pkInviteConfirmDialog;
    private TRTCLiveGiftRecordDialog liveGiftRecordDialog;
    /**
     * Unlike startLiveSuccess and isCreateRoomSuccess, which start false, this flag starts true,
     * so code testing it sees success before any stop has run.
     */
    private boolean stopLiveSuccess = true;

    private PKGetRewardTopHttpImpl pkGetRewardTopHttp;
    private PKGetTotalFireNumHttpImpl pkGetTotalFireNumHttp;

    /**
     * These three arrays have no initializer and stay null until assigned; index into them only
     * after that, and keep their lengths in step if they are read with the same index.
     */
    private TextView[] liveTypeText;
    private View[] liveTypeLine;
    private ImageView[] liveTypeImageView;
    private boolean isMirror = true;

    private boolean isReceiverServerStopPKMessage = false;
    private GlobalGroupChatManager mGlobalGroupCM;
    private TIMConversation mC2cConversation;
    private TIMConversation mGlobalConversation;

    private boolean isGuiZu = true;
    private TRTCPKExitWaitingDialog pkExitWaitingDialog;
    private boolean isPKing;//判断是否在PK之中
    private TRTCPKBattleDialog pkBattleDialog;//应战还是拒绝
    private TRTCPKDashangDialog pkDashangDialog;
    private TRTCPKQuanMinDuiZhanDialog pkQuanMinDuiZhanDialog;
    private TRTCPKWaitingDialog pkWaitingDialog;
    private TRTCPKExitConfirmDialog pkExitConfirmDialog;
}
