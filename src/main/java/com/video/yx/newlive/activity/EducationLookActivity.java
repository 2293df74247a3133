/*
 * Runs the viewer side of an education live room: it reads the room passed in the intent, checks
 * with several server calls that the viewer may enter, then joins the IM room and plays the stream
 * into a TXCloudVideoView. pullLiveData, getLiveType (or the password and price check) and
 * getUserStatus each set one of three flags, and enterRoom proceeds only after all three are set.
 * Once inside, room text and custom IM messages feed shared state: msgList for the chat dialog,
 * mGiftList for the gift banner queue, gunList for the scrolling notice bar, and audienceList for
 * the top-viewer strip. Integer codes posted to the activity handler and dispatched in onHandleMsg
 * drive most UI changes and polling loops. Leaving goes through leaveLiveRoom or destroyOther,
 * which clear pending handler work, exit the IM room and finish the activity.
 */
package com.video.yx.newlive.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.MD5Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.common.utils.FileUtil;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import com.tencent.qcloud.uikit.greendao.PersonObj;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.constant.GlobalAPPData;
import com.video.yx.edu.user.login.activity.EduLoginActivity;
import com.video.yx.help.activity.PublisherExamineActivity;
import com.video.yx.http.ApiService;
import com.video.yx.listener.UpLoadFailCallBack;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.live.activity.kickoutActivity;
import com.video.yx.live.activity.shoping.FireShopingDialog;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.BaseData;
import com.video.yx.live.mode.GunDong;
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.live.mode.LiveType;
import com.video.yx.live.mode.Livelist;
import com.video.yx.live.mode.PushGift;
import com.video.yx.live.mode.Uplike;
import com.video.yx.live.myliveroom.IMLVBLiveRoomListener;
import com.video.yx.live.myliveroom.MLVBLiveRoom;
import com.video.yx.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.yx.live.myliveroom.roomutil.commondef.AudienceInfo;
import com.video.yx.live.myliveroom.roomutil.im.IMMessageMgr;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentLive;
import com.video.yx.newlive.adapter.LivingUserAdapter;
import com.video.yx.newlive.dialog.LiveMsgDialog;
import com.video.yx.newlive.emnu.MsgType;
import com.video.yx.newlive.inner.RequestResultInterface;
import com.video.yx.newlive.module.AddCommentBean;
import com.video.yx.newlive.module.AddHandouBean;
import com.video.yx.newlive.module.AudienceStatusObj;
import com.video.yx.newlive.module.CountUserObj;
import com.video.yx.newlive.module.FireDouNumObj;
import com.video.yx.newlive.module.LiveRoomStatusObj;
import com.video.yx.newlive.module.PersonOperationObj;
import com.video.yx.newlive.module.PullLiveObj;
import com.video.yx.newlive.server.LivingLookServer;
import com.video.yx.newlive.server.LivingServer;
import com.video.yx.newlive.util.FileUploadUtils;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.AlphaListView;
import com.video.yx.newlive.weight.AlphaRecyclerView;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.PopShopGoOperationView;
import com.video.yx.newlive.weight.XCDanmuView;
import com.video.yx.newlive.weight.slide.ClearScreenHelper;
import com.video.yx.newlive.weight.slide.IClearEvent;
import com.video.yx.newlive.weight.slide.RelativeRootView;
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DensityUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.view.GiftDialog;
import com.video.yx.view.LiveBangDialog;
import com.video.yx.view.LivePersonDialog;
import com.video.yx.view.LivePersonInfoDialog;
import com.video.yx.view.ShareHuiKanDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import lib.homhomlib.view2.DivergeView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The implemented interfaces are how the follow presenter, comment box, audience dialog, gift
 * dialog and message dialog report back here; the matching overrides further down are their entry
 * points.
 */
public class EducationLookActivity extends BaseActivity implements FollowView, CommentDailog.SendBackListener, LivePersonDialog.CallBack, GiftDialog.SendCallBack, LiveMsgDialog.OnViewClickListener {

    @BindView(R.id.ll_all_operation)
    LinearLayout llAllOperation;

    /**
     * Long-running periodic timer created by countDownAddTimer after the stream starts; it is kept
     * in a field so stopAddTimer can cancel it in onDestroy.
     */
    private CountDownTimer addLevelTime;
    private LivingUserAdapter listAdapter;
    /**
     * Set by handler codes 99 to 102 just before a kick or mute call, and read by caoZuo and
     * delViewerStatus to choose between the two announcement texts (0 or 1).
     */
    private int adminType;
    /**
     * Chat lines shown in LiveMsgDialog. Own sends, room text messages, gift messages and robot
     * entries append to it, and the list is trimmed once it grows past 200 entries.
     */
    ArrayList<PersonObj> msgList = new ArrayList<>();
    private boolean isSuperAdmin = false;
    private boolean isRoomAdmin = false;
    /**
     * Room being watched, taken from the "infor" intent extra. pullLiveData may later overwrite
     * its live id and stream URL, so later requests use the server's values.
     */
    private LiveRoom.ObjBean intentRoomInfo;
    /**
     * The first of the three enterRoom gate flags; it becomes true only when the pull-data
     * response has status 200 and a non-null object.
     */
    private boolean isPullSuccess = false;
    /**
     * Gate flag from getUserStatus; it stays false when the user's status response is 209 or 210,
     * which keeps enterRoom from ever passing.
     */
    private boolean leaveOrLaHeiState = false;
    /**
     * Gate flag that is true for free rooms, for gated rooms the server already passed, or after
     * getIsLiveRoomPwsState succeeds.
     */
    private boolean isNotPsdOrPrice = false;

    /**
     * FIFO queue of gifts waiting for the banner; index 0 is the gift on screen, and it is removed
     * when that gift's animation or two-second flower display ends.
     */
    private List<PushGift> mGiftList = new ArrayList<PushGift>();

    /**
     * True when no gift banner is running. Whoever flips it to false starts showGiftViews, so only
     * one banner animation runs at a time.
     */
    private boolean isClose = true;
    private ClearScreenHelper mClearScreenHelper;
    /**
     * Room entry type from getLiveType; 0 enters directly, 1 to 3 show the entry panel unless
     * isPass is "1", and -1 means no response has arrived yet.
     */
    private int liveType = -1;
    /**
     * "1" lets a gated room be entered without showing the entry panel.
     */
    private String isPass = "1";
    /**
     * Copied from liveType when the entry panel is set up. Values 2 and 3 make the OK button check
     * the typed password locally before asking the server.
     */
    private int payType = 0;
    /**
     * Room password value from getLiveType; the OK handler compares it with the MD5 digest of the
     * typed text.
     */
    private String paw;
    /**
     * Chat list view bound under the overlay; initListener maps its item clicks onto msgList
     * positions.
     */
    @BindView(R.id.lv_all_listView)
    AlphaListView lvAllListView;
    @BindView(R.id.tv_all_newMsg)
    TextView tvAllNewMsg;
    @BindView(R.id.ll_all_newMsg)
    LinearLayout llAllNewMsg;
    /**
     * Badge for the top gifting viewer, made visible only when the first audience entry has a
     * positive gift total.
     */
    @BindView(R.id.rl_all_giftOne)
    RelativeLayout rlAllGiftOne;
    /**
     * Heart burst view; its bitmaps come from likemList through Provider once addLike has run.
     */
    @BindView(R.id.dv_all_like)
    DivergeView favor;
    @BindView(R.id.tvv_all_preview)
    TXCloudVideoView tvvAllPreview;
    @BindView(R.id.tv_all_roomNo)
    CustomBoldTextView tvAllRoomNo;
    @BindView(R.id.tv_all_likeNum)
    CustomBoldTextView tvAllLikeNum;
    @BindView(R.id.civ_all_head)
    CircleImageView civAllHead;
    @BindView(R.id.ll_all_zhuBoInfo)
    LinearLayout ll_all_zhuBoInfo;
    @BindView(R.id.tv_all_more)
    CustomBoldTextView tvAllMore;
    @BindView(R.id.ll_all_recyclerView)
    AlphaRecyclerView llAllRecyclerView;
    @BindView(R.id.ll_all_heat)
    LinearLayout llAllHeat;
    @BindView(R.id.tv_all_attention)
    TextView tvAllAttention;
    @BindView(R.id.ll_all_huoDou)
    LinearLayout llAllHuoDou;
    @BindView(R.id.iv_all_liveOperation)
    ImageView ivAllLiveOperation;
    @BindView(R.id.ll_all_gunDongMsg)
    RelativeLayout llAllGunDongMsg;
    @BindView(R.id.rl_all_recycleAll)
    RelativeLayout rlAllRecycleAll;
    @BindView(R.id.tv_all_huoDou)
    CustomBoldTextView tvAllHuoDou;
    @BindView(R.id.civ_all_giverHead)
    CircleImageView civAllGiverHead;
    @BindView(R.id.iv_all_ffZhuBoHead)
    ImageView ivAllFfZhuBoHead;
    @BindView(R.id.iv_all_gift)
    ImageView ivAllGift;
    @BindView(R.id.iv_all_gzBack)
    ImageView ivAllGzBack;
    @BindView(R.id.iv_all_like)
    ImageView ivAllLike;
    @BindView(R.id.iv_all_share)
    ImageView ivAllShare;
    @BindView(R.id.iv_all_tiChuOrLaHei)
    ImageView ivAllTiChuOrLaHei;
    @BindView(R.id.rl_all_ffPayInfo)
    RelativeLayout rlAllFfPayInfo;
    @BindView(R.id.rl_all_totalXin)
    RelativeLayout rlAllTotalXin;
    /**
     * Root view handed to ClearScreenHelper, which hides and restores the bound overlay views.
     */
    @BindView(R.id.rl_all_zhiBoAll)
    RelativeRootView rlAllZhiBoAll;
    @BindView(R.id.tv_all_ffPayHuoDou)
    TextView tvAllFfPayHuoDou;
    @BindView(R.id.tv_all_ffZhuBoNick)
    TextView tvAllFfZhuBoNick;
    @BindView(R.id.tv_all_sysMsgDynamic)
    TextView tvAllSysMsgDynamic;
    @BindView(R.id.tv_all_sysMsgDynamic_qwzbj)
    TextView tvAllSysMsgDynamicQwzbj;
    @BindView(R.id.tv_all_zbNick)
    CustomBoldTextView tvAllZbNick;
    /**
     * Danmaku view fed by barrage sends and by room text messages whose messageType is "1".
     */
    @BindView(R.id.xcv_all_danMuView)
    XCDanmuView xcdDanMuView;
    /**
     * Like count shown in tvAllLikeNum. It is seeded from pull data and incremented for each like
     * message sent or received.
     */
    private int numzhang = 0;
    /**
     * Running gift total shown in tvAllHuoDou. It is seeded by getFireDouNum and then increased by
     * the basic price of every gift seen in this room.
     */
    private double price = 0.0;
    /**
     * True while the viewer is muted; sendBack, fileTextStr and addTeachComment refuse to send
     * while it is set.
     */
    private boolean isSpeak = false;
    /**
     * Sender of the last banner gift, used with flowerCount to stack repeated flower gifts from
     * the same person.
     */
    private String fauserId = "";
    /**
     * Counter shown as "x" + flowerCount on the gift banner; showGiftViews resets it to 1 when the
     * sender or gift changes.
     */
    private int flowerCount = 1;
    /**
     * Details of the gift this viewer last sent, kept by sendGift so sendRoomCustomMsg can
     * broadcast and mirror it.
     */
    private String giftID, giftIcon, giftName;
    private int sendCount;
    /**
     * Next heart index for favor.startDiverges; it wraps at 7 so it always addresses one of the
     * seven bitmaps in likemList.
     */
    private int mIndex = 0;
    @BindView(R.id.rl_all_giftAll)
    RelativeLayout rlAllGiftAll;
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    @BindView(R.id.civ_all_giftFirst)
    CircleImageView civAllGiftFirst;
    @BindView(R.id.tv_all_giverName)
    TextView tvAllGiverName;
    @BindView(R.id.tv_all_giftDesc)
    TextView tvAllGiftDesc;
    @BindView(R.id.tv_all_giftNum)
    TextView tvAllGiftNum;
    @BindView(R.id.iv_all_giftPic)
    ImageView ivAllGiftPic;

    /**
     * Top viewers shown in the horizontal strip, replaced wholesale by each getAudienceInfoOther
     * result (page size 10).
     */
    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();
    /**
     * True when the notice bar is idle. Senders of handler code 110 check and clear it first, so
     * only one scroll loop runs over gunList.
     */
    private boolean isshijie = true;
    private boolean isZhixing = false;

    /**
     * Lets the layout listener capture rlAllRecycleAll's position only on the first layout pass.
     */
    private boolean isFirstLayout = true;
    /**
     * Makes a "cutoffLive" hot message leave the room only once, even if the message is repeated.
     */
    private boolean isduanliu = true;

    private boolean msgScore = false;
    /**
     * Target of the last kick or mute (id and nickname). They go into every outgoing message body,
     * and tiname becomes the displayed nickname for types 2, 3 and 6.
     */
    private String tiid, tiname;
    /**
     * Marks that the pending follow result was started from the anchor's own controls. guanZhu and
     * insertFollow update the anchor follow button only when it is true, and reset it afterwards.
     */
    private boolean isAttendZhubo = false;
    /**
     * Follow state toward the anchor: 1 following, 0 not following, and -1 when the isFocus
     * response lacks the field.
     */
    private int isAttention;
    /**
     * The first isFocus result of 1 only hides the follow button; any later result of 1 also posts
     * a type "9" chat message, because this flag is already true.
     */
    private boolean isoneguan = false;
    private boolean isdanmu = false;
    /**
     * Time of the last audience list that loaded successfully. Handler code 333 skips the count
     * request until 60 seconds have passed since then.
     */
    private long lastRequestLongTime = 0L;
    private int currentPos = -1;
    private String upgradeLevel;

    private FollowPresentLive followPresent;

    /**
     * Position of rlAllRecycleAll recorded on its first layout.
     */
    private int x;
    private int y;
    /**
     * Set when enterRoom starts. onDestroy only runs the full leave path (server removal included)
     * when more than 2000 ms have passed since then.
     */
    private long initStartCurrentTime = 0L;
    private boolean isPullLive = false;
    /**
     * Mirrors ClearScreenHelper: true after the overlay is swiped away. While true, danmaku,
     * incoming gift banners and notice scrolls are skipped.
     */
    private boolean cleanScreen = false;

    /**
     * Price of the last gift sent by this viewer as a string, computed as basic price times
     * damage; it is broadcast as basicPrice and added to price.
     */
    private String gifprice;
    private boolean isStartUserEnter = false;

    /**
     * Shop id from pull data; opening the shop page is skipped when it is empty.
     */
    private String shopId;
    /**
     * shopShow and linkShow decide which operation icon pullLiveData shows and what the icon click
     * does.
     */
    private boolean shopShow = false;
    private boolean linkShow = false;

    private FireShopingDialog fireShopingDialog1;
    private List<GoodsList.ObjBean> list = new ArrayList<>();

    /**
     * Seven heart bitmaps indexed 0 to 6, filled by addLike and read by Provider.
     */
    private ArrayList<Bitmap> likemList;
    /**
     * Time of the last like request, used for the 120-second cool-down between likes after the
     * first one.
     */
    private Date starttime;
    /**
     * True until the first like tap. That tap plays the heart burst and sends without a cool-down
     * check.
     */
    private boolean islike = true;
    private String fromType = "0";

