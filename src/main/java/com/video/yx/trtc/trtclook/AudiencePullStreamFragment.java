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

/**
 * The fragment is itself the listener for its dialogs, the room and global chat managers, the
 * audience and PK HTTP callbacks, and the SmartRefreshLayout refresh and load-more events. Each of
 * those sources calls back into this one object, so all of them share the state held in the fields
 * below.
 */
public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener, CommentDailog.SendBackListener, TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback, AudienceCallback, AudienceListHttpCallback, LivePersonDialog.CallBack, FollowView, OnLoadMoreListener, OnRefreshListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack, GiftPackgeAdapter.OnItemClickListener, PaymentView, LivePersonInfoDialog.Click,RedPacketExistCallback {

    private String giftName;
    private String giftIcon;
    private String giftID;
    private String currentGiftId;
    private AudienceListHttpImpl audienceListHttp;
    private String mLiveUrl;
    Unbinder unbinder;



    private int roomAdmin;
    private int superManager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
    @BindView(R.id.lv_all_listView)
    AlphaListView lvAllListView;
    @BindView(R.id.class_recycler)
    RecyclerView class_recycler;
    @BindView(R.id.ll_all_recyclerView)
    AlphaRecyclerView mLlAllRecyclerView;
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
    RelativeLayout mRlAllPkAll;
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
    RelativeRootView mRlAllZhiBoAll;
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
    @BindView(R.id.dv_all_like)
    DivergeView mDvAllLike;
    @BindView(R.id.iv_all_like)
    ImageView mIvAllLike;
    @BindView(R.id.ll_all_pkGuanZhuOther)
    LinearLayout mLlAllPkGuanZhuOther;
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
    @BindView(2131296508)
    Banner mBanner;
    /**
     * The adapters and dialogs from here down have no initializer, so each is null until some code
     * assigns it.
     */
    private FireShopingDialog fireShopingDialog1;
    private GiftPackgeAdapter mGiftPackageAdapter;



    private TXLivePlayer mLivePlayer;
    private Date starttime;
    private String mGroupid;
    private long requestPkTime;

    private TIMConversation mGroupConversation;
    //全局推送的消息群
    private TIMConversation mGlobalConversation;

    private int mLiveType;
    private RoomListInfo.ObjBean mObjBean;

    private String initialSvgUrl;
    private String rightPKDetailPkId;
    private TextView tvCharge;
    private TextView tvAllEnterRoom;

    Bitmap mBitmap;
    private String gifprice;
    private String cartoonUrlSvga;
    private ArrayList<GiftPackageInfo.ObjBean.LiveGiftpackDetailsBean> mGoodGiftList;//商城礼物
    private GiftPackageInfo.ObjBean pageBean;
    private RecyclerView recyGoodGift;

    /**
     * Unlike the lists created inline below, mGiftPackgeList, giftPackage and mGoodGiftList start
     * as null. A read before they are assigned throws rather than seeing an empty list.
     */
    private ArrayList<GiftPackageInfo.ObjBean> mGiftPackgeList;
    private List<GiftPackageInfo.ObjBean> giftPackage;
    private RecyclerView recyGiftPackage;
    private boolean mIsTopay;

    private GoodGiftAdapter mGoodGiftAdapter;

    private String leftDetailPkId;

    private double basicPrice;
    private double hdnum;

    private LivePersonDialog liveListDialog;
    private LivePersonInfoDialog mPersonInfoDialog;
    //直播间的观众信息
    private List<AudienceListInfo.ObjBean.ListBean> audienceList = new ArrayList<>();
    private AudienceListInfo.ObjBean.ListBean liveRoomAudienceDTO;
    private LiveMsgNewAdapter msgAdapter;
    private LivingTrtcUserAdapter listAdapter;
    private LiveListAdapter adapter;
    private String shopId;
    /**
     * This list is created with the fragment, so adding to it or reading its size works before any
     * data has loaded.
     */
    private List<String> imgs = new ArrayList<>();

    private TRTCPKDashangDialog pkDashangDialog;


    private String pkOtherLiveLiveRecId;
    private String pkOtherLiveRoomNo;
    private String pkOtherLiveAvatar;
    private String pkOtherLiveUserId;
    private String pkOtherLiveUserName;




    /**
     * Both chat lists exist from construction, so callbacks that append messages never find them
     * null, even if a message arrives before any load completes.
     */
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();//聊天消息列表
    ArrayList<ChatMesInfo> otherList = new ArrayList<>();


    private int mIndex = 0;  //第几个礼物在播放
    /**
     * The amount is kept as text with two decimals. It can be shown as it is, but any arithmetic
     * or comparison needs it parsed first.
     */
    private String danMuMoney = "10.00";
    private List<ChatMesInfo> mGiftList = new ArrayList<>();
    private int countMsg = 0;
    private int isAttention;

    private boolean isGuiZu = true;  //是否关闭守护列表view
    private int giftType;
    private String lastGiftName = "";//上一个礼物
    private int sendCount;
    /**
     * This starts as an empty string rather than null, so calling equals() on it never throws
     * before a real value is stored. The same holds for lastGiftName and roomType.
     */
    private String fauserId = "";

    private List<ChatMesInfo> guiZuList = new ArrayList<>();//专属守护消息列表
    /**
     * This list has no initializer, so it stays null until assigned.
     */
    private ArrayList<Bitmap> likemList;
    private int likeNum;



    private CountDownTimer mPkCountDownTimer;//PK直播间PK倒计时
    private CountDownTimer mPkChengFaTimer;
    private boolean isReceiverServerPKMessage = false;//是否已收到服务器PK信令
    private Random pkHttpRequestRandom;
    private boolean isZhixing = false;
    private GlobalGroupChatManager mGlobalGroupCM;

    //关注直播间心跳，普通观众专用
    private FollowPresentLive followPresent;

    private int tfOpeanGroup;
    private String tichuUserid;
    private boolean isEducation = false;
    private boolean autoAttend = false;
    private boolean isFirstLayout = true;
    private boolean shopShow = false;
    private boolean linkShow = false;
    private List<GoodsList.ObjBean> list = new ArrayList<>();

    private int amount;
    private TRTCGiftDialog giftDialog;
    private ImageView imgFinish;
    public Audienceimpl mAudienceimpl;
    private ChatManager mChatManager;
    private ClearScreenHelper mClearScreenHelper;
    private CommentDailog mDialog;
    private Dialog mFcDialog;
    private Dialog mPayDialog;
    private TRTCLiveMsgDialog msgDialog;
    private OpenOptionsDialog openOptionsDialog;
    private TRTCLiveOperationChooseDialog operationDialog;
    private PayTypeBean.PayTypeBen payObj;
    private PKAudienceGetStatusHttpImpl pkAudienceGetStatusHttp;
    private PKGetRewardTopHttpImpl pkGetRewardTopHttp;
    private PKGetTotalFireNumHttpImpl pkGetTotalFireNumHttp;
    private int softInputHeight;
    private int upgradeLevel;
    private int x;
    private int y;
    /**
     * Paging starts at 1, not 0. The refresh and load-more callbacks this class implements are the
     * natural place to move this counter.
     */
    private int page = 1;
    /**
     * This is an empty string rather than null until a room type is stored, so string comparisons
     * on it do not need a null check.
     */
    private String roomType = "";
    private boolean cleanScreen = false;
    private boolean isSpeak = false;
    private boolean islike = true;
    private boolean msgScore = false;
    private boolean isAttendZhubo = false;
    private boolean isoneguan = false;
    private boolean isdanmu = false;
    private boolean isBootom = true;
    private boolean isClose = true;
    private boolean isSendOtherGift = false;
    private int flowerCount = 1;
    private int animLevel = 7;
    private int carLevel = 60;
    private int planeLevel = 4;
    /**
     * The explicit null changes nothing, because Java already defaults object fields to null. This
     * field, like the others, must be assigned before its methods are called.
     */
    private LiveRoomOperationInterface liveRoomOperationInterface = null;
    boolean notLxClick = true;
    private boolean isPKing = false;
    private boolean pkAnimStart = true;
    private int pkStartNum = 4;
    private int pkGiftNum = 0;
    private int pkRightFireNum = 0;
    private Bitmap myselfHeadBitmap = null;
    private Bitmap otherHeadBitmap = null;
    /**
     * Both remaining times start at -1L instead of 0, so a stored 0 can be told apart from the
     * starting value.
     */
    private long pkRemainingTime = -1L;
    private long punishmentRemainingTime = -1L;
    private boolean pkGuanZhuOtherLive = false;
    private long zhiXingTime = 0L;
    private boolean isPkAnimEnd = false;
    /**
     * This list and redlist, gunList and list are created empty with the fragment. Code can
     * iterate them or take their size before any server data arrives.
     */
    private List<RoomListInfo.ObjBean> mList = new ArrayList<>();
    /**
     * As a HashSet it keeps each element once and in no fixed order. It is declared as a raw Set,
     * so the compiler accepts an element of any type and no element type is checked.
     */
    private Set mSetList = new HashSet<>();
    private boolean playVideoComplete = false;
    private List<RedBoxsList.ObjBean> redlist = new ArrayList<>();
    private boolean firstShouChong = true;
    private List<GloabMsgInfo> gunList = new ArrayList<>();
    private boolean requestSCSuccessFirst = false;
    /**
     * Both flags start false. They become true only where later code sets them, so a fresh
     * fragment always starts in the not-yet-succeeded state.
     */
    private boolean joinGroupSuccess = false;
}
