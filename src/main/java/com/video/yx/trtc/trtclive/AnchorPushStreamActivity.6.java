package com.video.yx.trtc.trtclive;
import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.view.dialog.AppSettingsDialog;
import com.video.yx.mine.view.dialog.ChooseImageDialog;
import com.video.yx.newlive.dialog.RecordHintDialog;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.module.InviteFriendObj;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.callback.JinYanOrTiChuOperationHttpCallback;
import com.video.yx.trtc.callback.LiveLuZhiEndCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.customCapture.TestRenderVideoFrame;
import com.video.yx.trtc.customCapture.TestSendCustomCameraData;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKBattleDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKDashangDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKExitConfirmDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKInviteConfirmDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKQuanMinDuiZhanDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKWaitingDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.JinYanOrTiChuOperationImpl;
import com.video.yx.trtc.impl.LiveLuZhiEndImpl;
import com.video.yx.trtc.impl.StopPKImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.trtc.server.AnchorPushServer;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.LiveCloseDialog;
import io.reactivex.disposables.Disposable;
import org.json.JSONObject;

public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack, LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback, CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {

    @BindView(R.id.tvv_anl_preview)
    TXCloudVideoView tvvAnlPreview;
    @BindView(R.id.rl_anl_pk_all)
    RelativeLayout rlAnlPkAll;
    @BindView(R.id.ct_anl_timer)
    Chronometer ctAnlTimer;
    private CommentDailog mDialog;
    private RxPermissions mPermissions;
    private LiveCloseDialog closeDialog;
    private TRTCCloud mTRTCCloud;
    private int likeNum;


    private String liveRoomId, liveRecordId;

    private TestSendCustomCameraData mCustomCameraCapture;
    private TestRenderVideoFrame mCustomRender;
    private boolean isCreateRoomSuccess = false;
    private boolean isERCRecording = false;

    private LivePersonInfoDialog dialog;
    private String mGroupId;
    private ChatManager mChatManager;
    private TRTCPKWaitingDialog pkWaitingDialog;
    private TRTCPKExitConfirmDialog pkExitConfirmDialog;
    private TRTCPKInviteConfirmDialog pkInviteConfirmDialog;
    private TRTCPKQuanMinDuiZhanDialog pkQuanMinDuiZhanDialog;
    private TRTCPKDashangDialog pkDashangDialog;
    private TRTCPKBattleDialog pkBattleDialog;
    private boolean isWaiting = false;
    private AnchorInfo waitChorIno;
    private TIMConversation mC2cConversation;
    private boolean isPKing;
    private AnchorInfo rivalAnchorInfo;
    private String rivalOperaUserId;

    @Override
    public void onBackPressed() {
        // Before the room exists, back finishes the activity as usual. After that, back only opens
        // a confirmation path, and teardown happens in exit(). The PK branch is checked first,
        // then recording, then the plain close dialog.
        if (isCreateRoomSuccess) {
            // All three checks must hold. A visible PK panel without isPKing, or the reverse,
            // falls through to the recording or plain close path.
            if (rlAnlPkAll != null && rlAnlPkAll.getVisibility() == View.VISIBLE && isPKing) {
                // The dialog is built once and reused while the field is non-null. Both buttons
                // clear the field, so the next back press builds a fresh one.
                if (pkExitConfirmDialog == null) {
                    pkExitConfirmDialog = new TRTCPKExitConfirmDialog(AnchorPushStreamActivity.this, new TRTCPKExitConfirmDialog.PKExitConfirmInterface() {
                        @Override
                        public void clickOk() {
                            pkExitConfirmDialog = null;
                            /**
                             * 主播主动退出
                             */
                            getHandler().sendEmptyMessage(513);
                            // The stop request needs the rival's room and user id, so it is
                            // skipped when no rival is recorded.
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
                RecordHintDialog dialog = new RecordHintDialog(AnchorPushStreamActivity.this, 1.0F, Gravity.CENTER, APP.getContext().getString(R.string.str_mga_reminder),
                        APP.getContext().getString(R.string.str_liv_lz_exit),
                        APP.getContext().getString(R.string.alivc_dialog_cancle));
                dialog.setClickListener(new RecordHintDialog.OnClickListener() {
                    @Override
                    public void onSureClick() {
                        // The close dialog opens before the recording end request is sent. Failure
                        // of that request does nothing, so closing goes ahead either way.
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

    @Override
    public void exit() {
        // Order: notify the group, tear down local and remote video and audio, leave the room,
        // clear the live flag and stop the timer. The server is only told the live ended when the
        // room was created.
        getLoading().showLoading();
        sendMsg(MsgType.ENUM_EXIT_LIVE_ROOM.getValue(), "直播结束", false, 0);
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.stopAllRemoteView();
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
        }
        // This flag is also cleared in onDestroy, so it resets even if the activity dies without
        // exit().
        Constant.isOpenLive = false;
        if (ctAnlTimer != null) {
            ctAnlTimer.stop();
        }
        if (isCreateRoomSuccess) {
            stopLive(likeNum, liveRecordId);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown is repeated here so the stream stops even if exit() never ran. After exit(),
        // these calls run a second time.
        super.onDestroy();
        Constant.isOpenLive = false;
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.stopAllRemoteView();
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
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
        // This always passes true, so only the custom capture path is taken from here.
        startCustomLocalPreview(true);
    }

    /**
     * 开启自定义采集预览
     */
    private void startCustomLocalPreview(boolean isCustomCapture) {
        // With false nothing happens; no default camera preview is started.
        if (isCustomCapture) {
            if (mCustomCameraCapture != null) {
                mCustomCameraCapture.start();
            }
            // mTRTCCloud is not null-checked here, unlike in exit() and onDestroy, so it must be
            // set before this runs.
            mTRTCCloud.setLocalVideoRenderListener(2, 3, mCustomRender);
            if (mCustomRender != null) {
                // Each call adds a new TextureView, so a second call stacks a second view in
                // tvvAnlPreview.
                TextureView view = new TextureView(this);
                tvvAnlPreview.addVideoView(view);
                mCustomRender.start(view);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定到ButterKnife
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
    }

    @Override
    public void jinYan(AudienceListInfo.ObjBean.ListBean bean) {
        // Only status 200 broadcasts the notice to the room. Other statuses show the server's msg.
        // Parse errors are swallowed and HTTP failure does nothing. tiChu uses the same request
        // with "3" instead of "2".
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

    @Override
    public void cancleJinYan(AudienceListInfo.ObjBean.ListBean bean) {
        // This is set before the request, so it keeps the target even if the request fails. jinYan
        // does not set it.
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

    @Override
    public void callta(UserInfo info) {
        // showInputMsgDialog must leave mDialog non-null, because it is used without a check.
        showInputMsgDialog();
        mDialog.setEditContent("@" + info.getNickname());
    }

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
        // waitChorIno describes the invited friend and is what the confirm dialog shows in mode 2.
        isWaiting = false;
        waitChorIno = new AnchorInfo();
        waitChorIno.sex = obj.getSex();
        waitChorIno.roomNo = obj.getUserNo();
        waitChorIno.userAvatar = obj.getPhoto();
        waitChorIno.userName = obj.getNickname();
        // The dialog is reused while non-null; removeAllDialog clears it so a later invite builds
        // a new one.
        if (pkInviteConfirmDialog == null) {
            pkInviteConfirmDialog = new TRTCPKInviteConfirmDialog(this);
        }
        pkInviteConfirmDialog.setPkOperationInterface(this, waitChorIno);
        pkInviteConfirmDialog.showDialog(2, waitChorIno);
        String anchorId = obj.getUserAnchorId();
        String userId;
        // The IM peer is the anchor id when present. A null or empty anchor id falls back to the
        // user id.
        userId = TextUtils.isEmpty(anchorId) ? obj.getId() : anchorId;
        mC2cConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        // mChatManager must already be initialized. Invite, reject and accept differ only in the
        // type string packed with mGroupId, liveRecordId and liveRoomId.
        sendPKC2CMsg(mC2cConversation, "im_pk_invite", mChatManager.buildPKC2cMessage(AnchorPushServer.getInstance().packagePkMsg(3, mGroupId, 1, "im_pk_invite", liveRecordId, liveRoomId)));
    }

    @Override
    public void pkReject(String operationType, AnchorInfo anchorInfo) {
        // The operationType argument is used as the peer id of the reply. anchorInfo does not take
        // part in addressing.
        mC2cConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, operationType);
        sendPKC2CMsg(mC2cConversation, "im_pk_reject", mChatManager.buildPKC2cMessage(AnchorPushServer.getInstance().packagePkMsg(3, mGroupId, 1, "im_pk_reject", liveRecordId, liveRoomId)));
    }

    @Override
    public void pkAccept(String operationType, AnchorInfo anchorInfo) {
        Log.e("chenqi", "result接受==" + operationType);
        // anchorInfo must be non-null here, or toString throws.
        Log.e("chenqi", "result接受888==" + anchorInfo.toString());
        mC2cConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, operationType);
        sendPKC2CMsg(mC2cConversation, "im_pk_accept", mChatManager.buildPKC2cMessage(AnchorPushServer.getInstance().packagePkMsg(3, mGroupId, 1, "im_pk_accept", liveRecordId, liveRoomId)));
    }


    @Override
    public void operationType(int anchorOperationType, int mMessageType, AnchorInfo anchorInfo) {
        // Only operation 0 with message type 10 reacts. The waiting dialog closes itself after 1.5
        // s but stays cached for reuse.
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
     * Fields are cleared so later paths create fresh dialogs. The waiting and exit-confirm dialogs
     * are left alone.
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

    private void pkInviteLogical(ChatMesInfo mChatMesInfo) {
        int operationType = mChatMesInfo.getPkOperationType();
        // Only operation types 1 and 2 open the invite dialog; any other value is ignored.
        if (operationType != 0 && (operationType == 1 || operationType == 2)) {
            if (pkInviteConfirmDialog == null) {
                pkInviteConfirmDialog = new TRTCPKInviteConfirmDialog(this);
            }
            AnchorInfo anchorInfo = new AnchorInfo();
            anchorInfo.userID = mChatMesInfo.getUser().getUserId();
            // The operation type is stored as a string, so 1 becomes "1".
            anchorInfo.pkType = String.valueOf(mChatMesInfo.getPkOperationType());
            anchorInfo.sex = String.valueOf(mChatMesInfo.getUser().getSex());
            anchorInfo.roomNo = mChatMesInfo.getUser().getUserNo();
            anchorInfo.userName = mChatMesInfo.getUser().getNickname();
            anchorInfo.userAvatar = mChatMesInfo.getUser().getAvatarUrlString();
            pkInviteConfirmDialog.setPkOperationInterface(this, anchorInfo);
            pkInviteConfirmDialog.showDialog(1, anchorInfo);
            // The field is read when the timer fires 10 s later. If the dialog was replaced
            // meanwhile, the newer one is dismissed; if it was cleared, nothing happens.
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
        ChooseImageDialog mPhotoDialog = new ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE, true);
        mPhotoDialog.getFromFileView().setOnClickListener(v -> {
            mPhotoDialog.cancel();
            // Only storage is requested for the gallery, so exactly one result arrives.
            Disposable mDisposable = mPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // 判断权限，跳转相应的界面
                            PhotoUtils.openLocalImage(mActivity, 5001);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc));
                        } else { // 点击不在提示
                            // Reached when the permission is denied and the system will not ask
                            // again, so the user is sent to settings instead.
                            new AppSettingsDialog.Builder(mActivity)
                                    .setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set))
                                    .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get))
                                    .build()
                                    .show();
                        }
                    });
            // Kept in mCompositeDisposable so this subscription can be disposed along with the
            // others.
            mCompositeDisposable.add(mDisposable);
        });
        mPhotoDialog.getFromCameraView().setOnClickListener(v -> {
            mPhotoDialog.cancel();
            // The combined request emits one result. It counts as granted only if both storage and
            // camera are granted.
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
}