    /**
     * False until the first own gift chat line is mirrored. After that, giftType 3 gifts add a
     * chat line only when mFirstSend allows it.
     */
    private boolean mFirst = false;
    private CountDownTimer mCountDownTimer;
    /**
     * Set by sendGift whenever a gift whose type is not 3 succeeds. The next giftType 3 mirror in
     * sendRoomCustomMsg consumes it, adding one chat line and clearing it.
     */
    private boolean mFirstSend = false;
    /**
     * Price text shown in the message dialog for barrage sends; it defaults to "10.00" until
     * getBarrageConfig replaces it.
     */
    private String danMuhuoDou = "10.00";

    private int giftType;
    private String cartoonUrlSvga;
    private GiftDialog giftDialog;
    /**
     * Shared MLVBLiveRoom instance. exitRoom sets it to null after logging out, and most callers
     * return early when it is null.
     */
    private MLVBLiveRoom liveRoom;
    private String mFilePath;
    private LiveMsgDialog msgDialog;
    private LivePersonInfoDialog mPersonInfoDialog;
    /**
     * isSendOtherGift and lastGiftName record whether the previous banner gift came from a
     * different sender or gift, so a first repeated flower counts as 2 instead of adding its own
     * count.
     */
    private boolean isSendOtherGift = false;
    private String lastGiftName = "";
    /**
     * Becomes true only after joinRoom succeeds; sendBack refuses chat and barrage sends until
     * then.
     */
    private boolean enterIm=false;

    /**
     * Starts the entry checks and side requests together; they may return in any order.
     * pullLiveData, getLiveType and getUserStatus each call enterRoom, and only the call that
     * finds all three gate flags set goes further. The SVGA callback is registered here so it
     * exists before any gift animation can run.
     */
    private void initLiveData() {
        pullLiveData();
        getLiveType();
        getUserStatus();
        getFireDouNum();

        getUserInfo();

        getBarrageConfig();

        setdonghuaonclick();
    }


    @Override
    protected void initView() {
        // Stores busy state 1 under "call"/"busycall" in shared preferences for as long as the
        // viewer is in the room; onDestroy writes 0 back.
        SpUtils.put(this, "call", "busycall", 1);//是否在通话状态
        try {


            // If the extra is missing, intentRoomInfo is null; the first request in initLiveData
            // then throws inside this try, and no room data or entry follows.
            intentRoomInfo = (LiveRoom.ObjBean) getIntent().getSerializableExtra("infor");

            // The shared live room instance must exist before any request callback can reach
            // enterRoom or send a message.
            initAudience();
            lvAllListView.setVerticalFadingEdgeEnabled(true);
            lvAllListView.setFadingEdgeLength(130);

            listAdapter = new LivingUserAdapter(audienceList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            llAllRecyclerView.setLayoutManager(linearLayoutManager);
            llAllRecyclerView.setAdapter(listAdapter);
            llAllRecyclerView.setHorizontalFadingEdgeEnabled(true);//设置左右滑动的渐变
            llAllRecyclerView.setFadingEdgeLength(100);


            // Tapping a viewer in the top strip opens that viewer's profile dialog. A second tap
            // while a dialog is showing is ignored, so dialogs do not stack.
            listAdapter.setOnItemClickListener((view1, i1) -> {
                isAttendZhubo = false;
                if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
                    return;
                }
                mPersonInfoDialog = new LivePersonInfoDialog(EducationLookActivity.this, Constant.LIVE_PULL, audienceList.get(i1).getId(), intentRoomInfo.getRoomNo(), intentRoomInfo.getLiveId(), audienceList.get(i1).getNickname(), isSuperAdmin, isRoomAdmin);
                mPersonInfoDialog.setHandler(getHandler(), intentRoomInfo.getUserId());
                mPersonInfoDialog.setCallBack(EducationLookActivity.this::callta);
                mPersonInfoDialog.setClick(EducationLookActivity.this);
                mPersonInfoDialog.setShowLianMai(false);
                mPersonInfoDialog.setCallLianMai(null);
                mPersonInfoDialog.showDialog();
            });

            initLiveData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Implemented interface callbacks that this screen does not act on; all four bodies are empty.
     */
    @Override
    public void callta(UserInfo obj) {
    }

    @Override
    public void cancleKicOut(int kicId) {
    }

    @Override
    public void lahei(UserInfo obj) {

    }

    @Override
    public void lianMai(int msg, String userId, String roomNo) {

    }

    /**
     * Single click dispatcher for the overlay buttons bound through Butter Knife; each case runs
     * one viewer action.
     */
    @OnClick({R.id.tv_all_more, R.id.civ_all_giftFirst, R.id.iv_all_gzBack, R.id.iv_all_msg, R.id.iv_all_liveOperation,
            R.id.iv_all_gift, R.id.iv_all_like, R.id.tv_all_attention, R.id.ll_all_huoDou, R.id.iv_all_share, R.id.ll_all_newMsg, R.id.ll_all_zbInfo, R.id.tv_all_ffCancel, R.id.tv_all_ffOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the full audience list; passing this activity as the callback routes kick and
            // mute actions back to tiChu, jinYan and cancleJinYan.
            case R.id.tv_all_more:
                LivePersonDialog mLivePersonDialog = new LivePersonDialog(EducationLookActivity.this, Constant.LIVE_PULL, intentRoomInfo.getLiveId(), intentRoomInfo.getRoomNo(), intentRoomInfo.getUserId());
                mLivePersonDialog.showDialog(isSuperAdmin, isRoomAdmin);
                mLivePersonDialog.setCallBack(EducationLookActivity.this);
                break;
            // The badge is only visible when audienceList has an entry with a positive gift total,
            // so index 0 exists when this is tapped.
            case R.id.civ_all_giftFirst:
                mPersonInfoDialog = new LivePersonInfoDialog(EducationLookActivity.this, Constant.LIVE_PULL, audienceList.get(0).getId(), intentRoomInfo.getRoomNo(), intentRoomInfo.getLiveId(), audienceList.get(0).getNickname(), isSuperAdmin, isRoomAdmin);
                mPersonInfoDialog.setHandler(getHandler(), intentRoomInfo.getUserId());
                mPersonInfoDialog.setCallBack(EducationLookActivity.this::callta);
                mPersonInfoDialog.setClick(EducationLookActivity.this);
                mPersonInfoDialog.setShowLianMai(false);
                mPersonInfoDialog.setCallLianMai(null);
                mPersonInfoDialog.showDialog();
                break;
            // The exit text is sent while liveRoom still exists, because leaveLiveRoom ends in
            // exitRoom, which logs out and drops the instance.
            case R.id.iv_all_gzBack:
                //退出
                sendMsg("1", APP.getContext().getString(R.string.str_nla_exit_room), false, isAttention);
                leaveLiveRoom();
                break;
            // The dialog is created once and reused; its list is refreshed from msgList on every
            // open so messages that arrived while it was closed appear.
            case R.id.iv_all_msg:
                //消息点击---发送消息
                if (msgDialog == null) {
                    msgDialog = new LiveMsgDialog(mActivity, intentRoomInfo.getLiveId(), "", fromType, "0", getHandler(), false);
                    msgDialog.setSpeak(isSpeak);
                    msgDialog.setHuodouNumStr(danMuhuoDou);
                    msgDialog.setOnViewClickListener(this);
                }
                msgDialog.upDateCommentListAll(msgList);
                msgDialog.show();
                break;
            // With both shop and link enabled a popup is shown instead of navigating; onHandleMsg
            // has codes 600 to 602 for opening the shop, loading goods and resetting this icon.
            case R.id.iv_all_liveOperation:
                //直播_直播间导航
                if (shopShow && linkShow) {
                    if (ivAllLiveOperation != null) {
                        ivAllLiveOperation.setImageResource(R.mipmap.icon_liv_shop_select);
                    }
                    PopShopGoOperationView pop = new PopShopGoOperationView(EducationLookActivity.this, getHandler());
                    pop.showPopupWindow(ivAllLiveOperation);
                } else if (shopShow) {
                    if (!TextUtils.isEmpty(shopId)) {
                        android.content.Intent intent = new android.content.Intent(EducationLookActivity.this, ShopDetailActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("sellerid", shopId);
                        startActivity(intent);
                    }
                } else if (linkShow) {
                    getZhuBoTuiJianGoods();
                }


                //  shopShow 为true显示店铺图标，linkShow 为true 显示外链商品推荐

                break;
            // A new gift dialog is created on every tap and replaces the one built in enterRoom;
            // sendGift then refreshes whichever dialog the field holds.
            case R.id.iv_all_gift:
                //送礼物
                giftDialog = new GiftDialog(this, AccountUtils.getVipType(), 2, intentRoomInfo.getUserId());
                giftDialog.setSendCallBack(this::sendGift);
                giftDialog.showDialog();
                break;
            // The first tap plays seven heart bursts and sends a like at once. Later taps only
            // send, and only after a 120-second cool-down; for example a tap 45 s after the last
            // like shows a toast starting with "75".
            case R.id.iv_all_like:
                //点赞
                try {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (ivAllLike != null) {
                                ivAllLike.setImageResource(R.mipmap.icon_live_love_yes);
                            }
                        }
                    });

                    if (islike) {
                        // mIndex wraps at 7 inside the loop, so seven passes cover bitmaps 0 to 6
                        // whatever index it started on.
                        for (int i = 0; i < 7; i++) {
                            if (mIndex == 7) {
                                mIndex = 0;
                            }
                            if (favor != null) {
                                favor.startDiverges(mIndex);
                            }
                            mIndex += 1;
                        }
                        islike = false;
                        starttime = new Date();
                        uplike();
                    } else {
                        // calLastedTime truncates to whole seconds; the cool-down restarts only
                        // when a like is actually sent.
                        if (starttime != null) {
                            int seconds = calLastedTime(starttime);
                            if (seconds > 120) {
                                starttime = new Date();
                                uplike();
                            } else {
                                ToastUtils.showShort((120 - seconds) + APP.getContext().getString(R.string.str_nla_sx_again));
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.iv_all_share:
                //分享
                VideoInfoBean info = new VideoInfoBean();
                info.setNickName(intentRoomInfo.getNickName());
                info.setVideoDescribe(intentRoomInfo.getRoomDescribe());
                info.setUserId(intentRoomInfo.getUserId());
                ShareHuiKanDialog shareHuiKanDialog = new ShareHuiKanDialog(this, Constant.classLiveUrl, info);
                shareHuiKanDialog.showDialog();
                break;
            // Setting isAttendZhubo first lets the follow presenter's callback know the result
            // belongs to the anchor button. isAttention 0 follows; any other value (1 or -1)
            // unfollows.
            case R.id.tv_all_attention:
                //关注
                isAttendZhubo = true;
                if (isAttention == 0) {
                    followAttention();
                } else {
                    cancelAttention();
                }
                break;
            // Opens the gift leaderboard; gifts sent from there go through the same sendGift path
            // as the gift button.
            case R.id.ll_all_huoDou:
                if (intentRoomInfo == null) {
                    return;
                }
                //打赏列表
                LiveBangDialog dialog = new LiveBangDialog(this, Constant.LIVE_PULL, intentRoomInfo.getUserId(), intentRoomInfo.getRoomNo(), intentRoomInfo.getLiveId());
                dialog.setsendCallBack(this::sendGift);
                dialog.showDialog();
                break;
            // The 100 ms delay before code 70 lets pending list changes land before the message
            // dialog redraws.
            case R.id.ll_all_newMsg:
                msgScore = false;
                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                break;
            // Marks the profile as the anchor's so a follow done inside the dialog updates the
            // anchor follow button through guanZhu.
            case R.id.ll_all_zbInfo:
                isAttendZhubo = true;
                showPersonInfoDialog(intentRoomInfo.getUserId(), intentRoomInfo.getNickName(), false);
                break;
            case R.id.tv_all_ffCancel:
                finish();
                break;
            // For payType 2 or 3 the typed password must be non-empty and its MD5 digest must
            // equal paw before the server is asked. Type 1 skips the local check and the server
            // alone decides.
            case R.id.tv_all_ffOK:
                //付费进入房间
                String psdStr = "";
                if (etAllFfInputPsd != null) {
                    psdStr = etAllFfInputPsd.getText().toString().trim();
                }

                if (payType == 2 || payType == 3) {

                    if (TextUtils.isEmpty(psdStr)) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_nlf_input_room_psd));
                        return;
                    }

                    if (!paw.equals(MD5Util.getMD5(psdStr))) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_nlf_psd_error));
                        return;
                    }
                }

