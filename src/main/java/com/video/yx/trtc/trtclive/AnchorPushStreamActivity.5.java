package com.video.yx.trtc.trtclive;
import android.graphics.Bitmap;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.inner.PreKey;
import com.video.yx.newlive.module.PKTopThreeObj;
import com.video.yx.newlive.module.PersonOperationObj;
import com.video.yx.newlive.module.TypeStateObj;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.AlphaListView;
import com.video.yx.newlive.weight.AwesomeProgressBar;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.PKLeftGiftView;
import com.video.yx.newlive.weight.PKRightGiftView;
import com.video.yx.trtc.adapter.LiveMsgNewAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.callback.PKGetRewardTopHttpCallback;
import com.video.yx.trtc.callback.PKGetTotalFireNumCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.RoomAdminListDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKBattleDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKExitConfirmDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKExitWaitingDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.AudienceListHttpImpl;
import com.video.yx.trtc.impl.PKGetRewardTopHttpImpl;
import com.video.yx.trtc.impl.PKGetTotalFireNumHttpImpl;
import com.video.yx.trtc.impl.StopPKImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.view.LiveCloseDialog;
import java.util.ArrayList;
import java.util.Random;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anchor-side live room screen. Almost every state change, including PK start and end, penalty,
 * layout moves and message-list refresh, is sent as a message code and handled in onHandleMsg, so
 * the order of sendEmptyMessage calls decides the order of effects.
 */
