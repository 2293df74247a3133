package com.video.yx.trtc.trtclive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.constant.GlobalAPPData;
import com.video.yx.hotpower.activity.HotPowerActivity;
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.yx.newlive.dialog.RecordHintDialog;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.util.LKImageUtil;
import com.video.yx.newlive.weight.AwesomeProgressBar;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.trtc.bean.CreateLiveRoomInfo;
import com.video.yx.trtc.bean.PKMessage;
import com.video.yx.trtc.callback.LiveLuZhiStartCallback;
import com.video.yx.trtc.callback.PKGetSysTemCurrentTimeCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.customCapture.TestSendCustomCameraData;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LivePushHongBaoDialog;
import com.video.yx.trtc.dialog.LivePushchoujiangDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.TRTCJinYanLaHeiOperationDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.dialog.TRTCLiveOperationChooseDialog;
import com.video.yx.trtc.dialog.TRTCRecordFinishDialog;
import com.video.yx.trtc.dialog.TRTCRecordStartDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.LiveLuZhiStartImpl;
import com.video.yx.trtc.impl.PKGetSystemCurrentTimeHttpImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.view.LiveCloseDialog;
import com.video.yx.view.ShareHuiKanDialog;
import com.video.yx.view.ShareLiveingDialog;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anchor-side live screen. It receives PK messages, the input-box callback and the choices from
 * the interaction and operation menus, and drives the TRTC push, PK panel, recording and share
 * dialogs from them.
 */