                //请求后台，获取状态：true:可以进房，false不可以进房。
                getIsLiveRoomPwsState(psdStr);
                break;
        }
    }

    @BindView(R.id.et_all_ffInputPsd)
    EditText etAllFfInputPsd;

    /**
     * Any exception while getting the shared instance is caught; liveRoom then stays null, and
     * enterRoom and the send paths return early.
     */
    private void initAudience() {
        try {
            liveRoom = MLVBLiveRoom.sharedInstance(APP.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs only after the stream has started; it creates the follow presenter, asks for the follow
     * state, and loads the heart bitmaps.
     */
    private void initOtherData() {
        followPresent = new FollowPresentLive(this);
        getFollowState();
        addLike();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Loads the pull-side room data. A 200 response with an object sets the isPullSuccess gate,
     * adjusts stream URL, live id, like count, admin flag and operation icon, then calls
     * enterRoom. Status 212 only shows a toast, and other statuses or a failure leave the gate
     * closed.
     */
    private void pullLiveData() {
        LivingLookServer.getInstance().getPullLiveHttp(AccountUtils.getUerId(), intentRoomInfo.getLiveId(), intentRoomInfo.getRoomNo(), new RequestResultInterface<PullLiveObj>() {
            @Override
            public void httpRequestSuccess(PullLiveObj tlient) {
                if (tlient == null) {
                    exceptionCloseActivity(true, "");
                    return;
                }

                if ("200".equals(tlient.getStatus())) {

                    if (tlient.getObj() == null) {
                        exceptionCloseActivity(true, "");
                        return;
                    }

                    isPullSuccess = true;

                    PullLiveObj.PullObjBean obj = tlient.getObj();

                    if (obj == null) {
                        return;
                    }


                    // A stream URL already in the intent is kept; the anchor's FLV URL from the
                    // response fills it only when empty.
                    if (TextUtils.isEmpty(intentRoomInfo.getFlv())) {
                        intentRoomInfo.setFlv(obj.getAnchPushUrlFlv());
                    }

                    upgradeLevel = obj.getUpgradeLevel();

                    // A like count that is not a number is logged and numzhang keeps its previous
                    // value (0 on first entry).
                    try {
                        numzhang = Integer.parseInt(obj.getLikeNum());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    String liveId = obj.getLiveId();
                    // When the server reports a different live id, the intent copy is updated, so
                    // every later request and IM join uses the server's id.
                    if (!TextUtils.isEmpty(liveId) && !liveId.equals(intentRoomInfo.getLiveId())) {
                        intentRoomInfo.setLiveId(liveId);
                    }

                    try {
                        if (tlient.getObj().isWhereisGoods()) {
                            linkShow = true;
                        } else {
                            linkShow = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (tvAllLikeNum != null) {
                        tvAllLikeNum.setText(numzhang + "");  //点赞数量
                    }

                    if (tvAllZbNick != null) {
                        tvAllZbNick.setText(intentRoomInfo.getNickName() + "");  //主播昵称
                    }

                    if (tvAllRoomNo != null) {
                        tvAllRoomNo.setText("ID：" + intentRoomInfo.getRoomNo());   //房间号
                    }

                    if (civAllHead != null) {
                        GlideUtil.setImgUrl(EducationLookActivity.this, intentRoomInfo.getPhoto(), R.mipmap.live_img, civAllHead); //头像
                    }

                    //是否有商店
                    if (obj.getSellerShow() == 1) {
                        shopShow = true;
                        shopId = obj.getShopId();

                    } else {
                        shopShow = false;
                    }

                    if (linkShow && shopShow) {
                        if (ivAllLiveOperation != null) {
                            ivAllLiveOperation.setVisibility(View.VISIBLE);
                            ivAllLiveOperation.setImageResource(R.mipmap.icon_liv_zb_shop);
                        }
                    } else if (linkShow) {
                        if (ivAllLiveOperation != null) {
                            ivAllLiveOperation.setVisibility(View.VISIBLE);
                            ivAllLiveOperation.setImageResource(R.mipmap.icon_liv_wailian);
                        }
                    } else if (shopShow) {
                        if (ivAllLiveOperation != null) {
                            ivAllLiveOperation.setVisibility(View.VISIBLE);
                            ivAllLiveOperation.setImageResource(R.mipmap.icon_liv_chuc);
                        }
                    } else {
                        if (ivAllLiveOperation != null) {
                            ivAllLiveOperation.setVisibility(View.GONE);
                        }
                    }


                    // An isManager value of "0" marks this viewer as room admin; any other value,
                    // null included, clears it.
                    String manage = obj.getIsManager();
                    String superManage = obj.getIsLive();
                    if ("0".equals(manage)) {
                        //管理员
                        isRoomAdmin = true;
                    } else {
                        //游客
                        isRoomAdmin = false;
                    }

                    if ("1".equals(superManage)) {
                        isSuperAdmin = false;
                    } else {
                        isSuperAdmin = false;
                    }

                    enterRoom();

                } else if ("212".equals(tlient.getStatus())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_nlf_zb_xia_bo));
                }
            }

            @Override
            public void httpRequestFail(String failMsg) {
            }
        });

    }


    /**
     * Loads the barrage price. A missing status defaults to "0" and is ignored, and a 200 response
     * without obj falls back to "10.00".
     */
    private void getBarrageConfig() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("barrageType", "1");
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getBarrageConfig(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    String status = jsonObject1.optString("status", "0");

                    if ("200".equals(status)) {
                        danMuhuoDou = jsonObject1.optString("obj", "10.00");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }


    /**
     * Seeds the room's gift total. With the "##0.0" pattern, 1234.56 shows as 1234.6 and 0.04 as
     * 0.0. A value that is not a number is caught and leaves price unchanged.
     */
    private void getFireDouNum() {
        LivingLookServer.getInstance().getFireDouHttp(AccountUtils.getUerId(), intentRoomInfo.getLiveId(), intentRoomInfo.getRoomNo(), new RequestResultInterface<FireDouNumObj>() {

            @Override
            public void httpRequestSuccess(FireDouNumObj fireDouNumObj) {
                if (fireDouNumObj == null) {
                    return;
                }
                if ("200".equals(fireDouNumObj.getStatus())) {
                    if (fireDouNumObj.getObj() == null) {
                        return;
                    }
                    try {
                        price = Double.parseDouble(fireDouNumObj.getObj().getGiftNum());
                        if (tvAllHuoDou != null) {
                            tvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.0").format(new Double(price)));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void httpRequestFail(String failMsg) {
            }
        });
    }


    /**
     * A null response or a network failure counts as allowed and calls enterRoom. Status 200 and
     * 211 also allow entry, and 211 additionally starts the viewer muted. 209 and 210 show a toast
     * and keep the gate closed, and any other status leaves the flag untouched.
     */
    private void getUserStatus() {
        LivingLookServer.getInstance().getUserState(AccountUtils.getUerId(), intentRoomInfo.getLiveId(), intentRoomInfo.getRoomNo(), new RequestResultInterface<AudienceStatusObj>() {

            @Override
            public void httpRequestSuccess(AudienceStatusObj audienceStatusObj) {
                if (audienceStatusObj == null) {
                    leaveOrLaHeiState = true;
                    enterRoom();
                    return;
                }
                if ("200".equals(audienceStatusObj.getStatus())) {
                    leaveOrLaHeiState = true;
                    enterRoom();
                } else if ("209".equals(audienceStatusObj.getStatus())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_nla_you_already_lh));
                    leaveOrLaHeiState = false;
                } else if ("210".equals(audienceStatusObj.getStatus())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_nla_you_already_tc));
                    leaveOrLaHeiState = false;
                } else if ("211".equals(audienceStatusObj.getStatus())) {
                    isSpeak = true;
                    leaveOrLaHeiState = true;
                    enterRoom();

                }
            }

            @Override
            public void httpRequestFail(String failMsg) {
                leaveOrLaHeiState = true;
                enterRoom();
            }
        });
    }

    // 踢出或者拉黑
    public void tiChuLaHeiLogical(Bitmap bitmap) {
        android.os.Message message = new android.os.Message();
        message.what = 251;
        message.obj = bitmap;
        getHandler().sendMessage(message);
    }


    /**
     * Reads the room's entry rules. Type 0 opens the price gate at once; types 1 to 3 open it only
     * when isPass is "1", and otherwise show the entry panel. Other types change nothing.
     * Malformed JSON is caught and leaves the gate closed.
     */
    private void getLiveType() {
        LivingLookServer.getInstance().getLiveInfo(intentRoomInfo.getUserId(), new RequestResultInterface<String>() {
            @Override
            public void httpRequestSuccess(String s) {
                try {
                    LiveType liveType = new Gson().fromJson(s, LiveType.class);
                    if (liveType == null) {
                        return;
                    }
                    if ("200".equals(liveType.getStatus())) {
                        if (liveType.getObj() == null) {
                            return;
                        }

                        EducationLookActivity.this.liveType = liveType.getObj().getLiveType();
                        isPass = liveType.getObj().getIsPass();
                        paw = liveType.getObj().getLivePassWord();

                        switch (EducationLookActivity.this.liveType) {
                            case 0:
                                isNotPsdOrPrice = true;
                                //免费
                                if (rlAllFfPayInfo != null) {
                                    rlAllFfPayInfo.setVisibility(View.GONE);
                                }
                                enterRoom();
                                break;
                            case 1:
                            case 2:
                            case 3:
                                if ("1".equals(isPass)) {
                                    if (rlAllFfPayInfo != null) {
                                        rlAllFfPayInfo.setVisibility(View.GONE);
                                    }
                                    isNotPsdOrPrice = true;
                                    enterRoom();
                                } else {
                                    isNotPsdOrPrice = false;
                                    if (rlAllFfPayInfo != null) {
                                        rlAllFfPayInfo.setVisibility(View.VISIBLE);
                                        // The type is read from the field because the local
                                        // variable liveType here shadows it with the parsed
                                        // response object.
                                        setEnterRoomPayInfo(EducationLookActivity.this.liveType, liveType.getObj().getLiveMoney());
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void httpRequestFail(String failMsg) {
                exceptionCloseActivity(true, failMsg);
            }
        });

    }

    /**
     * Sets up the entry panel: type 1 shows only the price line, type 2 only the password field,
     * and type 3 both. payType records the type so the OK button knows whether to check a
     * password; other values leave payType unchanged.
     */
    private void setEnterRoomPayInfo(int type, double fireDouNum) {
        try {
            GlideUtil.setImgUrl(this, intentRoomInfo.getPhoto(), ivAllFfZhuBoHead);
            if (tvAllFfZhuBoNick != null) {
                tvAllFfZhuBoNick.setText(intentRoomInfo.getNickName());
            }
            switch (type) {
                case 1:
                    payType = 1;
                    if (etAllFfInputPsd != null) {
                        etAllFfInputPsd.setVisibility(View.GONE);
                    }
                    if (tvAllFfPayHuoDou != null) {
                        tvAllFfPayHuoDou.setVisibility(View.VISIBLE);
                        tvAllFfPayHuoDou.setText(APP.getContext().getString(R.string.str_nlf_enter_pay_need) + fireDouNum + APP.getContext().getString(R.string.str_gda_huo_dou));
                    }
                    break;
                case 2:
                    payType = 2;
                    if (etAllFfInputPsd != null) {
                        etAllFfInputPsd.setVisibility(View.VISIBLE);
                    }

                    if (tvAllFfPayHuoDou != null) {
                        tvAllFfPayHuoDou.setVisibility(View.GONE);
                    }

                    break;
                case 3:
                    payType = 3;
                    if (etAllFfInputPsd != null) {
                        etAllFfInputPsd.setVisibility(View.VISIBLE);
                    }

                    if (tvAllFfPayHuoDou != null) {
                        tvAllFfPayHuoDou.setVisibility(View.VISIBLE);
                        tvAllFfPayHuoDou.setText(APP.getContext().getString(R.string.str_nlf_enter_pay_need) + fireDouNum + APP.getContext().getString(R.string.str_gda_huo_dou));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Server-side entry check. Status 200 opens the price gate, hides the panel and calls
     * enterRoom; other statuses show the server message, and a failure does nothing.
     */
    private void getIsLiveRoomPwsState(String roomPassWord) {
        LivingLookServer.getInstance().getIsLiveRoomPws(AccountUtils.getUerId(), roomPassWord, intentRoomInfo.getUserId(), intentRoomInfo.getRoomNo(), new RequestResultInterface<LiveRoomStatusObj>() {
            @Override
            public void httpRequestSuccess(LiveRoomStatusObj liveRoomStatusObj) {
                if (liveRoomStatusObj == null) {
                    return;
                }
                if ("200".equals(liveRoomStatusObj.getStatus())) {
                    isNotPsdOrPrice = true;
                    if (rlAllFfPayInfo != null) {
                        rlAllFfPayInfo.setVisibility(View.GONE);
                    }
                    enterRoom();
                } else {
                    ToastUtils.showErrorCode(liveRoomStatusObj.getMsg());
                }
            }

            @Override
            public void httpRequestFail(String failMsg) {
            }
        });
    }

    private void exceptionCloseActivity(Boolean isShowToast, String content) {
        TextUtils.isEmpty(content);
    }


    /**
     * Wires the chat list clicks, captures the recycler area's first position, and binds the
     * overlay views to the swipe-to-clear helper.
     */
    @Override
    protected void initListener() {
        if (lvAllListView != null) {
            lvAllListView.setOnItemClickListener((adapterView, view, i, l) -> {
                //个人主页
                if (!TextUtils.isEmpty(msgList.get(i).getUserId())) {
                    if (msgList.get(i).getUserId().equals(intentRoomInfo.getUserId())) {
                        isAttendZhubo = true;
                    }
                    showPersonInfoDialog(msgList.get(i).getUserId(), msgList.get(i).getNickName(), false);
                }
            });
        }

        if (rlAllRecycleAll != null) {
            rlAllRecycleAll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    //获取处理过的view的位置
                    if (rlAllRecycleAll != null) {
                        try {
                            if (isFirstLayout) {
                                x = (int) rlAllRecycleAll.getX();
                                y = (int) rlAllRecycleAll.getY();
                                isFirstLayout = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }
        // Every view passed to bind is hidden and restored together by the helper; the two
        // callbacks keep cleanScreen in step with that.
        mClearScreenHelper = new ClearScreenHelper(this, rlAllZhiBoAll);
        mClearScreenHelper.bind(ll_all_zhuBoInfo, llAllHeat, llAllHuoDou, rlAllGiftOne, favor, rlAllRecycleAll, llAllNewMsg, llAllOperation);
        mClearScreenHelper.setIClearEvent(new IClearEvent() {
            @Override
            public void onClearEnd() {
                cleanScreen = true;
            }

            @Override
            public void onRecovery() {
                cleanScreen = false;
            }
        });
    }


    /**
     * True only when the last item is visible and its bottom edge fits inside the list height; for
     * example a height of 800 with the last child ending at 790 returns true. Any exception
     * returns false.
     */
    private boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        try {
            if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
                final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
                result = (listView.getHeight() >= bottomChildView.getBottom());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Logs into the IM service with the audience login info from LivingLookServer; joinRoom runs
     * only after login succeeds, and an error is only logged.
     */
    private void login() {
        if (liveRoom == null) {
            return;
        }
        liveRoom.login(LivingLookServer.getInstance().getAudienceLoginInfo(), new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.e("EduLook", "result:login" + errCode + "---errInfo===" + errInfo);
            }

            @Override
            public void onSuccess() {
                joinRoom();

            }
        });
    }

    /**
     * Joins the IM group for the live id; enterIm becomes true and a type "0" entry message goes
     * out only on success.
     */
    private void joinRoom() {
        if (liveRoom == null) {
            return;
        }
        liveRoom.jion(intentRoomInfo.getLiveId(), new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.e("EduLook", "result加入房间:" + errCode + "-----------errInfo-----------" + errInfo);
            }

            @Override
            public void onSuccess() {
                enterIm=true;
                sendMsg("0", APP.getContext().getString(R.string.str_nla_enter_room), false, isAttention);
            }
        });
    }

    /**
     * Runs once per full pass of the gate: all three flags must be true. They are cleared right
     * away, so the other callbacks that call this method afterwards return. For example, if
     * getUserStatus answers last, its call is the one that starts playback.
     */
    private void enterRoom() {
        if (!isPullSuccess || !isNotPsdOrPrice || !leaveOrLaHeiState) {
            return;
        }
        leaveOrLaHeiState = false;
        isPullSuccess = false;
        isNotPsdOrPrice = false;
        // Entry time for the 2000 ms check in onDestroy.
        initStartCurrentTime = System.currentTimeMillis();
        isPullLive = true;

        //登录IMSDK，加入房间
        login();

        // Registers the hot-message callback and the room listener before playback starts, so
        // messages that arrive during entry are handled.
        onRecvRoomCustomMsg();
        if (liveRoom == null) {
            exceptionCloseActivity(true, "");
            return;
        }

        if (rlAllFfPayInfo != null) {
            rlAllFfPayInfo.setVisibility(View.GONE);
        }

        // Plays the stream into tvvAllPreview. Only on success are the gift dialog ensured, the
        // audience list loaded, the code 333 count loop started, the score timer started, and the
        // follow state and heart bitmaps set up; an error does nothing.
        liveRoom.enterRoom(intentRoomInfo.getLiveId(), intentRoomInfo.getFlv(), tvvAllPreview, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onSuccess() {
                if (giftDialog == null) {
                    giftDialog = new GiftDialog(EducationLookActivity.this, AccountUtils.getVipType(), 2, intentRoomInfo.getUserId());
                    giftDialog.setSendCallBack(EducationLookActivity.this::sendGift);
                }
                upDataUserList();
                getHandler().sendEmptyMessage(333);
                countDownAddTimer();//添加经验值轮询

                try {
                    initOtherData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
    }


    /**
     * Soft keyboard height stored by openKeyBoard.
     */
    private int softInputHeight;

    /**
     * Codes 50 and 51 have no case in this class's switch, so only the base class's onHandleMsg
     * sees them.
     */
    public void openKeyBoard(int kh) {
        softInputHeight = kh;
        getHandler().sendEmptyMessage(50);
    }

    public void closeKeyBoard() {
        getHandler().sendEmptyMessage(51);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_look_education;
    }


    /**
     * Dispatcher for the integer handler codes posted throughout this class; the base handling
     * runs first.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            // Code 70 redraws the message dialog from msgList; it does nothing when the dialog was
            // never opened.
            case 70://聊天区域消息更新
                LiveMsgDialog messageDialog = msgDialog;
                if (messageDialog != null) {
                    messageDialog.upDateCommentListAll(msgList);
                }
                break;
            // Code 10 is the single entry point for reloading the top-viewer list; upDataUserList
            // and countDownTimerLogical both go through it.
            case 10:
                getAudienceInfoOther();
                break;
            // Code 80 adds share experience and announces the share in chat as type "12".
            case 80:
                addShareExp();
                sendMsg("12", APP.getContext().getString(R.string.str_la_share_live_room), false, isAttention);
                break;
            // Places the gift banner at half the screen height minus 150 px; on a 1920 px screen
            // its top margin is 810 px. The left margin is 21 dp.
            case 87:
                if (rlAllGiftAll != null) {
                    rlAllGiftAll.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlAllGiftAll.getLayoutParams();
                    params.topMargin = LKScreenUtil.getScreenHeight() / 2 - 150;
                    params.leftMargin = LKScreenUtil.dp2px(21);
                    rlAllGiftAll.setLayoutParams(params);
                }
                break;
            // Shows the bitmap from tiChuLaHeiLogical; a null bitmap or missing view leaves the
            // image hidden.
            case 251:
                try {
                    Bitmap obj = (Bitmap) msg.obj;

                    if (obj != null && ivAllTiChuOrLaHei != null) {
                        ivAllTiChuOrLaHei.setImageBitmap(obj);
                        ivAllTiChuOrLaHei.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Codes 330 and 332 both send dialog text through the keyword filter, as barrage and
            // as plain chat; code 331 sends a type "20" message directly without filtering.
            case 330:
                try {
                    String msg330 = (String) msg.obj;
                    fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), msg330, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 331:
                try {
                    sendMsg("20", (String) msg.obj, false, isAttention);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 332:
                try {
                    String msg332 = (String) msg.obj;
                    fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), msg332, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Self-rescheduling count poll: nextInt(30) + 30 gives 30 to 59, so it runs every 30
            // to 59 seconds. The count is fetched only when the audience list last loaded more
            // than 60 s ago, and destroyOther's removeCallbacksAndMessages ends the loop.
            case 333:
                if (System.currentTimeMillis() - lastRequestLongTime > 60000L) {
                    getAudienceCountNum();
                }

                int mGetIntime = new Random().nextInt(30) + 30;
                mGetIntime *= 1000;
                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(333), mGetIntime);

                break;
            // Codes 600 to 602 match the three actions offered by the operation popup: open the
            // shop, load goods, and reset the operation icon.
            case 600:
                //跳转r店铺
                if (!TextUtils.isEmpty(shopId)) {
                    android.content.Intent intent = new android.content.Intent(EducationLookActivity.this, ShopDetailActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("sellerid", shopId);
                    startActivity(intent);
                }
                break;
            case 601:
                //跳转 外链商品
                getZhuBoTuiJianGoods();
                break;
            case 602:
                if (ivAllLiveOperation != null) {
                    ivAllLiveOperation.setImageResource(R.mipmap.icon_liv_zb_shop);
                }
                break;
            // Codes 99 and 100 both kick the user in msg.obj; the only difference is adminType 0
            // or 1, which picks the announcement text in caoZuo.
            case 99:
                //踢出
                adminType = 0;
                try {
                    PersonOperationObj obj = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean objBean = new Livelist.ObjBeans.ObjBean();
                    objBean.setId(obj.userId);
                    objBean.setNickname(obj.userName);
                    tiChu(objBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 100:
                adminType = 1;
                try {
                    PersonOperationObj obj = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean objBean = new Livelist.ObjBeans.ObjBean();
                    objBean.setId(obj.userId);
                    objBean.setNickname(obj.userName);
                    tiChu(objBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Codes 101 and 102 mute and unmute; here adminType comes from the operation object
            // instead of being fixed.
            case 101:
                //禁言
                try {
                    PersonOperationObj obj = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean objBean = new Livelist.ObjBeans.ObjBean();
                    objBean.setId(obj.userId);
                    objBean.setNickname(obj.userName);
                    adminType = obj.adminType;
                    jinYan(objBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102:
                try {
                    PersonOperationObj obj = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean objBean = new Livelist.ObjBeans.ObjBean();
                    objBean.setId(obj.userId);
                    objBean.setNickname(obj.userName);
                    adminType = obj.adminType;
                    cancleJinYan(objBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // While the screen is cleared, the head notice is dropped without animating; no code
            // 110 is re-posted here, so the next notice waits for another sender.
            case 110:
                //世界提示
                if (cleanScreen) {
                    if (gunList.size() > 0) {
                        gunList.remove(0);
                    }
                    return;
                }
                setRepeatViewAnmi();
                break;
            // Code 111 shows another room's broadcast in the second notice bar: a 3 s fade-in, a
            // clickable go-to-room link, then a 3 s fade-out starting after 5 s. While the screen
            // is cleared it only drops the head of gunList.
            case 111:
                try {
                    if (cleanScreen) {
                        if (gunList.size() > 0) {
                            gunList.remove(0);
                        }
                        return;
                    }
                    if (tvAllSysMsgDynamicQwzbj != null) {

                        RelativeLayout.LayoutParams dd = (RelativeLayout.LayoutParams) llAllGunDongMsg.getLayoutParams();
                        dd.topMargin = LKScreenUtil.dp2px(110);
                        llAllGunDongMsg.setLayoutParams(dd);
                        tvAllSysMsgDynamicQwzbj.setVisibility(View.VISIBLE);
                        //渐变动画
                        AlphaAnimation visToGone = new AlphaAnimation(0f, 1f);
                        visToGone.setDuration(3*1000);
                        tvAllSysMsgDynamicQwzbj.startAnimation(visToGone);

                        GunDong.HotRoomBean hotRoomObj = (GunDong.HotRoomBean) msg.obj;
                        // The click and colour spans cover the last five characters of this text,
                        // which fall in the appended go-to-room string.
                        String hotDesc = hotRoomObj.getConDesc() + "    " + APP.getContext().getString(R.string.str_nla_go_to_room);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hotDesc);
                        spannableStringBuilder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Clicking leaves this room on the server and exits the IM room
                                // first; the 200 ms delayed step then clears the notice animation.
                                removeUserJoinOtherLiveRoom();
                                exitRoom();
                                getHandler().postDelayed(() -> {
                                    LiveRoom.ObjBean objBean = new LiveRoom.ObjBean();
                                    objBean.setLiveId(hotRoomObj.getLiveRecId());
                                    objBean.setRoomNo(hotRoomObj.getRoomID());
                                    objBean.setUserId(hotRoomObj.getLiveUserId());
                                    objBean.setPhoto(hotRoomObj.getLiveUserPhoto());
                                    objBean.setNickName(hotRoomObj.getLiveNickName());


                                    try {
                                        if (tvAllSysMsgDynamicQwzbj != null) {
                                            tvAllSysMsgDynamicQwzbj.clearAnimation();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }, 200);

                            }
                        }, hotDesc.length() - 5, hotDesc.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFBE4D")), hotDesc.length() - 5, hotDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        if(tvAllSysMsgDynamicQwzbj != null) {
                            tvAllSysMsgDynamicQwzbj.setText(spannableStringBuilder);
                            tvAllSysMsgDynamicQwzbj.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }


                    // Starts the fade-out 5 s after the fade-in began, so the notice stays fully
                    // visible for about 2 s.
                    getHandler().postDelayed(() -> {
                        AlphaAnimation backgroundAlpha = new AlphaAnimation(1f, 0f);
                        backgroundAlpha.setDuration(3*1000);
                        if (tvAllSysMsgDynamicQwzbj != null) {
                            tvAllSysMsgDynamicQwzbj.startAnimation(backgroundAlpha);
                        }
                        backgroundAlpha.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }, 5*1000);
                } catch (Exception e) {
                    // If anything above throws (for example msg.obj is not a hot-room bean), the
                    // notice view is hidden.
                    if (tvAllSysMsgDynamicQwzbj != null) {
                        tvAllSysMsgDynamicQwzbj.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Caches the viewer's sex, money and experience levels, admin flag and real-name state in
     * AccountUtils. sendMsg reads the levels, and sendBack reads the authentication state. A
     * non-200 response or a failure leaves the cache unchanged.
     */
    private void getUserInfo() {
        LivingServer.getInstance().getUserInfo(AccountUtils.getUerId(), new RequestResultInterface<UserInfoResult>() {
            @Override
            public void httpRequestSuccess(UserInfoResult userInfoResult) {
                if (userInfoResult == null) {
                    return;
                }
                if (TextUtils.equals("200", userInfoResult.getStatus())) {
                    UserInfo userInfo = userInfoResult.getUser();

                    AccountUtils.setSex(userInfo.getSex() + "");
                    AccountUtils.putUserTotalMoney(userInfo.getTotalMoney());
                    AccountUtils.putUserMoneyLevel(userInfo.getMoneyLevel());
                    AccountUtils.putUserMoneyGrade(userInfo.getMoneyGrade());
                    AccountUtils.putUserTotalExp(userInfo.getTotalExper());
                    AccountUtils.putUserExpLevel(userInfo.getExperLevel());
                    AccountUtils.putUserExpGrade(userInfo.getExperGrade());

                    AccountUtils.putIsSuperAdmin(userInfo.getIsLive());
                    AccountUtils.putRealNameAuthentication(userInfo.getAuthenticateState());

                }
            }

            @Override
            public void httpRequestFail(String failMsg) {
            }
        });
    }

    //用户列表
    private void getAudienceInfoOther() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("roomNo", intentRoomInfo.getRoomNo());
        paramsMap.put("liveRecId", intentRoomInfo.getLiveId());
        paramsMap.put("liveUserId", AccountUtils.getUerId());
        paramsMap.put("viewerId", AccountUtils.getUerId());
        paramsMap.put("pageSize", "10");
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).liveUserList(requestBody);
        HttpManager.get().subscriberOther(observable, new SimpleObserver<Livelist>() {
            @Override
            public void onSuccess(Livelist livelist) {
                if (livelist != null && TextUtils.equals("200", livelist.getStatus())) {
                    if (livelist.getObj() == null || "0".equals(livelist.getObj().getCount())) {
                        return;
                    }

                    lastRequestLongTime = System.currentTimeMillis();

                    audienceList.clear();
                    audienceList.addAll((livelist.getObj().getList()));
                    listAdapter.notifyDataSetChanged();


                    try {
                        String count = livelist.getObj().getCount();
                        // Counts above 10000 are shown in units of ten thousand with one decimal:
                        // 12345 becomes "1.2" plus the unit string, and 25000 becomes "2.5".
                        if (LKAppUtil.getInstance().isNumeric(count)) {
                            float cc = Float.parseFloat(count);
                            if (cc > 10000) {
                                DecimalFormat df = new DecimalFormat(".0");
                                String tt = df.format(cc / 10000);
                                if (tvAllMore != null) {
                                    tvAllMore.setText(tt + APP.getContext().getString(R.string.str_la_live_account_num));
                                }
                            } else {
                                if (tvAllMore != null) {
                                    tvAllMore.setText(count);
                                }
                            }
                        } else {
                            if (tvAllMore != null) {
                                tvAllMore.setText(count);
                            }
                        }

                        // Shows the badge only when the top viewer's gift total parses above zero;
                        // a parse error falls into the catch and hides it.
                        if (audienceList.size() > 0 && Double.parseDouble(audienceList.get(0).giftNum) > 0 ) {
                            if (rlAllGiftOne != null) {
                                rlAllGiftOne.setVisibility(View.VISIBLE);
                            }
                            if (civAllGiftFirst != null) {
                                GlideUtil.setUserImgUrl(EducationLookActivity.this, audienceList.get(0).photo, civAllGiftFirst);
                            }

                        } else {
                            if (rlAllGiftOne != null) {
                                rlAllGiftOne.setVisibility(View.GONE);
                            }
                        }

                    } catch (Exception e) {
                        if (rlAllGiftOne != null) {
                            rlAllGiftOne.setVisibility(View.GONE);
                        }
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Refreshes only the count label, formatted the same way as in getAudienceInfoOther. When the
     * count is under 10 and differs from the strip size, the full list is reloaded; for example
     * count 7 with 6 entries shown triggers a reload.
     */
    private void getAudienceCountNum() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("roomNo", intentRoomInfo.getRoomNo());
        paramsMap.put("liveRecId", intentRoomInfo.getLiveId());
        paramsMap.put("liveUserId", intentRoomInfo.getUserId());
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).countLiveUser(requestBody);
        HttpManager.get().subscriberOther(observable, new SimpleObserver<CountUserObj>() {
            @Override
            public void onSuccess(CountUserObj countUserObj) {
                try {
                    if (countUserObj == null || countUserObj.getObj() == null || "0".equals(countUserObj.getObj().getCount())) {
                        return;
                    }
                    String count = countUserObj.getObj().getCount();

                    if (LKAppUtil.getInstance().isNumeric(count)) {
                        float cc = Float.parseFloat(count);
                        if (cc > 10000) {
                            DecimalFormat df = new DecimalFormat(".0");
                            String ty;
                            ty = df.format(cc / 10000);
                            if (tvAllMore != null) {
                                tvAllMore.setText(ty + APP.getContext().getString(R.string.str_la_live_account_num));
                            }
                        } else {
                            if (tvAllMore != null) {
                                tvAllMore.setText(count);
                            }
                        }

                        int cou = Integer.parseInt(count);
                        if (cou < 10 && cou != audienceList.size()) {
                            upDataUserList();
                        }

                    } else {
                        if (tvAllMore != null) {
                            tvAllMore.setText(count);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * Clears the hot-message callback so the shared IM manager stops calling into this activity.
     * The full leave path, with server removal, runs only if playback began over 2 s ago;
     * otherwise only local teardown runs. Both paths finish the activity, and both timers are
     * cancelled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        imMessageMgr.sethot(null);
        try {
            SpUtils.put(this, "call", "busycall", 0);
            if (isPullLive && (System.currentTimeMillis() - initStartCurrentTime > 2000L)) {
                leaveLiveRoom();
            } else {
                destroyOther();
            }
            isPullLive = false;
            stopAddTimer();
            stopCountTime();
            if (mClearScreenHelper != null) {
                mClearScreenHelper.unbindAllCell();
                mClearScreenHelper = null;
            }
            if (mPersonInfoDialog != null) {
                mPersonInfoDialog.cancel();
                mPersonInfoDialog = null;
            }

            if (donghua != null) {
                donghua.stopAnimation(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tells the server this viewer left, then tears down locally. The removal request is
     * asynchronous and is not awaited before finish.
     */
    public void leaveLiveRoom() {
        if (intentRoomInfo != null) {
            removeUser_(false);
        }
        destroyOther();
    }

    /**
     * Clears every pending handler message and runnable, which stops the code 333 poll, queued
     * redraws and delayed notices. It then exits the IM room, releases the video view and finishes
     * the activity. Exceptions are logged and finish still runs.
     */
    private void destroyOther() {
        try {
            getHandler().removeCallbacksAndMessages(null);
            exitRoom();
            if (tvvAllPreview != null) {
                tvvAllPreview.destroyDrawingCache();
                tvvAllPreview.onDestroy();
            }

            listAdapter = null;

        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
    }

    /**
     * Logout and clearing of liveRoom happen only after the exit succeeds; on error the instance
     * is kept.
     */
    public void exitRoom() {
        if (liveRoom != null) {
            liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onSuccess() {
                    if (liveRoom != null) {
                        liveRoom.logout();
                        liveRoom = null;
                    }
                }

                @Override
                public void onError(int errCode, String errInfo) {
                }
            });
        }
    }

    /**
     * Unfollow request through the presenter; the result comes back in cancelFollow. Nothing is
     * sent if the presenter has not been created yet (before playback starts).
     */
    private void cancelAttention() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("firstRelatePerson", AccountUtils.getUerId());
        paramsMap.put("relatedPerson", intentRoomInfo.getUserId());
        if (followPresent != null) {
            followPresent.cancelFollow(RequestUtil.getRequestData(paramsMap, Constant.default_page));
        }

    }

    /**
     * Follow request through the presenter; the result arrives in insertFollow.
     */
    private void followAttention() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("firstRelatePerson", AccountUtils.getUerId());
        paramsMap.put("relatedPerson", intentRoomInfo.getUserId());
        if (followPresent != null) {
            followPresent.insertFollow(RequestUtil.getRequestData(paramsMap, Constant.default_page));
        }
    }


    /**
     * Whole seconds since startDate; integer division truncates, so 119.9 s gives 119.
     */
    public int calLastedTime(Date startDate) {
        Date endDate = new Date();
        long between = (endDate.getTime() - startDate.getTime()) / 1000;// 除以1000是为了转换成秒
        return (int) between;
    }


    /**
     * Records a like on the server. On success a type "11" message is sent, and its own success
     * callback adds one to the local like count.
     */
    public void uplike() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("liveId", intentRoomInfo.getLiveId());
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().getApiService(LiveApiService.class).addLikeNum(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<Uplike>() {
            @Override
            public void onSuccess(Uplike uplike) {
                if ((uplike != null && "200".equals(uplike.getStatus()))) {
                    sendMsg("11", APP.getContext().getString(R.string.str_adapter_dl_room), false, isAttention);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_nla_exit_exception));
            }
        });
    }


    /**
     * Loads the seven heart bitmaps. The diverge end point is set in a post so the view has been
     * measured; for a width of 300 the hearts head to (150, 0).
     */
    private void addLike() {

        try {
            likemList = new ArrayList<Bitmap>();
            likemList.clear();
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin1, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin2, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin3, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin4, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin5, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin6, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin7, null)).getBitmap());
            if (favor != null) {
                favor.post(new Runnable() {
                    @Override
                    public void run() {
                        if (favor != null) {
                            favor.setEndPoint(new PointF(favor.getMeasuredWidth() / 2, 0));
                            favor.setDivergeViewProvider(new Provider());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Supplies heart bitmaps by the Integer index passed to startDiverges, which stays within 0 to
     * 6 because of mIndex wrapping.
     */
    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object o) {
            return likemList == null ? null : likemList.get((Integer) o);
        }
    }


    /**
     * Follow result from the profile dialog. It changes the anchor follow button only when the
     * dialog was opened for the anchor, then always clears that marker.
     */
    @Override
    public void guanZhu(boolean isAttendZhubo) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }

        if (this.isAttendZhubo) {
            if (isAttendZhubo) {
                isAttention = 1;
                if (tvAllAttention != null) {
                    tvAllAttention.setVisibility(View.GONE);
                }

                if (isdanmu) {
                    isdanmu = false;
                    sendMsg("9", APP.getContext().getString(R.string.str_nla_gz_zb), false, isAttention);
                }

            } else {
                isAttention = 0;
                if (tvAllAttention != null) {
                    tvAllAttention.setVisibility(View.VISIBLE);
                }
            }
        }

        this.isAttendZhubo = false;
    }

    /**
     * Places the gift order. The gift's fields are stored first because sendRoomCustomMsg reads
     * them later. gifprice is basic price times damage, for example "2.5" times 4 gives "10.0".
     * The order price is sumpaner times sumSend, for example 1.5 times 3 gives 4.5.
     */
    @Override
    public void sendGift(Gift.ListBean obj, int sumSend, double sumpaner) {

        Gift.ListBean objBean = (Gift.ListBean) obj;
        if (objBean == null) {
            return;
        }

        sendCount = sumSend;
        giftID = objBean.getId();         //礼物ID
        giftIcon = objBean.getIconUrl();  //礼物图标地址
        giftName = objBean.getName();    //礼物名称
        cartoonUrlSvga = objBean.getCartoonUrlSvga();
        giftType = objBean.getGiftType();

        if (objBean.getBasicPrice() != null) {
            try {

                gifprice = Double.parseDouble(objBean.getBasicPrice()) * objBean.getDamage() + "";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("giftId", objBean.getId());
        paramsMap.put("sender", AccountUtils.getUerId());
        paramsMap.put("giftNum", sumSend);
        paramsMap.put("receiverUserid", intentRoomInfo.getUserId());
        paramsMap.put("resourceId", intentRoomInfo.getRoomNo());
        paramsMap.put("price", sumpaner * sumSend);
        paramsMap.put("resourceType", 4);
        paramsMap.put("buyType", objBean.getBuyType());
        paramsMap.put("recordId", intentRoomInfo.getLiveId());
        paramsMap.put("attach", "liveOrder");
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getReWardOrder2(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    String status = jsonObject1.optString("status", "");
                    // On 200 the dialog is refreshed and, unless the gift type is 3, closed; the
                    // gift is then broadcast as custom type "8" and the audience list reloaded.
                    // getUserInfo runs after either outcome so cached balances follow the order.
                    if ("200".equals(status)) {
                        if (giftDialog != null) {
                            giftDialog.shuxin();
                            giftDialog.sendGiftResult();
                            if (giftType != 3) {
                                giftDialog.dismissDialog();
                                mFirstSend = true;
                            }
                        }
                        sendRoomCustomMsg("8");
                        upDataUserList();

                    } else {


                        ToastUtils.showShort(jsonObject1.optString("msg", ""));
                    }
                    getUserInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        });
    }

    /**
     * Send entry from the comment box. Muted viewers and viewers not yet in the IM group are
     * refused with a toast. Barrage goes straight to the filter; plain chat also needs real-name
     * state "2". Without it, the viewer is sent to login when there is no token, or to the
     * verification page otherwise.
     */
    @Override
    public void sendBack(String msg, boolean isDanMu) {

        if (!isSpeak) {
            if (enterIm) {
                if (isDanMu) {//弹幕
                    fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), msg, isDanMu);
                } else {
                    if ("2".equals(AccountUtils.getRealNameAuthentication())) {//认证
                        fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), msg, isDanMu);
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_mpa_not_real_name_auth));
                        if (StringUtils.isEmpty(AccountUtils.getToken())) {
                            LoginUtils.showLogin(APP.getContext());
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra(Constant.START_TYPE, Constant.mine);
                            intent.setClass(EducationLookActivity.this, PublisherExamineActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            } else {
                Toast.makeText(EducationLookActivity.this, APP.getContext().getString(R.string.str_nla_jo), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(EducationLookActivity.this, APP.getContext().getString(R.string.str_nla_you_bei_jy), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Sends text to the keyword service first. On 200 the returned chatValue is used: barrage goes
     * to the paid sendDanmu path, and plain text goes to IM and is saved as a teaching comment.
     * Any other status sends the original text to IM only. A network failure sends nothing.
     */
    private void fileTextStr(String msgType, String msg, boolean isDanMu) {
        if (isSpeak) {
            Toast.makeText(EducationLookActivity.this, APP.getContext().getString(R.string.str_nla_you_bei_jy), Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("chatValue", msg);
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).liveKewWord(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    if ("200".equals(object.getString("status"))) {
                        if (isDanMu) {//弹幕
                            sendDanmu(object.getString("chatValue"), isDanMu);
                        } else {
                            sendMsg(msgType, object.getString("chatValue"), isDanMu, isAttention);//im
                            addTeachComment(object.getString("chatValue"));
                        }
                    } else {
                        sendMsg(msgType, msg, isDanMu, isAttention);//im
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }


    /**
     * Notice bar queue. Index 0 is the notice on screen, and it is removed when its scroll ends or
     * is skipped. Own-room items are inserted at index 1 so they do not displace the one showing.
     */
    private List<GunDong.HotRoomBean> gunList = new ArrayList<>();
    /**
     * Receiver of hot messages; onRecvRoomCustomMsg installs the callback and onDestroy removes
     * it.
     */
    private final IMMessageMgr imMessageMgr = new IMMessageMgr(APP.getContext());

    /**
     * Installs the two message entry points: the hot-message callback (cut-off, robot, hot-room,
     * broadcast, message and barrage types) and the live room listener (errors, room end, text and
     * custom messages).
     */
    private void onRecvRoomCustomMsg() {

        imMessageMgr.sethot(messageJson -> {
            if (!TextUtils.isEmpty(messageJson)) {
                try {
                    JSONObject jsonObject1 = new JSONObject(messageJson);
                    String type = jsonObject1.optString("type", "");
                    // A stream cut-off leaves the room once; isduanliu stays false afterwards so
                    // repeats are ignored.
                    if ("cutoffLive".equals(type)) {
                        if (isduanliu) {
                            isduanliu = false;
                            leaveLiveRoom();
                        }
                    } else if ("robotUser".equals(type)) {
                        //机器人进入房间
                        JSONObject robotUser = jsonObject1.getJSONObject("robotUser");
                        // Builds a chat line for a robot entry from the "robotUser" object and
                        // adds it like a real entry message.
                        PersonObj obj = new PersonObj();
                        obj.setUpgradeLevel("0");
                        obj.setType("0");
                        obj.setNickName(robotUser.optString("nick_name", ""));
                        obj.setContent(APP.getContext().getString(R.string.str_la_enter_live_room));
                        obj.setNobleLevel(1);
                        obj.setImg(robotUser.optString("avatar", ""));
                        obj.setUserId(robotUser.optString("user_id", ""));
                        obj.setIsVip(robotUser.optString("isVip", ""));
                        obj.setIsSuperAdmin(robotUser.optBoolean("isSuperAdmin", false));
                        obj.setIsSuperAdmin(false);
                        msgList.add(obj);
                        getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);


                    } else if ("hotRoom".equals(type)) {
                        //世界提示
                        JSONArray jsonObject = jsonObject1.getJSONArray("hotRoom");
                        // Each hot-room entry becomes a type 0 notice with nickname and rank; the
                        // bar starts only if it is idle.
                        List<GunDong.HotRoomBean> hotRoomBeanList = new ArrayList<>();
                        for (int i = 0; i < jsonObject.length(); i++) {
                            JSONObject hotObj = jsonObject.getJSONObject(i);
                            GunDong.HotRoomBean hotRoomBean = new GunDong.HotRoomBean();
                            hotRoomBean.setNickName(hotObj.optString("nickName", ""));
                            hotRoomBean.setRoomRank(hotObj.optString("roomRank", ""));
                            hotRoomBean.setType(0);
                            hotRoomBeanList.add(hotRoomBean);
                        }
                        gunList.addAll(hotRoomBeanList);

                        if (isshijie) {
                            isshijie = false;
                            getHandler().sendEmptyMessage(110);
                        }


                    } else if ("broadCast".equals(type)) {
                        // A broadcast for this live id joins the notice bar queue. Broadcasts for
                        // other rooms go to the separate clickable ticker through handler code
                        // 111.
                        JSONObject jsonObject = jsonObject1.getJSONObject("broadCast");
                        GunDong.HotRoomBean hotRoomBean = new GunDong.HotRoomBean();
                        hotRoomBean.setRoomID(jsonObject.optString("roomId", ""));
                        hotRoomBean.setConDesc(jsonObject.optString("conDesc", ""));
                        hotRoomBean.setLiveRecId(jsonObject.optString("liveRecId", ""));
                        hotRoomBean.setLiveUserId(jsonObject.optString("liveUserId", ""));
                        hotRoomBean.setLiveUserPhoto(jsonObject.optString("liveUserPhoto", ""));
                        hotRoomBean.setLiveNickName(jsonObject.optString("liveNickName", ""));
                        hotRoomBean.setType(1);
                        //世界提示显示本直播间
                        if (intentRoomInfo != null && intentRoomInfo.getLiveId() != null && intentRoomInfo.getLiveId().equals(hotRoomBean.getLiveRecId())) {
                            if (gunList.size() > 0) {
                                gunList.add(1, hotRoomBean);// 如果没执行完，插入到第二条
                            } else {
                                gunList.add(hotRoomBean);
                            }
                            if (isshijie) {
                                isshijie = false;
                                getHandler().sendEmptyMessage(110);
                            }

                        } else {
                            //跑马灯
                            android.os.Message message = new android.os.Message();
                            message.obj = hotRoomBean;
                            message.what = 111;
                            getHandler().sendMessage(message);
                        }


                    } else if ("message".equals(type)) {
                        // Plain messages with an empty description are dropped; others are queued
                        // behind the current notice like own-room broadcasts.
                        JSONObject jsonObject = jsonObject1.getJSONObject("message");
                        GunDong.HotRoomBean hotRoomBean = new GunDong.HotRoomBean();
                        String conDesc = jsonObject.optString("conDesc", "");
                        if (TextUtils.isEmpty(conDesc)) {
                            return;
                        }
                        hotRoomBean.setConDesc(conDesc);
                        hotRoomBean.setType(1);

                        try {
                            if (gunList.size() > 0) {
                                gunList.add(1, hotRoomBean);
                            } else {
                                gunList.add(hotRoomBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (isshijie) {
                            isshijie = false;
                            getHandler().sendEmptyMessage(110);
                        }
                    } else if ("barrage".equals(type)) {
                        // The barrage text is shown with the local account's nickname and sex, not
                        // with values from the message.
                        String messageBarrage = jsonObject1.optString("mess", "");
                        if (!TextUtils.isEmpty(messageBarrage)) {
                            if (xcdDanMuView != null) {
                                xcdDanMuView.initDanmuItemViews(type, AccountUtils.getUserNickName(), AccountUtils.getSex(), messageBarrage, true);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        if (liveRoom == null) {
            return;
        }
        liveRoom.setListener(new IMLVBLiveRoomListener() {
            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle bundle) {
            }

            @Override
            public void onError(int errorCode, String errorMsg, Bundle bundle) {
                // Code -1 only shows a toast. Code -7 exits the room, clears the stored token,
                // user id, VIP type and user number, and opens the login screen in a new task.
                if (errorCode == -1) {
                    Toast.makeText(EducationLookActivity.this, APP.getContext().getString(R.string.str_nlf_address_error), Toast.LENGTH_LONG).show();
                } else if (errorCode == -7) {
                    exitRoom();
                    UIUtils.toastLongMessage(APP.getContext().getString(R.string.str_la_other_login));
                    AccountUtils.putToken("");
                    AccountUtils.putUserId("");
                    AccountUtils.setVipType("");
                    AccountUtils.putUserNo("");
                    AccountUtils.putDisplayApplyStoreOnece(false);
                    Intent intent = new Intent(mActivity, EduLoginActivity.class);
                    intent.putExtra("from", "push");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("exit", "exit");
                    startActivity(intent);
                }
            }

            @Override
            public void onDebugLog(String log) {
            }

            // When the room is destroyed, the viewer leaves and the end page opens with the room
            // info and the current follow state as a string.
            @Override
            public void onRoomDestroy(String roomID) {
                leaveLiveRoom();
                Intent intent1 = new Intent(EducationLookActivity.this, LiveEndClientActivity.class);
                intent1.putExtra("data", intentRoomInfo);
                intent1.putExtra("isAttention", "" + isAttention);
                startActivity(intent1);
                finish();
            }

            @Override
            public void onAnchorEnter(AnchorInfo anchorInfo) {
                //主播进入房间
                Log.e("EduLook", "result==onAnchorEnter");

            }

            @Override
            public void onAnchorExit(AnchorInfo anchorInfo) {

                //主播退出房间
                Log.e("EduLook", "result==onAnchorExit");
            }

            @Override
            public void onAudienceEnter(AudienceInfo audienceInfo) {
                //观众进入房间
                Log.e("EduLook", "result==onAudienceEnter");
            }

            @Override
            public void onAudienceExit(AudienceInfo audienceInfo) {
                Log.e("EduLook", "result==onAudienceExit");

            }

            // Handles room chat JSON. Messages without a RoomNo, or for another room, are ignored.
            // Type "1" only schedules an audience refresh; other types become a PersonObj that
            // goes to danmaku or msgList, followed by type-specific effects.
            @Override
            public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {

                try {
                    JSONObject jsonObject1 = new JSONObject(message);
                    String roomNo = jsonObject1.optString("RoomNo", "");

                    if (TextUtils.isEmpty(roomNo)) {
                        return;
                    }

                    if (!roomNo.equals(intentRoomInfo.getRoomNo())) {//进入的房间号 不等于，请求的房间号
                        return;
                    }

                    String type = jsonObject1.optString("type", "");

                    if ("1".equals(type)){
                        if(audienceList!=null && audienceList.size()< 10){
                            // A random delay of 1 to 5 seconds before reloading the strip;
                            // countDownTimerLogical ignores calls while one is pending, so a burst
                            // of entries causes one reload.
                            int aaa = new Random().nextInt(5) + 1;
                            countDownTimerLogical(aaa);
                        }
                        return;
                    }

                    PersonObj obj = new PersonObj();
                    obj.setNickName(jsonObject1.optString("nick_name", ""));
                    obj.setUserId(jsonObject1.optString("user_id", ""));
                    obj.setContent(jsonObject1.optString("conentStr", ""));
                    obj.setType(type);
                    obj.setUpgradeLevel(jsonObject1.optString("upgradeLevel", ""));
                    String messageType = jsonObject1.optString("messageType", "2");
                    obj.setSenderSex(jsonObject1.optInt("sex", 1));
                    obj.setAudienceLevel(jsonObject1.optInt("audienceLevel", 0));
                    obj.setUpgradeLevel(jsonObject1.optString("upgradeLevel", "0"));
                    obj.setIsAttention(jsonObject1.optBoolean("isAttention", false));
                    obj.setIsAnchor(jsonObject1.optBoolean("isAnchor", false));
                    String giftSenderGrade = jsonObject1.optString("giftSenderGrade", "0");
                    int giftSenderGradeInt = Integer.parseInt(giftSenderGrade);
                    obj.setGiftSenderGrade(giftSenderGradeInt);
                    obj.setIsSuperAdmin(jsonObject1.optBoolean("isSuperRoomAdmin", false));
                    obj.setIsSuperAdmin(false);
                    obj.setIsRoomAdmin(jsonObject1.optBoolean("isRoomAdmin", false));

                    // Role flags are exclusive for display: super admin clears room admin and
                    // follow, and room admin clears follow.
                    if (obj.getIsSuperAdmin()) {
                        obj.setIsRoomAdmin(false);
                        obj.setIsAttention(false);
                    }

                    if (obj.getIsRoomAdmin()) {
                        obj.setIsAttention(false);
                    }

                    // Listed types are marked msgType "0" and all others "1"; the chat adapter
                    // reads this field.
                    switch (obj.getType()) {
                        case "0":
                        case "2":
                        case "3":
                        case "4":
                        case "6":
                        case "9":
                        case "10":
                        case "11":
                        case "12":
                        case "13":
                        case "14":
                        case "15":
                        case "16":
                        case "17":
                        case "18":
                        case "19":
                            obj.setMsgType("0");
                            break;
                        default:
                            obj.setMsgType("1");
                            break;
                    }

                    // messageType "1" is barrage and goes only to the danmaku view, and only while
                    // the screen is not cleared.
                    if ("1".equals(messageType)) {
                        if (!cleanScreen) {//不是清空屏幕
                            String sex = jsonObject1.optString("sex", "1");
                            xcdDanMuView.initDanmuItemViews(type, obj.getNickName(), sex, obj.getContent());
                        }
                    } else {
                        // Types 1, 15 and 16 never reach the chat list; types 0, 9 and 11 are
                        // appended without a size check.
                        if (!"1".equals(obj.getType()) && !"15".equals(type) && !"16".equals(type)) {
                            if ("0".equals(obj.getType())) {
                                msgList.add(obj);
                                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                            } else if ("9".equals(obj.getType())) {
                                msgList.add(obj);
                                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                            } else if ("11".equals(obj.getType())) {
                                msgList.add(obj);
                                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                            } else {

                                // Types 18 and 19 grant or revoke room admin for the viewer they
                                // name. When that viewer is someone else, the method returns here
                                // and skips the effects below.
                                if (("18".equals(obj.getType()) || "19".equals(obj.getType()))) {
                                    if (AccountUtils.getUerId().equals(obj.getUserId())) {
                                        if ("18".equals(obj.getType())) {
                                            isRoomAdmin = true;
                                        } else if ("19".equals(obj.getType())) {
                                            isRoomAdmin = false;
                                        }
                                    } else {
                                        return;
                                    }
                                }

                                // Keeps the list near 200 entries by dropping the oldest one
                                // before adding; type "20" content goes to the dialog's handout
                                // view instead of the list.
                                if (msgList.size() > 200) {
                                    msgList.remove(0);
                                }
                                if ("20".equals(type)) {
                                    if (msgDialog != null) msgDialog.upDataJiangYiData(obj.getContent());

                                } else {
                                    msgList.add(obj);
                                    getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                                }
                            }
                        }
                    }

                    // Entries (type 0) and kicks or bans of other viewers (6, 10) schedule an
                    // audience refresh while fewer than 10 are shown. Types 2 and 3 aimed at this
                    // viewer lift or set the mute, and type 11 adds one like.
                    if ("0".equals(type)) {
                        if(audienceList!=null && audienceList.size()< 10){
                            int aaa = new Random().nextInt(5) + 1;
                            countDownTimerLogical(aaa);
                        }

                    } else if ("2".equals(type) && obj.getUserId().equals(AccountUtils.getUerId())) {
                        isSpeak = false;
                        if (msgDialog != null) {
                            msgDialog.setSpeak(false);
                        }

                    } else if ("3".equals(type) && obj.getUserId().equals(AccountUtils.getUerId())) {
                        isSpeak = true;
                        if (msgDialog != null) {
                            msgDialog.setSpeak(true);
                        }

                    } else if ("6".equals(type)) {
                        // When the kicked viewer is this one, the kick-out screen opens with "ti"
                        // and the room is left; type 10 below does the same with "la".
                        if (obj.getUserId().equals(AccountUtils.getUerId())) {//是否是我
                            Intent intent = new Intent();
                            intent.setClass(EducationLookActivity.this,
                                    kickoutActivity.class);
                            intent.putExtra("ti", "ti");
                            EducationLookActivity.this.startActivity(intent);
                            EducationLookActivity.this.leaveLiveRoom();

                        } else {
                            if(audienceList!=null && audienceList.size()< 10){
                                int aaa = new Random().nextInt(5) + 1;
                                countDownTimerLogical(aaa);
                            }

                        }


                    } else if ("10".equals(type)) {

                        if (obj.getUserId().equals(AccountUtils.getUerId())) {  // 是否是我
                            Intent intent = new Intent();
                            intent.setClass(EducationLookActivity.this, kickoutActivity.class);
                            intent.putExtra("ti", "la");
                            EducationLookActivity.this.startActivity(intent);
                            EducationLookActivity.this.leaveLiveRoom();

                        } else {
                            if(audienceList!=null && audienceList.size()< 10){
                                int aaa = new Random().nextInt(5) + 1;
                                countDownTimerLogical(aaa);
                            }

                        }
                    } else if ("11".equals(type)) {
                        //点赞
                        numzhang += 1;
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (tvAllLikeNum != null) {
                                    tvAllLikeNum.setText(numzhang + "");
                                }
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmdID, String message) {
                // Handles gift custom messages for this room: a chat line, the running gift total,
                // a delayed audience refresh, and a banner entry. A missing basicPrice throws
                // JSONException before the banner step, so that gift is not queued.
                try {
                    JSONObject jsonObject1 = new JSONObject(message);
                    String roomNo = jsonObject1.optString("RoomNo", "");
                    if (TextUtils.isEmpty(roomNo)) {
                        return;
                    }
                    if (!roomNo.equals(intentRoomInfo.getRoomNo())) {//进入的房间号 不等于，请求的房间号
                        return;
                    }

                    //礼物
                    PushGift obj = new PushGift();
                    obj.setDefaultCount(jsonObject1.optInt("defaultCount", 0));
                    obj.setGiftIcon(jsonObject1.optString("giftIcon", ""));
                    obj.setGiftID(jsonObject1.optString("giftID", ""));
                    obj.setGiftName(jsonObject1.optString("giftName", ""));
                    obj.setSendCount(jsonObject1.optInt("sendCount", 0));
                    obj.setUserIcon(jsonObject1.optString("userIcon", ""));
                    obj.setUserID(jsonObject1.optString("userID", ""));
                    obj.setUserName(jsonObject1.optString("userName", ""));
                    obj.setCartoonUrlSvga(jsonObject1.optString("cartoonUrlSvga", ""));

                    PersonObj msgObj = new PersonObj();
                    msgObj.setImg(jsonObject1.optString("userIcon", ""));
                    msgObj.setNickName(jsonObject1.optString("userName", ""));
                    msgObj.setContent(APP.getContext().getString(R.string.str_la_sg_zb_one) + jsonObject1.optString("giftName", ""));
                    msgObj.setType("8");
                    msgObj.setMsgType("0");
                    msgObj.setUserId(jsonObject1.optString("userID", ""));
                    msgObj.setUpgradeLevel(jsonObject1.optString("upgradeLevel", "0"));
                    msgList.add(msgObj);

                    getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                    price = Double.parseDouble(jsonObject1.getString("basicPrice")) + price;
                    if (tvAllHuoDou != null) {
                        tvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.0").format(new Double(price)));
                    }


                    // Random refresh delay of 1 to 29 seconds.
                    int aaa = new Random().nextInt(29) + 1;
                    countDownTimerLogical(aaa);

                    // While the screen is cleared, incoming gifts are not queued at all; otherwise
                    // the banner starts only if none is running.
                    if (!cleanScreen) {
                        mGiftList.add(obj);
                        if (isClose) {
                            isClose = false;
                            showGiftViews(obj);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
                Log.e("EduLook", "result==onRequestJoinAnchor");
            }

            @Override
            public void onKickoutJoinAnchor() {

            }

            @Override
            public void onRequestRoomPK(AnchorInfo anchorInfo) {

            }

            @Override
            public void onQuitRoomPK(AnchorInfo anchorInfo) {

            }
        });
    }


    /**
     * Sends a room text message built by LivingLookServer, then mirrors it locally on success.
     * Type "20" is not mirrored, and type "11" also adds one like. The local copy gets role flags,
     * levels from AccountUtils, and the target's nickname for types 2, 3 and 6. Nothing is sent
     * when liveRoom is null.
     */
    private void sendMsg(String msgType, String msg, boolean BarrageType, int isAttention) {
        String sendRoomTextMessage = LivingLookServer.getInstance().getMessageBody(msgType, msg, intentRoomInfo.getRoomNo(), upgradeLevel, BarrageType, false, isAttention, isSuperAdmin, isRoomAdmin, tiid, tiname);
        if (liveRoom == null) {
            return;
        }
        liveRoom.sendRoomTextMsg(sendRoomTextMessage, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onSuccess() {
                try {

                    if ("20".equals(msgType)) {
                        return;
                    } else if ("11".equals(msgType)) {
                        //点赞
                        numzhang += 1;
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (tvAllLikeNum != null) {
                                    tvAllLikeNum.setText(numzhang + "");
                                }
                            }
                        });
                    }

                    PersonObj obj = new PersonObj();
                    obj.setUserId(AccountUtils.getUerId());
                    obj.setContent(msg);
                    obj.setType(msgType);
                    obj.setUpgradeLevel(upgradeLevel);
                    obj.setIsRoomAdmin(isRoomAdmin);
                    obj.setIsSuperAdmin(isSuperAdmin);
                    if ("2".equals(msgType) || "3".equals(msgType) || "6".equals(msgType)) {
                        obj.setNickName(tiname);
                    } else {
                        obj.setNickName(AccountUtils.getUserNickName());
                    }

                    if ("1".equals(AccountUtils.getSex())) {
                        obj.setSenderSex(1);
                    } else {
                        obj.setSenderSex(0);
                    }

                    obj.setIsAnchor(false);
                    // Only one role flag is set for display: super admin before room admin before
                    // follow. With none of them and isAttention not 1, the flags stay at the
                    // PersonObj defaults.
                    if (isSuperAdmin) {
                        obj.setIsSuperAdmin(true);
                        obj.setIsRoomAdmin(false);
                        obj.setIsAttention(false);
                    } else if (isRoomAdmin) {
                        obj.setIsSuperAdmin(false);
                        obj.setIsRoomAdmin(true);
                        obj.setIsAttention(false);
                    } else if (isAttention == 1) {
                        obj.setIsSuperAdmin(false);
                        obj.setIsRoomAdmin(false);
                        obj.setIsAttention(true);
                    }

                    // Levels are parsed from cached strings; a value that is not a number throws
                    // and is caught by the outer catch, so that message is not shown locally.
                    if (!TextUtils.isEmpty(AccountUtils.getUserExpLevel())) {
                        obj.setAudienceLevel(Integer.parseInt(AccountUtils.getUserExpLevel()));
                    } else {
                        obj.setAudienceLevel(0);
                    }
                    if (!TextUtils.isEmpty(AccountUtils.getUserMoneyGrade())) {

                        obj.setGiftSenderGrade(Integer.parseInt(AccountUtils.getUserMoneyGrade()));

                    } else {
                        obj.setGiftSenderGrade(0);

                    }

                    if ("0".equals(msgType) || "2".equals(msgType) || "3".equals(msgType) || "6".equals(msgType) || "9".equals(msgType) || "10".equals(msgType) || "12".equals(msgType) || "13".equals(msgType) || "14".equals(msgType) || "11".equals(msgType)) {
                        obj.setMsgType("0");
                    }

                    // Barrage goes only to the danmaku view. Types 0, 9 and 11 are appended
                    // directly; other types (except "1") trim the oldest 10 lines once the list
                    // holds 200 or more, so 200 entries become 190 and then 191.
                    if (BarrageType) {
                        if (!cleanScreen) {//不是清空屏幕
                            xcdDanMuView.initDanmuItemViews(msgType, AccountUtils.getUserNickName(), AccountUtils.getSex(), msg);
                        }
                    } else {

                        if (!"1".equals(msgType)) {
                            if ("0".equals(msgType)) {
                                msgList.add(obj);
                            } else if ("9".equals(msgType)) {
                                msgList.add(obj);
                            } else if ("11".equals(msgType)) {
                                msgList.add(obj);
                            } else {
                                if (msgList.size() >= 200) {
                                    List<PersonObj> personObjList = msgList.subList(0, 10);
                                    personObjList.clear();
                                }
                                msgList.add(obj);
                                msgScore = false;
                            }
                        }
                        getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
    }


    /**
     * Opens a profile dialog unless one is already showing. The dialog gets the handler so its
     * kick and mute choices come back as codes 99 to 102.
     */
    private void showPersonInfoDialog(String uerId, String userName, boolean showLianMai) {
        if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
            return;
        }
        mPersonInfoDialog = new LivePersonInfoDialog(EducationLookActivity.this, Constant.LIVE_PULL, uerId, intentRoomInfo.getRoomNo(), intentRoomInfo.getLiveId(), userName, isSuperAdmin, isRoomAdmin);
        mPersonInfoDialog.setHandler(getHandler(), intentRoomInfo.getUserId());
        mPersonInfoDialog.setClick(this);
        mPersonInfoDialog.setShowLianMai(showLianMai);
        mPersonInfoDialog.setCallLianMai(this);
        mPersonInfoDialog.showDialog();
    }


    /**
     * Asks whether the viewer follows the anchor; the presenter answers in isFocus.
     */
    private void getFollowState() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("myUserId", AccountUtils.getUerId());
        paramsMap.put("attentionerId", intentRoomInfo.getUserId());
        if (followPresent != null) {
            followPresent.isFocus(RequestUtil.getRequestData(paramsMap));
        }
    }

    /**
     * Tells the live service the viewer followed; the same addConcern endpoint with type "remove"
     * is used by getRemoveConcern. Results are only logged.
     */
    private void getAddConcern() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("roomId", intentRoomInfo.getRoomNo());
        paramsMap.put("liveRecId", intentRoomInfo.getLiveId());
        paramsMap.put("viewerId", AccountUtils.getUerId());
        paramsMap.put("type", "add");

        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class)
                .addConcern(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean resultBean) {
                Log.i("resultBean", resultBean.toString());
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                error(msg);
            }
        });
    }

    private void getRemoveConcern() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("roomId", intentRoomInfo.getRoomNo());
        paramsMap.put("liveRecId", intentRoomInfo.getLiveId());
        paramsMap.put("viewerId", AccountUtils.getUerId());
        paramsMap.put("type", "remove");

        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class)
                .addConcern(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean resultBean) {
                Log.i("resultBean", resultBean.toString());
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                error(msg);
            }
        });
    }

    @Override
    public void error(String msg) {
    }

    /**
     * Follow result. The anchor button, the type "9" chat announcement and the concern update
     * happen only for actions started on the anchor, and that marker is cleared in every case.
     */
    @Override
    public void insertFollow(StatusBean object) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        if (isAttendZhubo) {
            if ((object != null && "200".equals(object.getStatus()))) {
                GlobalAPPData.ISGUAN = true;
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_gz));
                if (tvAllAttention != null) {
                    tvAllAttention.setVisibility(View.GONE);
                }
                isAttention = 1;
                sendMsg("9", APP.getContext().getString(R.string.str_nla_gz_zb), false, isAttention);
                getAddConcern();
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
            }
        }
        isAttendZhubo = false;
    }


    /**
     * Sets isAttention from the response (-1 when missing) and shows or hides the follow button.
     * The first result of 1 only hides it, and later ones also announce the follow in chat.
     */
    @Override
    public void isFocus(String result) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            isAttention = jsonObject.optInt("isAttention", -1);
            if (isAttention == 1) {
                if (isoneguan) {
                    sendMsg("9", APP.getContext().getString(R.string.str_nla_gz_zb), false, isAttention);
                }
                isoneguan = true;
                if (tvAllAttention != null) {
                    tvAllAttention.setVisibility(View.GONE);
                }
            } else {
                if (tvAllAttention != null) {
                    tvAllAttention.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isAttendZhubo = false;
    }

    /**
     * Unfollow result: on 200 the global follow flag, isAttention and the button text are reset
     * and the live service is told; any other response shows a failure toast.
     */
    @Override
    public void cancelFollow(StatusBean object) {

        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }

        if (object != null && "200".equals(object.getStatus())) {
            GlobalAPPData.ISGUAN = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_cancel));
            isAttention = 0;
            if (tvAllAttention != null) {
                tvAllAttention.setText(APP.getContext().getString(R.string.str_gma_gz));
            }
            getRemoveConcern();
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    /**
     * Broadcasts the last sent gift as custom command "gift", using the fields stored by sendGift,
     * then mirrors it locally: a chat line, the running total and the banner queue.
     */
    public void sendRoomCustomMsg(String msgType) {
        Map map = new HashMap<>();
        map.put("defaultCount", "0");
        map.put("giftIcon", giftIcon);
        map.put("giftID", giftID);
        map.put("giftName", giftName);
        map.put("sendCount", sendCount + "");
        map.put("basicPrice", gifprice);
        map.put("RoomNo", intentRoomInfo.getRoomNo());
        map.put("userIcon", AccountUtils.getUserPhotoString());
        map.put("userID", AccountUtils.getUerId());
        map.put("userName", AccountUtils.getUserNickName());
        map.put("type", msgType);
        map.put("upgradeLevel", upgradeLevel);
        map.put("cartoonUrlSvga", cartoonUrlSvga);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        liveRoom.sendRoomCustomMsg("gift", str, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onSuccess() {
                //礼物
                PushGift obj = new PushGift();
                obj.setDefaultCount(0);
                obj.setGiftIcon(giftIcon);
                obj.setGiftID(giftID);
                obj.setGiftName(giftName);
                obj.setSendCount(sendCount);
                obj.setCartoonUrlSvga(cartoonUrlSvga);
                obj.setUserIcon(AccountUtils.getUserPhotoString());
                obj.setUserID(AccountUtils.getUerId());
                obj.setUserName(AccountUtils.getUserNickName());

                PersonObj msgObj = new PersonObj();
                msgObj.setImg(AccountUtils.getUserPhotoString());
                msgObj.setNickName(AccountUtils.getUserNickName());
                msgObj.setContent(APP.getContext().getString(R.string.str_la_sg_zb_one) + giftName);
                msgObj.setType("8");
                msgObj.setMsgType("0");
                msgObj.setUserId(AccountUtils.getUerId());
                msgObj.setUpgradeLevel(upgradeLevel);
                // After the first mirrored gift, type 3 gifts add a chat line only when mFirstSend
                // is true, then clear it. For example: gift A (type 1) adds a line and leaves
                // mFirstSend true; the next type 3 gift adds a line and clears it; the following
                // type 3 gift adds none.
                if (mFirst) {
                    if (giftType == 3) {
                        if (mFirstSend) {
                            msgList.add(msgObj);
                            mFirstSend = false;
                        }
                    } else {
                        msgList.add(msgObj);
                    }
                } else {
                    msgList.add(msgObj);
                }
                mFirst = true;
                msgScore = false;
                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                // gifprice can be null when the gift had no basic price; the total then stays as
                // it was.
                try {
                    if (gifprice != null) {
                        price = Double.parseDouble(gifprice) + price;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (tvAllHuoDou != null) {
                            tvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.0").format(new Double(price)));
                        }
                    }
                });

                // Own gifts are queued even while the screen is cleared, unlike incoming gifts.
                mGiftList.add(obj);
                if (isClose) {
                    isClose = false;
                    showGiftViews(obj);
                }
            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
    }

    /**
     * Mutes a viewer: the target is stored for the announcement, then caoZuo sends operation type
     * "2".
     */
    @Override
    public void jinYan(Livelist.ObjBeans.ObjBean obj) {
        try {
            tiid = obj.getId();
            tiname = obj.getNickname();
            caoZuo(intentRoomInfo.getRoomNo(), obj.getId(), intentRoomInfo.getLiveId(), "2", adminType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unmutes a viewer through delViewerStatus, using the same target bookkeeping as jinYan.
     */
    @Override
    public void cancleJinYan(Livelist.ObjBeans.ObjBean obj) {
        try {
            tiid = obj.getId();
            tiname = obj.getNickname();
            delViewerStatus(intentRoomInfo.getRoomNo(), obj.getId(), intentRoomInfo.getLiveId(), adminType);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the unmute endpoint. On status 200 the profile dialog closes, a type "2" message with
     * the text chosen by type (0 or 1) goes out, and a toast confirms. Other statuses do nothing.
     */
    private void delViewerStatus(String roomNo, String liveUserId, String liveRecId, int type) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomNo);
        paramsMap.put("viewerId", liveUserId);
        paramsMap.put("liveRecId", liveRecId);
        paramsMap.put("type", "2");
        paramsMap.put("roomManagerId", AccountUtils.getUerId());
        Map<String, Object> responseData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(responseData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).delViewerStatusByRoomManager(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<BaseData>() {
            @Override
            public void onSuccess(BaseData baseBean) {
                try {
                    if (baseBean == null) return;
                    if (baseBean.getStatus() == 200) {
                        if (mPersonInfoDialog != null) {
                            mPersonInfoDialog.dialogDismiss();
                        }
                        if (type == 0) {
                            sendMsg("2", APP.getContext().getString(R.string.str_nla_zb_jc_jy_cg), false, 0);
                        } else if (type == 1) {
                            sendMsg("2", APP.getContext().getString(R.string.str_nla_zb_jc_jy_fg), false, 0);
                        }
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_la_jc_jy_success));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * Calls the manager operation endpoint. The type echoed in the response chooses the follow-up:
     * "3" sends a type "6" kick message and "2" sends a type "3" mute message, with adminNum 0 or
     * 1 choosing the text.
     */
    private void caoZuo(String roomNo, String liveUserId, String liveRecId, String type, int adminNum) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomNo);
        paramsMap.put("viewerId", liveUserId);
        paramsMap.put("liveRecId", liveRecId);
        paramsMap.put("type", type);
        paramsMap.put("roomManagerId", AccountUtils.getUerId());

        String jsonStr = GsonUtil.mapToJson(RequestUtil.getRequestData(paramsMap));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).insertViewerStatusByRoomManager(requestBody);

        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean baseBean) {
                if (baseBean == null) return;
                if ("200".equals(baseBean.getStatus())) {
                    if (mPersonInfoDialog != null) mPersonInfoDialog.dialogDismiss();
                    switch (baseBean.getType()) {
                        case "3":
                            if (adminNum == 0) {
                                sendMsg("6", APP.getContext().getString(R.string.str_la_btc_room_cg), false, 0);
                            } else if (adminNum == 1) {
                                sendMsg("6", APP.getContext().getString(R.string.str_la_btc_room_fg), false, 0);
                            }
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_tc_room_success));
                            break;
                        case "2":
                            if (adminNum == 0) {
                                sendMsg("3", APP.getContext().getString(R.string.str_la_btc_room_cg), false, 0);
                            } else if (adminNum == 1) {
                                sendMsg("3", APP.getContext().getString(R.string.str_la_zb_jy_fg), false, 0);
                            }
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_jy_success));
                            break;
                    }
                } else {
                    ToastUtils.showShort(baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

    }


    /**
     * Removes the target from co-anchoring, then records the kick (operation type "3"); a null
     * liveRoom throws here and is caught, so the kick request is not sent either.
     */
    @Override
    public void tiChu(Livelist.ObjBeans.ObjBean obj) {
        try {
            tiid = obj.getId();
            tiname = obj.getNickname();
            liveRoom.kickoutJoinAnchor(obj.userNo);
            caoZuo(intentRoomInfo.getRoomNo(), obj.getId(), intentRoomInfo.getLiveId(), "3", adminType);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * When an SVGA gift finishes playing, the banner is hidden, the head of the gift queue is
     * removed, and the next gift is shown or the banner is marked idle.
     */
    private void setdonghuaonclick() {
        try {
            if (donghua != null) {
                donghua.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinished() {
                        if (rlAllGiftAll != null) {
                            rlAllGiftAll.setVisibility(View.GONE);
                        }
                        if (donghua != null) {
                            donghua.stopAnimation(true);
                        }
                        mGiftList.remove(0);
                        if (mGiftList.size() > 0) {
                            showGiftViews(mGiftList.get(0));
                        } else {
                            isClose = true;
                        }
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows one queued gift. An SVGA URL plays once and advances the queue through
     * setdonghuaonclick. A gift named "鲜花" advances after two seconds. Any other gift without SVGA
     * is removed from the queue at once and the banner is marked idle, though its text is still
     * filled in below.
     */
    private void showGiftViews(PushGift obj) {
        if (obj == null) {
            return;
        }

        if (!TextUtils.isEmpty(obj.getCartoonUrlSvga())) {
            try {
                if (APP.getContext() != null) {
                    SVGAParser parser = new SVGAParser(APP.getContext());
                    URL url = new URL(obj.getCartoonUrlSvga());
                    parser.parse(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if (donghua != null) {
                                donghua.setVisibility(View.VISIBLE);
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                donghua.setImageDrawable(drawable);
                                donghua.setLoops(1);//循环次数
                                donghua.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            if (!"鲜花".equals(obj.getGiftName())) {
                mGiftList.remove(obj);
                isClose = true;
            }
        }


        try {
            getHandler().sendEmptyMessage(87);
            if (civAllGiverHead != null) {
                GlideUtil.setUserImgUrl(APP.getContext(), obj.getUserIcon(), civAllGiverHead);
            }

            if (tvAllGiverName != null) {
                // Names longer than four characters get size 13, shorter or empty names size 10.
                if (!TextUtils.isEmpty(obj.getUserName()) && obj.getUserName().length() > 4) {
                    tvAllGiverName.setTextSize(13);
                } else {
                    tvAllGiverName.setTextSize(10);
                }

                tvAllGiverName.setText(obj.getUserName());
            }
            if (tvAllGiftDesc != null) {
                tvAllGiftDesc.setText(APP.getContext().getString(R.string.ayd_songchu) + obj.getGiftName());
            }
            if (ivAllGiftPic != null) {
                GlideUtil.setImgUrl(APP.getContext(), obj.getGiftIcon(), ivAllGiftPic);
            }

            // Repeated "鲜花" gifts from the same sender stack. The first sets the counter to 1, the
            // next (after a change) jumps to 2, and later ones add their send count, so three
            // single flowers show x1, x2, x3.
            if (!TextUtils.isEmpty(obj.getUserID()) && obj.getUserID().equals(fauserId) && "鲜花".equals(obj.getGiftName())) {
                if (isSendOtherGift) {
                    if ("鲜花".equals(lastGiftName)) {
                        flowerCount = 2;
                    } else {
                        flowerCount = 1;
                    }
                } else {
                    flowerCount += obj.getSendCount();
                }
                isSendOtherGift = false;
            } else {
                lastGiftName = obj.getGiftName();
                isSendOtherGift = true;
                fauserId = obj.getUserID();
                flowerCount = 1;
            }
            if (tvAllGiftNum != null) {
                tvAllGiftNum.setText("x" + flowerCount);
            }
            if ("鲜花".equals(obj.getGiftName())) {
                // The wait runs on a separate thread so the handler is not blocked; queue changes
                // are posted back to the handler.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(2000);
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (rlAllGiftAll != null) {
                                        rlAllGiftAll.setVisibility(View.INVISIBLE);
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

    /**
     * Charges the barrage on the server; only status 200 sends the text through IM with the
     * barrage flag, and any other status shows the server message.
     */
    private void sendDanmu(String msg, boolean isDanmu) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("userId", AccountUtils.getUerId());
        paramsMap.put("roomNo", intentRoomInfo.getRoomNo());
        paramsMap.put("recordId", intentRoomInfo.getLiveId());
        paramsMap.put("barrageType", "1");
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).sendBarrage(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String status = (String) jsonObject.get("status");
                    switch (status) {
                        case "200":
                            sendMsg(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), msg, isDanmu, isAttention);//im
                            break;
                        default:
                            ToastUtils.showErrorCode((String) jsonObject.get("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }


    /**
     * Removes the viewer from the room on the server; on 200 the viewer's experience is updated.
     */
    private void removeUser_(boolean isClearScreen) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("viewerId", AccountUtils.getUerId());
        paramsMap.put("roomId", intentRoomInfo.getRoomNo());
        paramsMap.put("liveRecId", intentRoomInfo.getLiveId());
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).removeUser(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String status = (String) jsonObject.get("status");
                    switch (status) {
                        case "200":
                            updateUserExp();
                            break;
                        default:
                            ToastUtils.showErrorCode((String) jsonObject.get("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

    }

    /**
     * Same removal call used when jumping to another room from a notice; its result is ignored.
     */
    private void removeUserJoinOtherLiveRoom() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("viewerId", AccountUtils.getUerId());
        paramsMap.put("roomId", intentRoomInfo.getRoomNo());
        paramsMap.put("liveRecId", intentRoomInfo.getLiveId());
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).removeUser(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String resultString) {

            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

    }

    /**
     * Asks the server to update experience for this live id; the result is ignored.
     */
    private void updateUserExp() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", AccountUtils.getUerId());
        paramsMap.put("liveRecId", intentRoomInfo.getLiveId());
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).updateUserExp(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String resultString) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }


    /**
     * Width grows 10 dp per character, from 400 dp at three characters or fewer up to 500 dp at
     * thirteen or more; for example an 8-character string gives 450 dp. Empty text gets 400 dp.
     */
    private int textWidth(String content) {
        int c = 0;
        if (TextUtils.isEmpty(content)) {
            c = LKScreenUtil.dp2px(400);
        } else {
            if (content.length() > 12) {
                c = LKScreenUtil.dp2px(500);
            } else if (content.length() > 11) {
                c = LKScreenUtil.dp2px(490);
            } else if (content.length() > 10) {
                c = LKScreenUtil.dp2px(480);
            } else if (content.length() > 9) {
                c = LKScreenUtil.dp2px(470);
            } else if (content.length() > 8) {
                c = LKScreenUtil.dp2px(460);
            } else if (content.length() > 7) {
                c = LKScreenUtil.dp2px(450);
            } else if (content.length() > 6) {
                c = LKScreenUtil.dp2px(440);
            } else if (content.length() > 5) {
                c = LKScreenUtil.dp2px(430);
            } else if (content.length() > 4) {
                c = LKScreenUtil.dp2px(420);
            } else if (content.length() > 3) {
                c = LKScreenUtil.dp2px(410);
            } else {
                c = LKScreenUtil.dp2px(400);
            }
        }
        return c;
    }


    /**
     * Scrolls the head of gunList across the bar. Type 0 shows a ranking line; type 1 shows the
     * description, plain for this room and with a go-to-room link for others. When the scroll
     * ends, the head is removed and code 110 shows the next one, or the bar is marked idle.
     */
    private void setRepeatViewAnmi() {

        try {
            if (tvAllSysMsgDynamic != null) {
                if (llAllGunDongMsg != null) {
                    RelativeLayout.LayoutParams dd = (RelativeLayout.LayoutParams) llAllGunDongMsg.getLayoutParams();
                    dd.topMargin = LKScreenUtil.dp2px(110);
                    llAllGunDongMsg.setLayoutParams(dd);
                }


                tvAllSysMsgDynamic.setVisibility(View.VISIBLE);
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int x = DensityUtils.dp2px(APP.getContext(), 500);
                TranslateAnimation transAnm = null;
                if (gunList.size() > 0) {
                    ViewGroup.LayoutParams param_2 = tvAllSysMsgDynamic.getLayoutParams();
                    if (gunList.get(0).getType() == 0) {
                        String aa = gunList.get(0).getNickName() + gunList.get(0).getRoomRank();
                        if (tvAllSysMsgDynamic != null) {
                            // The rank value "一" gets its own text; any other rank is inserted
                            // into the general template.
                            if ("一".equals(gunList.get(0).getRoomRank())) {
                                param_2.width = textWidth(aa);
                                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                                param_2.height = -2;
                                tvAllSysMsgDynamic.setLayoutParams(param_2);
                                tvAllSysMsgDynamic.setText(APP.getContext().getString(R.string.str_la_lm_gx) + gunList.get(0).getNickName() + APP.getContext().getString(R.string.str_la_notice_desc_one));
                            } else {
                                param_2.width = textWidth(aa);
                                param_2.height = -2;
                                tvAllSysMsgDynamic.setLayoutParams(param_2);
                                tvAllSysMsgDynamic.setText(APP.getContext().getString(R.string.str_la_lm_gx) + gunList.get(0).getNickName() + APP.getContext().getString(R.string.str_la_enter_rm_qian) + gunList.get(0).getRoomRank() + APP.getContext().getString(R.string.str_la_notice_desc_two));
                            }
                        }
                    } else {

                        //自己房间
                        if (intentRoomInfo != null && intentRoomInfo.getLiveId() != null && intentRoomInfo.getLiveId().equals(gunList.get(0).getLiveRecId())) {
                            if (tvAllSysMsgDynamic != null) {
                                param_2.width = LivingServer.getInstance().textWidthDesc(gunList.get(0).getConDesc());
                                param_2.height = -2;
                                tvAllSysMsgDynamic.setLayoutParams(param_2);
                                tvAllSysMsgDynamic.setText(gunList.get(0).getConDesc());
                            }
                        } else {
                            String tt = gunList.get(0).getConDesc() + "    " + APP.getContext().getString(R.string.str_nla_go_to_room);
                            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(tt);
                            spannableStringBuilder1.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    LiveRoom.ObjBean objBean = new LiveRoom.ObjBean();
                                    objBean.setLiveId(gunList.get(0).getLiveRecId());
                                    objBean.setRoomNo(gunList.get(0).getRoomID());
                                    objBean.setUserId(gunList.get(0).getLiveUserId());
                                    objBean.setPhoto(gunList.get(0).getLiveUserPhoto());
                                    objBean.setNickName(gunList.get(0).getLiveNickName());

                                }
                            }, tt.length() - 5, tt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                            spannableStringBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFBE4D")), tt.length() - 5, tt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            if (tvAllSysMsgDynamic != null) {
                                param_2.width = LivingServer.getInstance().textWidthDesc(spannableStringBuilder1.toString());
                                param_2.height = -2;
                                tvAllSysMsgDynamic.setLayoutParams(param_2);
                                tvAllSysMsgDynamic.setText(spannableStringBuilder1);
                                tvAllSysMsgDynamic.setMovementMethod(LinkMovementMethod.getInstance());
                            }

                        }
                    }
                }
                // Moves from +500 dp to -500 dp over 15 s; repeat count 2 means three passes,
                // about 45 s, before onAnimationEnd removes the notice.
                transAnm = new TranslateAnimation(x, -x, 0, 0);
                transAnm.setDuration(15000);
                transAnm.setRepeatCount(2);
                transAnm.setRepeatMode(Animation.RESTART);
                transAnm.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (tvAllSysMsgDynamic != null) {
                            tvAllSysMsgDynamic.setVisibility(View.GONE);
                        }
                        gunList.remove(0);
                        if (gunList.size() > 0) {
                            getHandler().sendEmptyMessage(110);
                        } else {
                            isshijie = true;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                tvAllSysMsgDynamic.setAnimation(transAnm);
                transAnm.startNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Records share experience, then reloads the cached user info so the new level is available.
     */
    private void addShareExp() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", AccountUtils.getUerId());
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).addShareExp(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String resultString) {
                getUserInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    //获取主播推荐商品
    public void getZhuBoTuiJianGoods() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("userId", intentRoomInfo.getUserId());
        paramsMap.put("delFlag", "0");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(paramsMap, 1)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoods(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String listBean) {
                try {
                    Gson gson = new Gson();
                    GoodsList goods = gson.fromJson(listBean, GoodsList.class);
                    if (goods != null) {
                        list.clear();
                        list.addAll(goods.getObj());
                        fireShopingDialog1 = new FireShopingDialog(EducationLookActivity.this, list, 1);
                        if (!fireShopingDialog1.isShow()) {
                            fireShopingDialog1.showDialog();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * The reload goes through handler code 10, so destroyOther's message clearing also cancels
     * reloads that have not run yet.
     */
    private void upDataUserList() {
        getHandler().sendEmptyMessage(10);
    }


    /**
     * Schedules one audience reload after secondTime seconds (3 gives 3000 ms). While a timer is
     * pending, further calls are ignored, so their delays are lost.
     */
    private void countDownTimerLogical(int secondTime) {
        try {
            if (mCountDownTimer == null) {
                mCountDownTimer = new CountDownTimer(secondTime * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        upDataUserList();
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                    }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopCountTime() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }


    /**
     * Reports score every 300,000 ms (five minutes) for up to 100,000,000 ms, about 333 ticks; the
     * timer clears itself on finish and is cancelled by stopAddTimer.
     */
    private void countDownAddTimer() {
        try {
            if (addLevelTime == null) {
                addLevelTime = new CountDownTimer(100000000L, 300 * 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.e("EduLook", "result==经过了5分钟啊");
                        LivingLookServer.getInstance().addUserScore();
                    }

                    @Override
                    public void onFinish() {
                        addLevelTime.cancel();
                        addLevelTime = null;
                    }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopAddTimer() {
        if (addLevelTime != null) {
            addLevelTime.cancel();
            addLevelTime = null;
        }
    }


    /**
     * Stores filtered chat text as a teaching comment (type "0", no teach id) for this live id;
     * muted viewers are refused here as well.
     */
    private void addTeachComment(String value) {
        if (isSpeak) {
            Toast.makeText(EducationLookActivity.this, APP.getContext().getString(R.string.str_nla_you_bei_jy), Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", AccountUtils.getUerId());
        paramsMap.put("userNo", AccountUtils.getUserNo());
        paramsMap.put("teachId", "");
        paramsMap.put("content", value);
        paramsMap.put("liveId", intentRoomInfo.getLiveId());
        paramsMap.put("type", "0");
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).addTeachComment(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<AddCommentBean>() {
            @Override
            public void onSuccess(AddCommentBean resultString) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Opens the message dialog, creating it on first use with the current mute state and barrage
     * price.
     */
    private void msgDialogShow() {

        if (msgDialog == null) {
            msgDialog = new LiveMsgDialog(this, intentRoomInfo.getLiveId(), "", fromType, "0", getHandler(), false);
            msgDialog.setSpeak(isSpeak);
            msgDialog.setHuodouNumStr(danMuhuoDou);
        }
        msgDialog.show();
    }


    /**
     * Handles picker results only while still in the room. Code 107 uploads each selected image.
     * Code 1011 uploads one picked file whose extension is in the allowed list, and shows a toast
     * for any other extension.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (liveRoom == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 107:
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    for (String tempImagePath : pathList) {
                        upLoadPic1(tempImagePath);
                    }
                    break;
                case 1011:
                    String pathImage = FileUtil.getPathFromUri(data.getData());
                    String pathImage_ = pathImage == null ? "" : pathImage.toLowerCase();
                    if (!TextUtils.isEmpty(pathImage)) {
                        // Extensions are checked on the lower-cased path, so a file ending in
                        // "PDF" passes as well.
                        if (pathImage_.endsWith("ppt") || pathImage_.endsWith("pptx") || pathImage_.endsWith("doc") || pathImage_.endsWith("docx") || pathImage_.endsWith("xls") ||
                                pathImage_.endsWith("xlsx") || pathImage_.endsWith("pdf") || pathImage_.endsWith("jpg") || pathImage_.endsWith("png") || pathImage_.endsWith("mp3") ||
                                pathImage_.endsWith("wav")) {
                            File file = new File(pathImage);
                            if (file.exists() && file.isFile()) {
                                String imageSize = null;
                                // For images, only the bounds are decoded, giving a size string
                                // such as "1080*1920" without loading pixels.
                                if (pathImage_.endsWith("jpg") || pathImage_.endsWith("png")) {
                                    BitmapFactory.Options o = new BitmapFactory.Options();
                                    o.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(pathImage, o);
                                    imageSize = o.outWidth + "*" + o.outHeight;
                                }

                                upLoadFile1(pathImage, file.length(), file.getName(), imageSize);
                            }
                        } else {
                            ToastUtils.showShort(APP.getContext().getString(R.string.bzcsc_im));
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Uploads one picked image under a key with a timestamp and its decoded width*height. On
     * success the uploaded URL becomes a handout, but only when the message dialog exists.
     */
    private void upLoadPic1(String filePath) {
        try {
            ArrayList<String> filePaths1 = new ArrayList<>();
            filePaths1.add(filePath);
            FileUploadUtils fileUploadUtils1 = new FileUploadUtils();
            fileUploadUtils1.setSuccessCallBack(() -> {
                String imgs = (String) fileUploadUtils1.getSuccessPath().get(0);
                if (!StringUtils.isEmpty(imgs)) {
                    if (msgDialog != null) {
                        addHandouts(imgs, "");
                    }
                } else {
                    ToastUtils.showShort("上传文件失败");
                }
            });
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, o);
            int width = o.outWidth;
            int height = o.outHeight;
            fileUploadUtils1.uploadFiles("educationLive/photo/" + "HZLM" + System.currentTimeMillis() + "_" + width + "*" + height, filePaths1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads a document or image for handouts: paths ending in jpg or png go to a photo key with
     * dimensions, and anything else to the file folder. On success the first returned URL is
     * registered with the original file name.
     */
    private void upLoadFile1(String filePath, long length, String name, String imageSize) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        ArrayList<String> filePaths = new ArrayList<>();
        filePaths.add(filePath);
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                String imgs = (String) fileUploadUtils.getSuccessPath().get(0);
                if (!StringUtils.isEmpty(imgs)) {
                    addHandouts(imgs, name);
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

        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, o);
        int width = o.outWidth;
        int height = o.outHeight;
        if (!(filePath.endsWith("jpg") || filePath.endsWith("png"))) {
            fileUploadUtils.uploadFilesIm("educationLive/file/", filePaths, false);
        } else {
            fileUploadUtils.uploadFilesIm("educationLive/photo/" + "HZLM" + System.currentTimeMillis() + "_" + width + "*" + height, filePaths, false);
        }
    }

    /**
     * Registers an uploaded file as a handout. The type code comes from the URL's extension:
     * jpg/png 1, doc/docx 2, xls/xlsx 3, ppt/pptx 4, pdf 5, mp3 6, wav 7. The map keeps the
     * original name under "fileName" because it is stored before the variable is reused for
     * content.
     */
    private void addHandouts(String imgs, String fileName) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", AccountUtils.getUerId());
        paramsMap.put("userNo", AccountUtils.getUserNo());
        paramsMap.put("teachId", "");
        paramsMap.put("liveId", intentRoomInfo.getLiveId());
        paramsMap.put("fileName", fileName);
        String type = "";
        if (!StringUtils.isEmpty(imgs)) {
            if (imgs.endsWith("jpg") || imgs.endsWith("png")) {
                type = "1";
                fileName = imgs;
            } else if (imgs.endsWith("doc") || imgs.endsWith("docx")) {
                type = "2";
                fileName = imgs;
            } else if (imgs.endsWith("xls") || imgs.endsWith("xlsx")) {
                type = "3";
                fileName = imgs;
            } else if (imgs.endsWith("ppt") || imgs.endsWith("pptx")) {
                type = "4";
                fileName = imgs;
            } else if (imgs.endsWith("pdf")) {
                type = "5";
                fileName = imgs;
            } else if (imgs.endsWith("mp3")) {
                type = "6";
                fileName = imgs;
            } else if (imgs.endsWith("wav")) {
                type = "7";
                fileName = imgs;
            } else {
                fileName = "";
            }

        } else {
            fileName = "";
        }
        paramsMap.put("type", type);
        paramsMap.put("content", fileName);
        paramsMap.put("record", "0");

        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).addHandouts(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<AddHandouBean>() {
            @Override
            public void onSuccess(AddHandouBean resultString) {
                try {
                    // On 200 the message dialog opens and the handout object is broadcast as a
                    // type "20" message; receivers pass it to the dialog instead of the chat list.
                    if (resultString.getStatus().equals("200")) {
                        msgDialogShow();
                        if (resultString.getObj() != null) {
                            sendMsg("20", GsonUtil.objectToJson(resultString.getObj()), false, isAttention);
                        }
                    } else {
                        ToastUtils.showErrorCode(resultString.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Tapping a chat line in the message dialog opens that sender's profile.
     */
    @Override
    public void onItemClick(PersonObj bean) {
        showPersonInfoDialog(bean.getUserId(), bean.getNickName(), false);
    }
}