public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack, LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback, CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {
    @BindView(R.id.tvv_anl_preview)
    TXCloudVideoView tvvAnlPreview;//主播预览
    @BindView(R.id.tv_ani_liveType)
    TextView tvAniLiveType;//直播类型
    @BindView(R.id.pk_anl_progressView)
    AwesomeProgressBar pkAnlProgressView;//进度条
    @BindView(R.id.rl_anl_pk_all)
    RelativeLayout rlAnlPkAll;
    @BindView(R.id.iv_anl_pkZbTime)
    ImageView ivAnlPkZbTime;
    @BindView(R.id.rl_anl_pkTimeAll)
    RelativeLayout rlAnlPkTimeAll;
    @BindView(R.id.rl_anl_recycleAll)
    RelativeLayout rlAnlRecycleAll;
    @BindView(R.id.lv_anl_listView)
    AlphaListView lvAnlListView;//评论列表
    @BindView(R.id.ct_anl_timer)
    Chronometer ctAnlTimer;
    @BindView(R.id.tv_anl_daoJiShi)
    TextView tvAnlDaoJiShi;
    @BindView(R.id.rl_anl_giftAll)
    RelativeLayout rlAnlGiftAll;
    @BindView(R.id.rl_anl_totalXin)
    RelativeLayout rlAnlTotalXin;
    @BindView(R.id.pk_anl_leftGift)
    PKLeftGiftView pkAnlLeftGift;
    @BindView(R.id.pk_anl_rightGift)
    PKRightGiftView pkAnlRightGift;
    @BindView(R.id.ll_anl_giftThree)
    LinearLayout llAnlGiftThree;
    @BindView(R.id.svg_anl_vipUserEnter)
    SVGAImageView svgAnlVipUserEnter;
    @BindView(R.id.iv_anl_pk_pjState)
    ImageView ivAnlPkPjState;
    @BindView(R.id.iv_anl_pkWaiting)
    ImageView ivAnlPkWaiting;
    @BindView(R.id.rl_anl_pk_djs)
    RelativeLayout rlAnlPkDjs;
    @BindView(R.id.ll_anl_pkWinState)
    LinearLayout llAnlPkWinState;
    @BindView(R.id.rl_anl_pkWinOrLoss)
    RelativeLayout rlAnlPkWinOrLoss;
    @BindView(R.id.tv_anl_pk_countDown)
    CustomBoldTextView tvAnlPkCountDown;
    @BindView(R.id.rl_anl_giftOne)
    RelativeLayout rlAnlGiftOne;
    @BindView(R.id.tv_anl_newMsg)
    TextView tvAnlNewMsg;
    @BindView(R.id.ll_anl_newMsg)
    LinearLayout llAnlNewMsg;
    private LiveMsgNewAdapter msgAdapter;
    /**
     * Messages currently shown in the comment list; case 70 trims it from the front once it grows
     * past a cap.
     */
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();
    /**
     * Messages held back while msgScore is true; case 70 appends them to msgList once msgScore is
     * false again.
     */
    ArrayList<ChatMesInfo> otherList = new ArrayList<>();
    private PKGetTotalFireNumHttpImpl pkGetTotalFireNumHttp;
    private PKGetRewardTopHttpImpl pkGetRewardTopHttp;
    private String liveKindId = "-1";
    private String roomTypeTitle;
    private int huoDouNum = 0;//当前最高排行的火豆数
    private String inputPsdStr = null;//直播间密码
    private boolean isStart = true;//是否走倒计时程序
    /**
     * Number shown by the start countdown in case 1; it starts at 6.
     */
    private int index = 6;//记录倒计时进行到几了
    private String educationKindId; //云教育分区类型
    private String roomTypeEducationTitle;//云教育分区标题
    private boolean isEducation = false;//当前主播是否为云教育主播
    private AnchorInfo rivalAnchorInfo;//对手主播的信息
    private boolean isWaiting = false;//是否在匹配对手
    /**
     * Selects the 3/2/1 image in case 505; any other value leaves the current image unchanged.
     */
    private int pkStartNum = 4;//pk开始倒计时
    private boolean isPKing;//是否已经开始PK
    private long pkCountTimer;//PK倒计时
    private boolean isZhixing = false;//消息列表是否已随输入框上移
    private int pkGiftNum = 0;//pk中收到的礼物个数
    private int pkRightFireNum = 0;//pk对手的火豆数量
    private long chenFaCountTimer;//惩罚倒计时
    /**
     * 1 means a cross-room stream is being pulled; case 508 only notifies the server in that state
     * and then resets it to -1.
     */
    private int connectOtherRoom = -1;//当前是否在跨房连麦拉流
    private boolean msgScore = false;
    private int countMsg = 0;
    private TRTCPKExitWaitingDialog pkExitWaitingDialog;
    private TRTCPKExitConfirmDialog pkExitConfirmDialog;
    /**
     * Set by the 10 s fallback in case 508 so that it sends 513 at most once; case 513 clears it
     * again.
     */
    private boolean isReceiverServerStopPKMessage = false;//是否收到服务器分发的结束PK消息
    private boolean senderEndPk = false;
    private String liveRoomId;
    private String liveRecordId;
    private AudienceListHttpImpl audienceListHttp;
    private LivePersonInfoDialog dialog;
    private CommentDailog mDialog;
    private TRTCPKBattleDialog pkBattleDialog;
    private int softInputHeight;
    private int x;
    private int y;
    private String tiid;
    private String tiname;
    /**
     * Rival's avatar; cases 503 and 513 recycle it and set it to null, so whichever runs second
     * skips the recycle.
     */
    private Bitmap otherHeadBitmap = null;

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            case 1:
                if (null != tvAnlDaoJiShi) {
                    tvAnlDaoJiShi.setVisibility(View.VISIBLE);
                    tvAnlDaoJiShi.setText(index + "");
                    // Countdown tick: shows the current value of index and animates it over 1000
                    // ms.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
                    alphaAnimation.setDuration(1000);
                    tvAnlDaoJiShi.startAnimation(alphaAnimation);
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2f, 0.5f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(1000);
                    tvAnlDaoJiShi.startAnimation(scaleAnimation);
                }
                break;
            case 0:
                if (null != ctAnlTimer) {
                    //设置开始计时的基准时间
                    ctAnlTimer.setBase(SystemClock.elapsedRealtime());
                    //启动计时器
                    ctAnlTimer.start();
                }
                if (null != tvAnlDaoJiShi) {
                    tvAnlDaoJiShi.setVisibility(View.GONE);
                }
                // Marks the start countdown as finished.
                isStart = false;
                try {
                    if (null != tvAnlDaoJiShi)
                        tvAnlDaoJiShi.clearAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 80:
                sendMsg(MsgType.ENUM_SHARE_MSG.getValue(), "分享直播间", false, 0);
                break;
            case 200:
                setGuiZu_();
                break;
            // A null or non-numeric value resets the count to 0 rather than keeping the old value.
            case 10://更新火豆数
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
                try {
                    if (null != msg.obj) {
                        // A null obj clears the room password.
                        inputPsdStr = (String) msg.obj;
                    } else {
                        inputPsdStr = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Cases 12 and 13 write the same label, so whichever message arrives last decides the
            // text shown.
            case 12://修改直播类型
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
                // The message-list moves in cases 50 and 51 never apply to education anchors.
                if (isEducation) return;
                if (null != mDialog) {
                    if (mDialog.isShowing()) {
                        // List width is the screen width minus 17dp and 130dp. The same formula is
                        // used in cases 51 and 52, so keep them in step.
                        int mReEditWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                        RelativeLayout.LayoutParams rErPams = new RelativeLayout.LayoutParams(mReEditWidth, LKScreenUtil.dp2px(200));
                        // Places the 200dp-tall list so its bottom edge sits at softInputHeight.
                        // For example, at 3x density with softInputHeight 1500 px, the top margin
                        // is 1500 - 600 = 900 px.
                        rErPams.topMargin = (softInputHeight - LKScreenUtil.dp2px(200));
                        rErPams.leftMargin = x;
                        if (null != rlAnlRecycleAll)
                            rlAnlRecycleAll.setLayoutParams(rErPams);
                        // Records that the list was moved, so that case 51 knows to put it back.
                        isZhixing = true;
                    }
                }
                break;
            case 51://收起输入框
                if (isEducation) return;
                // Only restores the list if case 50 moved it. Case 503 sets isZhixing to true
                // before sending 51 so that this restore is forced.
                if (isZhixing) {
                    int mReEditWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams rErPams = new RelativeLayout.LayoutParams(mReEditWidth, LKScreenUtil.dp2px(200));
                    // x and y hold the list's resting position.
                    rErPams.topMargin = y;
                    rErPams.leftMargin = x;
                    if (null != rlAnlRecycleAll)
                        rlAnlRecycleAll.setLayoutParams(rErPams);
                    isZhixing = false;
                }
                break;
            case 52://PK开始后输入框窗口变大
                // Only applies while isPKing is true, which is why case 501 sets isPKing before
                // sending 52.
                if (isPKing) {
                    int scHeight = LKScreenUtil.getScreenHeight();//判断手机的屏幕高度
                    int mReEditWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams rErPams = new RelativeLayout.LayoutParams(mReEditWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    // On screens where getScreenHeight returns 2000 or more, the list starts lower
                    // (500dp instead of 417dp). In both cases it stretches down to 65dp above the
                    // bottom.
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
                try {
                    // obj must be a String; a different type throws ClassCastException, which is
                    // caught and logged here.
                    String fiftFive = (String) msg.obj;
                    fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), fiftFive, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 331://禁言消息
                try {
                    String forb = (String) msg.obj;
                    sendMsg(MsgType.ENUM_SEND_JY_MSG.getValue(), forb, false, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 333://定时刷新观众列表和礼物数
                // Periodic refresh. Each run schedules the next one, so one 333 keeps the loop
                // going, and every extra 333 that is sent starts another independent loop.
                if (null != audienceListHttp) {
                    audienceListHttp.getAudienceList(liveRecordId, liveRoomId, 1);
                }
                getCountLgGift();
                // nextInt(30) returns 0 to 29, so the delay is 30 000 to 59 000 ms.
                int updateTime = (new Random().nextInt(30) + 30) * 1000;
                getHandler().postDelayed(() -> {
                    getHandler().sendEmptyMessage(333);
                }, updateTime);
                break;
            case 501://进入PK状态
                // Must be set before 52 is sent, because case 52 does nothing unless isPKing is
                // true.
                isPKing = true;//已经在PK组队中
                // Clears the stored random-match flag now that the PK room has been entered.
                LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);//进入到PK直播间后，匹配的状态直接清空
                getHandler().sendEmptyMessage(52);
                if (null != rlAnlPkAll)
                    rlAnlPkAll.setVisibility(View.VISIBLE);
                if (null != pkAnlProgressView) {
                    pkAnlProgressView.setVisibility(View.VISIBLE);
                    // Resets the PK progress bar to 0 : 0 for the new match.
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
                    // In PK mode the local preview takes the left half of the screen, 261dp tall
                    // and 122dp from the top. Case 503 restores full screen.
                    cloudParams.width = LKScreenUtil.getScreenWidth() / 2;
                    cloudParams.height = LKScreenUtil.dp2px(261);
                    cloudParams.topMargin = LKScreenUtil.dp2px(122);
                    tvvAnlPreview.setLayoutParams(cloudParams);
                }
                if (null != ivAnlPkWaiting) {
                    ivAnlPkWaiting.setVisibility(View.VISIBLE);
                }
                if (null != pkBattleDialog) {
                    pkBattleDialog.removeBttleAllDialog();
                }
                // Closes the battle dialogs first and then every other dialog, so no match dialog
                // remains over the PK layout.
                removeAllDialog();//移除所有的dialog
                break;
            case 85://调整贵宾进场动画的位置
                if (null != svgAnlVipUserEnter) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svgAnlVipUserEnter.getLayoutParams();
                    // Cases 85, 86 and 87 read isPKing when they run, so they have to be sent
                    // again after a PK starts or ends to reposition their views.
                    if (isPKing) {
                        layoutParams.topMargin = LKScreenUtil.dp2px(280);//改变了进场的距离
                    } else {
                        // Outside PK the animation sits 400dp above the bottom of the screen.
                        layoutParams.topMargin = (LKScreenUtil.getScreenHeight() - LKScreenUtil.dp2px(400));//改变了进场的距离
                    }
                    svgAnlVipUserEnter.setLayoutParams(layoutParams);
                }
                break;
            case 86://调整贵宾进场动画的位置
                if (null != svgAnlVipUserEnter) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svgAnlVipUserEnter.getLayoutParams();
                    if (isPKing) {
                        layoutParams.topMargin = LKScreenUtil.dp2px(220);
                    } else {
                        // Outside PK the animation sits 480dp (280 + 200) above the bottom of the
                        // screen.
                        layoutParams.topMargin = LKScreenUtil.getScreenHeight() - LKScreenUtil.dp2px(280) - LKScreenUtil.dp2px(200);//改变了进场的距离
                    }
                    svgAnlVipUserEnter.setLayoutParams(layoutParams);
                }
                break;
            case 87://显示礼物区域并调整位置
                if (null != rlAnlGiftAll) {
                    rlAnlGiftAll.setVisibility(View.VISIBLE);//礼物区域显示
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlAnlGiftAll.getLayoutParams();
                    if (isPKing) {
                        layoutParams.topMargin = LKScreenUtil.dp2px(270);//改变了上边距
                    } else {
                        // Half the screen height minus 150 raw pixels, not dp. For example, 2340 /
                        // 2 - 150 = 1020 px.
                        layoutParams.topMargin = LKScreenUtil.getScreenHeight() / 2 - 150;//改变了上边距
                    }
                    layoutParams.leftMargin = LKScreenUtil.dp2px(21);//左边距
                    rlAnlGiftAll.setLayoutParams(layoutParams);
                }
                break;
            case 504://获取当前的火豆的数量
                // The HTTP helper is created once and reused. The request is only sent when a
                // rival is known.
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
                                    // ownPKDetails drives the left side of the progress bar and
                                    // rivalPKDetails the right side.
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
                    // Without rivalAnchorInfo, nothing is requested and the bar keeps its last
                    // values.
                    pkGetTotalFireNumHttp.getTotalFireHttp(rivalAnchorInfo.userID, AccountUtils.getUerId());
                }
                break;
            case 99://踢出
                try {
                    // obj must be a PersonOperationObj; the kick is applied through a list bean
                    // built from its id and name.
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
                    // Unlike case 99, this closes the person-info dialog before kicking.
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
                    // Adding or removing an admin only happens when audienceListHttp exists;
                    // otherwise the message is ignored.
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
                if (null != dialog)
                    dialog.dialogDismiss();
                // Opens a new admin-list dialog each time this message arrives.
                RoomAdminListDialog roomAdminListDialog = new RoomAdminListDialog(this, getHandler());
                roomAdminListDialog.showDialog(liveRoomId);
                break;
            case 106://解除房管
                try {
                    PersonOperationObj obj106 = (PersonOperationObj) msg.obj;
                    // Stores the target user so that later handlers can use it, then broadcasts
                    // the removal as a chat message.
                    tiid = obj106.userId;
                    tiname = obj106.userName;
                    sendMsg(MsgType.ENUM_CANCEL_FANGGUAN_MSG.getValue(), tiname + APP.getContext().getString(R.string.bqxwfg), false, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 70://刷新消息列表
                try {
                    // When msgScore is true, new messages are not merged. Only the unread badge is
                    // updated, and its count is capped at "99+".
                    if (msgScore) {
                        // While messages are held back the list may grow to 400 before its oldest
                        // 50 are dropped. In the normal path the limit is 300, so 300 messages
                        // become 250 before the held-back ones are appended.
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
                            // Flushes the held-back messages in arrival order, then scrolls to the
                            // end and hides the unread badge.
                            msgList.addAll(otherList);
                            otherList.clear();
                            msgAdapter.notifyDataSetChanged();
                        }
                        if (null != llAnlNewMsg) {
                            // Clears the unread count only when the badge view exists.
                            countMsg = 0;
                            llAnlNewMsg.setVisibility(View.GONE);
                        }
                        lvAnlListView.setSelection(lvAnlListView.getBottom());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 508://pk结束，通知服务器并延时执行退出PK
                // Without a rival there is nothing to end, so the message is ignored.
                if (null == rivalAnchorInfo) return;
                stopPkCountTimer();
                // The stop request is sent only while pulling the rival's stream. Resetting
                // connectOtherRoom to -1 stops a repeated 508 from sending it again.
                if (1 == connectOtherRoom) {
                    StopPKImpl stopPk = new StopPKImpl();
                    stopPk.stopPKHttp(liveRoomId, AccountUtils.getUerId(), rivalAnchorInfo.roomId, rivalAnchorInfo.userID, "0", "0");
                    connectOtherRoom = -1;
                }
                // Fallback: if the server's end-of-PK message has not arrived within 10 000 ms,
                // the exit (513) is run locally.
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
                // Losing and winning both start the penalty countdown from chenFaCountTimer. They
                // differ only in the state passed to setWinState (0 for a loss, 1 for a win).
                // Outside a PK the penalty is cancelled instead.
                if (isPKing) {
                    startChengFaCountTime(chenFaCountTimer);//自己pk失败进行惩罚
                    setWinState(0);//设置惩罚状态
                } else {
                    stopChengFaCountTimer();//不在pk中直接取消惩罚状态
                }
                break;
            case 510://pk胜利的逻辑
                if (isPKing) {
                    startChengFaCountTime(chenFaCountTimer);//开始惩罚倒计时
                    setWinState(1);//设置胜利状态
                } else {
                    stopChengFaCountTimer();//不在pk中直接取消惩罚状态
                }
                break;
            case 512:
                try {
                    // obj must be a boxed Long holding the remaining penalty time in milliseconds;
                    // any other type is caught and logged.
                    long millonIn512 = (long) msg.obj;
                    if (null != tvAnlPkCountDown) {
                        tvAnlPkCountDown.setText("惩罚 " + LKAppUtil.getInstance().getMinSecond(millonIn512));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 513://退出pk的逻辑
                // Full exit: stops all three timers and resets every PK flag before quitRoomPk_
                // runs, so that handlers triggered during the exit see a non-PK state.
                stopPkCountTimer();//PK的倒计时取消
                stopChengFaCountTimer();//关闭惩罚状态的计时器
                stopExitPkTs();//关闭结束PK的计时器
                senderEndPk = false;
                isReceiverServerStopPKMessage = false;
                isPKing = false;
                isWaiting = false;
                // Set to true so that a later 51 (for example from case 503) restores the message
                // list position.
                isZhixing = true;
                if (null != llAnlGiftThree)
                    llAnlGiftThree.setVisibility(View.GONE);
                // Clears the stored random-match flag so that the anchor can start matching again.
                LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);//退出PK的逻辑后，所有的状态数据清空状态，可以继续进行组队匹配操作
                quitRoomPk_();//执行PK结束的逻辑
                isPKing = false;
                pkGiftNum = 0;//pk中收到的礼物个数
                pkRightFireNum = 0;//pk对手的火豆数量
                // The penalty duration is reset to 1000 for the next match.
                chenFaCountTimer = 1000;//记录惩罚时间
                pkGiftNum = 0;//pk中收到的礼物个数
                pkRightFireNum = 0;//pk对手的火豆数量
                if (null != otherHeadBitmap) {//回收对手头像bitmap
                    otherHeadBitmap.recycle();
                    otherHeadBitmap = null;
                }
                break;
            case 514:
                if (null == pkGetRewardTopHttp) {
                    pkGetRewardTopHttp = new PKGetRewardTopHttpImpl(new PKGetRewardTopHttpCallback() {
                        @Override
                        public void getRewardTopSuccess(String returnJson) {
                            PKTopThreeObj pkTopThreeObj = null;
                            try {
                                // A JSON parse failure leaves pkTopThreeObj null, and then the
                                // response is ignored.
                                pkTopThreeObj = new Gson().fromJson(returnJson, PKTopThreeObj.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (null != pkTopThreeObj && "200".equals(pkTopThreeObj.getStatus())) {
                                PKTopThreeObj.GiftThreeObj obj = pkTopThreeObj.getObj();
                                if (null != obj) {
                                    // The top-three row is shown (via 500) when either side has a
                                    // list. Each gift view still receives its own list, which may
                                    // be null.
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
                    // Uses the rival's live record id and ownPkId; the request is skipped while no
                    // rival is set.
                    pkGetRewardTopHttp.getPKRewardTop3(rivalAnchorInfo.liveRecId, rivalAnchorInfo.ownPkId);
                }
                break;
            case 500:
                // The top-three row is shown only while the PK panel is visible; otherwise it is
                // hidden.
                if (null != llAnlGiftThree && null != rlAnlPkAll && rlAnlPkAll.getVisibility() == View.VISIBLE) {
                    llAnlGiftThree.setVisibility(View.VISIBLE);//PK中显示送礼前三名
                } else {
                    if (null != llAnlGiftThree)
                        llAnlGiftThree.setVisibility(View.GONE);
                    return;
                }
                break;
            case 505:
                if (null != ivAnlPkZbTime) {
                    // Shows the 3, 2 or 1 image for the current pkStartNum and animates it over
                    // 1000 ms.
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
                // The PK start countdown is over: its image is hidden, the PK timer area is shown,
                // and the match timer starts from pkCountTimer.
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
                    // obj must be a boxed Long with the remaining PK time in milliseconds.
                    long millonIn = (long) msg.obj;
                    // On every second divisible by 2 the fire counts are refreshed (504), and on
                    // every second divisible by 5 the top three are refreshed (514). At 10 s both
                    // requests go out.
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
                // Cancels the penalty first. If no PK is running, nothing else happens.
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
                // Fades the result image in over 500 ms. After a 500 ms delay it fades out over
                // 2500 ms, and when that fade ends the PK is exited with 513.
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
                    // If scheduling the fade-out throws, the exit is sent right away so that the
                    // PK still ends.
                    getHandler().sendEmptyMessage(513);//退出PK
                    e.printStackTrace();
                }
                break;
            case 503://PK结束，恢复单人直播布局
                // Leaves PK mode and broadcasts the end of the PK before the layout is restored.
                isPKing = false;
                sendMsg(MsgType.ENUM_PK_END.getValue(), "pk结束", false, 3);
                LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);//退出PK的逻辑后，所有的状态数据清空状态，可以继续进行组队匹配操作
                if (null != rlAnlTotalXin) {
                    RelativeLayout.LayoutParams xinParams = (RelativeLayout.LayoutParams) rlAnlTotalXin.getLayoutParams();
                    // Moves the heat area back from 5dp (set in case 501) to 15dp.
                    xinParams.topMargin = LKScreenUtil.dp2px(15);//改变热度的离上边的距离
                    rlAnlTotalXin.setLayoutParams(xinParams);
                }
                if (null != tvvAnlPreview) {
                    RelativeLayout.LayoutParams cloudParams = (RelativeLayout.LayoutParams) tvvAnlPreview.getLayoutParams();
                    // The preview goes back to full screen, undoing the half-width layout from
                    // case 501.
                    cloudParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    cloudParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    cloudParams.topMargin = LKScreenUtil.dp2px(0);
                    tvvAnlPreview.setLayoutParams(cloudParams);
                }

                // Forces case 51 to restore the message list, even if the keyboard never moved it.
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
                // The exit dialogs are dismissed and set to null so that they are not dismissed
                // twice.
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

}