public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack
        , LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback,
        CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener,
        GlobalGroupChatManager.OnGlobalMsgCallback  , RedPacketExistCallback {


    private LivePersonInfoDialog dialog;
    private TRTCLiveOperationChooseDialog operationDialog;
    //录屏布局显示
    @BindView(R.id.ll_anl_lz)
    LinearLayout llAnlLz;
    @BindView(R.id.ct_anl_luZhiTime)
    Chronometer ctAnlLuZhiTime;
    @BindView(R.id.pk_anl_progressView)
    AwesomeProgressBar pkAnlProgressView;
    @BindView(R.id.rl_anl_pk_all)
    RelativeLayout rlAnlPkAll;



    private TestSendCustomCameraData mCustomCameraCapture;
    /**
     * Starts as portrait; menu position 6 flips this together with the encoder resolution mode.
     */
    private boolean isShuPingLuZhu = true;
    private boolean isEducation = false;
    private boolean isERCRecording = false;
    private TRTCCloud mTRTCCloud;
    private boolean startLiveSuccess = false;
    private String tiName;
    private String tiId;
    private CreateLiveRoomInfo createLiveRoomInfo;
    private String liveRoomId;
    private String liveRecordId;

    private String roomDescribe;
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private int count;
    private boolean pkAnimStart = true;
    //pk开始后数字
    private int pkStartNum = 4;
    private int pkGiftNum = 0;
    private int pkRightFireNum = 0;
    private long pkCountTimer;
    private long chenFaCountTimer;
    private boolean isPKing;
    private String rivalRoomNo;//对手房间号
    private AnchorInfo rivalAnchorInfo;
    /**
     * Stays -1 until an im_pk_start message sets it; only the value 1 opens a cross-room
     * connection.
     */
    private int connectOtherRoom = -1;//是否连麦

    /**
     * Set false on each PK start and true only once a normal im_pk_result has been taken.
     */
    private boolean isReceiverServerStopPKMessage = false;
    private Bitmap myselfHeadBitmap = null;
    private Bitmap otherHeadBitmap = null;
    /**
     * Starts true, and menu position 4 flips it alongside setLocalViewMirror, so the two stay in
     * step only if nothing else changes the mirror mode.
     */
    private boolean isMirror = true;

    /**
     * 处理PK相关的IM消息
     * @param pkMsg
     */
    @Override
    public void pkMessage(PKMessage pkMsg) {
        // Every exception in here is caught and printed, so a malformed message is dropped instead
        // of ending the activity.
        try {

            // A message with no content or an empty type is ignored.
            if ((pkMsg != null) && (pkMsg.getContent() != null) && (!TextUtils.isEmpty(pkMsg.getMessageType()))) {
                switch (pkMsg.getMessageType()) {
                    case "im_pk_start":
                        // Before the live start succeeds, a PK start is ignored.
                        if (!startLiveSuccess) {
                            return;
                        }
                        isReceiverServerStopPKMessage = false;
                        // A repeated start while the PK panel is showing and isPKing is set is
                        // treated as a duplicate and dropped.
                        if (rlAnlPkAll != null && rlAnlPkAll.getVisibility() == View.VISIBLE && isPKing) {
                            return;
                        }
                        //停掉计时器
                        stopPkCountTimer();
                        try {
                            // The rival avatar loads asynchronously. otherHeadBitmap is only
                            // replaced when onResourceReady fires, so the animation 800 ms later
                            // gets whatever value the field holds at that moment.
                            Glide.with(APP.getContext()).load(pkMsg.getContent().getRivalUserPhoto()).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                }
                            });
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Set before the result branch reads it, so a later normal im_pk_result is
                        // only taken after a start.
                        isPKing = true;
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
                        // getPkTime is in seconds and the countdown is in milliseconds; for
                        // example, 300 becomes 300000.
                        pkCountTimer = (pkMsg.getContent().getPkTime()*1000);
                        chenFaCountTimer = pkMsg.getContent().getPunishmentTime();
                        // Corrects the countdown against server time. The correction runs in a
                        // callback, after startPkTimeAnim has already started with the uncorrected
                        // value.
                        new PKGetSystemCurrentTimeHttpImpl(new PKGetSysTemCurrentTimeCallback() {
                            @Override
                            public void getTimeHttpSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String status = jsonObject.optString("status");
                                    if ("200".equals(status)) {
                                        long systemTime = jsonObject.optLong("obj");
                                        // Values of 10000 or less are treated as unusable and
                                        // leave the countdown unchanged.
                                        if (systemTime > 10000) {
                                            // Removes the time already elapsed since the PK start.
                                            // With start 1000000 and server time 1030000, 300000
                                            // becomes 270000.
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
                            connectOtherRoom = pkMsg.getContent().getConnectOtherRoom();
                            // The rival is kept as an AnchorInfo; ownPkId holds this side's own
                            // record id.
                            rivalAnchorInfo = new AnchorInfo();
                            rivalAnchorInfo.liveRecId = pkMsg.getContent().getRivalRecordId();
                            rivalAnchorInfo.roomId = pkMsg.getContent().getRivalRoomId();
                            rivalAnchorInfo.roomNo = pkMsg.getContent().getRivalRoomNo();
                            rivalAnchorInfo.userID = pkMsg.getContent().getRivalUserId();
                            rivalAnchorInfo.ownPkId = pkMsg.getContent().getOwnRecordId();

                            rivalRoomNo = pkMsg.getContent().getRivalRoomNo();

                            // Only when the server sets connectOtherRoom to 1, and only when the
                            // TRTC instance exists.
                            if ((1 == connectOtherRoom) && (mTRTCCloud != null)){
                                // roomId is written without quotes, so rivalRoomNo must be numeric
                                // text for the JSON to parse; userId is quoted.
                                String roomParam = String.format("{\"roomId\":%s,\"userId\":\"%s\"}",
                                        rivalRoomNo, pkMsg.getContent().getRivalUserId());
                                mTRTCCloud.ConnectOtherRoom(roomParam);
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The PK-start chat message goes out 1500 ms later, after the 800 ms
                        // animation post.
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendMsg(MsgType.ENUM_PK_START.getValue(), "开始pk", false, 3);
                            }
                        },1500);
                        break;
                    case "im_pk_prompt":

                        ToastUtils.showShort("匹配失败，请选择其他主播PK");

                        break;
                    case "im_pk_result":
                        PKMessage.ContentBean contentBean = pkMsg.getContent();
                        // Early-stop results are handled before the isPKing check, so they run
                        // even when no PK is marked as running. Both branches post 513 and return.
                        if ((1 == contentBean.getTfEarlyStop()) && (contentBean.getTfForceQuitPk() == 0)) {
                            // The text depends on whether the current user is the one named in
                            // forceQuitPkUserId.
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

                        // Same as above, but for the case where tfForceQuitPk is 1.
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

                        // A normal result without a preceding start is ignored.
                        if (!isPKing) {
                            return;
                        }
                        isReceiverServerStopPKMessage = true;
                        //停掉计时器
                        stopPkCountTimer();
                        pkGiftNum = pkMsg.getContent().getOwnFire();
                        pkRightFireNum = pkMsg.getContent().getRivalFire();
                        // The bar is updated with both fire counts before the outcome message is
                        // posted.
                        if (pkAnlProgressView != null) {
                            pkAnlProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                        }
                        // 509 is posted when own fire is higher, 510 when the rival's is higher,
                        // and 511 when they are equal.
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

    @Override
    public void sendBack(String content, boolean isTanMu) {
        //输入框里面的内容回调
        fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), content, isTanMu);
    }

    @Override
    public void onItemClickInteractive(View view, int position) {
        operationDialogCancel();
        switch (position) {

            case 20:
                Log.e("AnchorLive", "result==红包");
                // The red-packet announcement is only sent from the dialog's PushRedBox callback.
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
                // Reads createLiveRoomInfo.getObj(), so it requires the room info to be set before
                // this item is chosen. The titleName extra carries count as text.
                Intent intent = new Intent(AnchorPushStreamActivity.this, HotPowerActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("pushDataId", liveRoomId);
                intent.putExtra("liveRecordId", liveRecordId);
                intent.putExtra("receiverUserId", AccountUtils.getUerId());
                intent.putExtra("cover", createLiveRoomInfo.getObj().getRoomPicUrl());
                intent.putExtra("titleName", count + "");
                intent.putExtra("author", AccountUtils.getUserNickName());
                startActivity(intent);
                break;
            case 23:
                Log.e("AnchorLive", "result==分享");

                break;
            case 24:
                // The draw announcement is only sent from the dialog's PushRedBox callback.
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

    @Override
    public void onItemClickOperation(View view, int position) {
        operationDialogCancel();

        switch (position) {

            case 2:
                Log.e("AnchorLive", "result==镜头翻转");
                // Only the custom capture path can switch cameras, and nothing happens when it is
                // absent.
                if (null != mCustomCameraCapture) {
                    mCustomCameraCapture.changeCamera();
                }
                break;
            case 3:
                Log.e("AnchorLive", "result==封禁用户");

                //禁言拉黑
                TRTCJinYanLaHeiOperationDialog dialog = new TRTCJinYanLaHeiOperationDialog(this, liveRoomId, liveRecordId);
                // On a successful lift, the fields tiId and tiName are overwritten with the
                // callback values before the notice is sent.
                dialog.setDeleteJyOrLhSuccess(new TRTCJinYanLaHeiOperationDialog.DeleteJyOrLhSuccess() {
                    @Override
                    public void jieChuSuccess(String tiId, String tiName) {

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
                // Uses mTRTCCloud without a null check, so this requires the TRTC instance to
                // exist.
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
                // Education rooms share through Constant.classLiveUrl with the room description;
                // other rooms share the live id, description and nickname held in GlobalAPPData.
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

                // Only the resolution mode differs between the two branches; videoResolution is
                // 108 in both. This requires encParam to be set.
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
                // Recording starts only after a title is confirmed in the dialog.
                trtcRecordStartDialog.setOnSureClickListener(new TRTCRecordStartDialog.OnSureClickListener() {
                    @Override
                    public void onTitleClick(String title) {
                        new LiveLuZhiStartImpl(new LiveLuZhiStartCallback() {
                            @Override
                            public void startLuZhiSuccess(String result) {
                                Log.e("AnchorLive", "result开始---录制数据---==" + result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String status = jsonObject.optString("status");
                                    // Only status "200" marks recording as active. Any other
                                    // status shows the server's msg and leaves isERCRecording
                                    // unchanged.
                                    if ("200".equals(status)) {

                                        ToastUtils.showShort("开始录制");
                                        //显示录制布局
                                        isERCRecording = true;
                                        if (null != llAnlLz) {
                                            llAnlLz.setVisibility(View.VISIBLE);
                                        }
                                        if (null != ctAnlLuZhiTime) {
                                            // The timer is counted from the moment the server
                                            // confirms, not from the dialog tap.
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
                                // A failed request clears the recording flag.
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
                        // The finish dialog's confirm saves with "0".
                        saveLuZhiDataHttp("0");
                    }

                    @Override
                    public void onCancelClick() {
                        // Cancelling the finish dialog opens a second prompt; only its confirm
                        // saves with "1", and its cancel does nothing.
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

}
