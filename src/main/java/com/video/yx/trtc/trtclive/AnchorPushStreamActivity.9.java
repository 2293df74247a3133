package com.video.yx.trtc.trtclive;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.trtc.TRTCCloud;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.XCDanmuView;
import com.video.yx.trtc.adapter.LiveMsgNewAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKExitConfirmDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKExitWaitingDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKInviteConfirmDialog;
import com.video.yx.trtc.impl.RedPacketExistHttpImpl;
import com.video.yx.trtc.impl.StartPKImpl;
import com.video.yx.trtc.impl.StopPKImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.trtc.server.AnchorPushServer;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.LiveCloseDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Anchor-side live room screen. It handles PK invites and early-stop requests sent as C2C
 * messages, shows group chat, and runs the PK timers. Every timer and thread only posts message
 * codes to the handler, so view changes happen there.
 */
public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack, LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback, CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {

    private boolean isPKing;//是否在PK中
    private TIMConversation mC2cConversation;
    private ChatManager mChatManager;
    private AnchorInfo rivalAnchorInfo;
    private AnchorInfo waitChorIno;
    private CountDownTimer mPkCountDownTimer;//PK计时器
    private TRTCCloud mTRTCCloud;
    private boolean isWaiting = false;
    private TRTCPKInviteConfirmDialog pkInviteConfirmDialog;//PK邀请确认框
    private boolean pkAnimStart = true;//pk动画是否开始
    private int pkStartNum = 4;//pk开始前的倒计时数
    private TRTCPKExitWaitingDialog pkExitWaitingDialog;//pk等待结束框
    private TRTCPKExitConfirmDialog pkExitConfirmDialog;//pk强制结束框
    private CountDownTimer pkExitCountDownTimer;//强制跨房退出的倒计时
    private boolean isContinueExitClick = true;//是否允许连续点击发起退出
    private CountDownTimer mPkChengFaTimer;//PK结束后惩罚时间定时器
    private List<ChatMesInfo> mGiftList = new ArrayList<>();
    private boolean isClose = true;
    private boolean isBootom = true;
    private LiveMsgNewAdapter msgAdapter;
    private TRTCLiveMsgDialog msgDialog;
    private boolean msgScore = false;
    private int countMsg = 0;
    private List<AudienceListInfo.ObjBean.ListBean> audienceList = new ArrayList<>();
    private double price = 0.0;
    private int likeNum;
    private TextView tvAllEnterRoom;

    /**
         * 教育版逻辑
         */
    private boolean isEducation = false;

    @BindView(R.id.ll_anl_pkWinState)
    LinearLayout llAnlPkWinState;
    @BindView(R.id.rl_anl_pkWinOrLoss)
    RelativeLayout rlAnlPkWinOrLoss;
    @BindView(R.id.iv_anl_pk_pjState)
    ImageView ivAnlPkPjState;
    @BindView(R.id.rl_anl_pk_all)
    RelativeLayout rlAnlPkAll;
    @BindView(R.id.tv_anl_huoDou)
    CustomBoldTextView tvAnlHuoDou;
    @BindView(R.id.tv_anl_likeNum)
    CustomBoldTextView tvAnlLikeNum;
    @BindView(R.id.xcv_anl_danMuView)
    XCDanmuView xcvAnlDanMuView;
    private String liveRecordId;
    private String liveRoomId;

    /**
         * pk 倒计时
         */
    private void startPkTimeAnim() {
        // This runs on a worker thread. Starting from 4, it posts 505 at counts 3, 2 and 1, then
        // posts 506 when the count reaches 0, about four seconds in, and the loop ends.
        new Thread(() -> {
            // Nothing here resets pkStartNum or pkAnimStart, so a second call after the count has
            // ended starts a thread that exits at once.
            while (pkAnimStart) {
                try {
                    // An interrupt only cuts one wait short; the count still drops.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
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
        // Cancel any running timer first so two timers never post 507 ticks at once.
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
        mPkCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message msg = new Message();
                msg.what = 507;
                // The remaining milliseconds go to the handler as a boxed Long in obj.
                msg.obj = millisUntilFinished;
                getHandler().sendMessage(msg);
            }

            @Override
            public void onFinish() {
                // 508 is posted before the timer is cleared; dropping the reference makes a later
                // stop call do nothing.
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

    private void startChengFaCountTime(long time) {
        // As with the PK timer, only one penalty timer runs at a time, posting 512 with the
        // remaining milliseconds.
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
                // Here the timer is cleared before 513 is posted. 513 is also posted directly by
                // the early-stop paths in c2cMessage.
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
        if (pkExitCountDownTimer != null) {
            pkExitCountDownTimer.cancel();
            pkExitCountDownTimer = null;
        }
        // 60 s with 1 s ticks. A CountDownTimer delivers its first tick right at start, so exit
        // requests are locked at once and stay locked until onFinish.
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
        // isContinueExitClick is reset only if a timer was actually running.
        if (null != pkExitCountDownTimer) {
            pkExitCountDownTimer.cancel();
            pkExitCountDownTimer = null;
            isContinueExitClick = true;
        }
    }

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
            // The result fades in over 500 ms. The fade-out is posted after the same 500 ms and
            // lasts 2500 ms, so the result is on screen about 3 s before the badge view returns.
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
                // Checked again because this runs 500 ms later.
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
        Log.e("LiveDev", "result:--退出pk房间--503");
        // 503 is posted before the TRTC calls, even when mTRTCCloud is null.
        getHandler().sendEmptyMessage(503);
        if (null != mTRTCCloud) {
            // Clear the mix layout before leaving the cross-room link.
            mTRTCCloud.setMixTranscodingConfig(null);
            mTRTCCloud.DisconnectOtherRoom();
        }
    }

    private void sendPKC2CMsg(final TIMConversation conversation, final String sendType, MessageInfo info) {
        mChatManager.sendC2CMessage(conversation, info, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Only invites arm a timeout. Other types, and any send error, leave isWaiting
                // unchanged.
                if ("im_pk_invite".equals(sendType)) {
                    //10s内未收到回应则按被拒绝处理
                    isWaiting = true;
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // An accept or reject reply in c2cMessage clears isWaiting. If neither
                            // arrived within 10 s, the invite is shown as failed with code -2; an
                            // explicit rejection uses -1.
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

    @Override
    public void c2cMessage(ChatMesInfo msg) {
        try {
            Log.e("LiveDev", "接收到单聊消息c2cMessage--------------" + new Gson().toJson(msg));
            // In education mode every C2C message is dropped. Only cmd 3 carries PK signalling.
            if (isEducation ) {
                return;
            }
            if (3 != msg.getCmd()) {
                return;
            }
            int pkStatus;
            // Unknown status strings map to -1, which no case handles, so they are ignored. A null
            // status throws and is swallowed by the catch at the end.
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
                        // A new invite is ignored only while the PK panel is showing and a PK is
                        // running.
                        if (rlAnlPkAll.getVisibility() == View.VISIBLE && isPKing) {
                            return;
                        }
                    }
                    pkInviteLogical(msg);
                    break;
                case 1:
                    //同意PK
                    isWaiting = false;
                    StartPKImpl mStartPKImpl = new StartPKImpl();
                    String pkTypeAcc;
                    // Operation type 2 is passed as "2"; every other value becomes "1".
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
                        // The listener captures msg from the request that built the dialog. Both
                        // buttons null the field, so the next request builds a dialog that replies
                        // to its own sender. A request arriving while the dialog is still open
                        // reuses it, and the reply goes to the earlier sender.
                        pkExitConfirmDialog = new TRTCPKExitConfirmDialog(AnchorPushStreamActivity.this, new TRTCPKExitConfirmDialog.PKExitConfirmInterface() {
                            @Override
                            public void clickOk() {
                                pkExitConfirmDialog.dismissDialog();
                                pkExitConfirmDialog = null;
                                mC2cConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, msg.getUser().getUserId());
                                // The packed codes 5 and 6 are passed as shown; they are not the
                                // local pkStatus values.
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
                    // A null rivalAnchorInfo throws here and is swallowed by the catch, which
                    // skips the toast and 513.
                    stopPKImpl.stopPKHttp(liveRoomId, AccountUtils.getUerId(), rivalAnchorInfo.roomId, rivalAnchorInfo.userID, "1", "0");
                    ToastUtils.showShort("对方同意，pk结束");
                    getHandler().sendEmptyMessage(513);
                    break;
                case 5:
                    //拒绝申请结束PK
                    if (null == pkExitWaitingDialog) {
                        pkExitWaitingDialog = new TRTCPKExitWaitingDialog(AnchorPushStreamActivity.this);
                    }
                    pkExitWaitingDialog.showDialog( APP.getContext().getString(R.string.str_pk_exit_wait_jujue), "", 0);
                    // A rejected early stop locks further exit requests for 60 s.
                    pkExitTx();
                    break;
            }
        } catch (Exception e) {
            // Any failure while handling a message is logged and dropped.
            e.printStackTrace();
        }
    }

    /**
     * 群消息
     * @param info
     */
    @Override
    public void groupMessage(ChatMesInfo info) {
        try {
            Log.e("groupMessage", "---------" + new Gson().toJson(info));
            // Only messages for this room's group are shown. A null group ID throws and is logged.
            if (info.getGroupID().equals(mGroupId)) {
                showMessage(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * msgList feeds the chat adapter. otherList holds messages that arrive while a full list is
     * scrolled away from the bottom.
     */
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();
    ArrayList<ChatMesInfo> otherList = new ArrayList<>();

    private void addMessage(ChatMesInfo message) {
        try {
            // The chat list is capped near 200. At the bottom, the 10 oldest are dropped before
            // adding, so a full list goes from 200 to 191. Away from the bottom, a new message
            // goes to otherList only when msgScore is true and is otherwise dropped. Once countMsg
            // passes 99, the oldest held message is removed first.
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
                    }
                }
            } else {
                msgList.add(message);
            }
            // The adapter is refreshed and scrolled on every call, even when the message was only
            // held or dropped.
            if (msgAdapter != null) {
                msgAdapter.notifyDataSetChanged();
            }
            scoreBottom();

            if (isEducation && msgDialog != null) {
                // In education mode, type 25 goes to the dialog as lecture data and everything
                // else as a comment.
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
                    // On entry, the audience list is refreshed only while fewer than 9 viewers are
                    // held; gifts refresh it every time.
                    if (audienceList.size() < 9) {
                        updateAudienceList();
                    }
                    enterRoomAnim(message);
                    break;
                // These types are received but not shown.
                case 1:
                case 15:
                case 16:
                case 22:
                    break;
                case 8://礼物
                    getCountLgGift();
                    // Gifts are queued. This one starts the display only when no gift view is open
                    // (isClose), and its ID becomes currentGiftId.
                    mGiftList.add(message);
                    if (isClose) {
                        isClose = false;
                        currentGiftId = message.getGiftID();
                        showGiftViews(message);
                    }
                    if (tvAnlHuoDou != null) {
                        // getBasicPrice is parsed as a double. A non-numeric value throws
                        // NumberFormatException, which is caught at the end, so the message is not
                        // listed and the audience list is not refreshed. The total grows only
                        // while the view is bound.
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
                    // A red packet message triggers a server check before it is listed; the result
                    // comes back through RedPacketExistCallback.
                    new RedPacketExistHttpImpl(this).redPacketExistHttp(liveRecordId);
                    addMessage(message);
                    break;
                default:
                    // Messages of other types with cmd 1 go to the danmaku view instead of the
                    // chat list.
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

    @BindView(R.id.iv_anl_pk_mySelfWinState)
    ImageView ivAnlPkMySelfWinState;
    @BindView(R.id.iv_anl_pk_otherWinState)
    ImageView ivAnlPkOtherWinState;

    private String currentGiftId;
    private String mGroupId;

}
