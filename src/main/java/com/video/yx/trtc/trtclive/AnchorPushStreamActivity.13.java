package com.video.yx.trtc.trtclive;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.PKInfoObj;
import com.video.yx.trtc.callback.GetPKInfoCallback;
import com.video.yx.trtc.callback.GetRivalNoCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.impl.GetPKTimeObjHttpImpl;
import com.video.yx.trtc.impl.GetRivalUserNoImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.trtc.server.AnchorPushServer;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.LiveCloseDialog;

import io.reactivex.Observable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anchor screen that pushes the live stream through TRTC and runs cross-room PK with a rival
 * anchor.
 */
public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack, LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback, CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener,
        GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {
    @BindView(R.id.rl_anl_pk_djs)
    RelativeLayout rlAnlPkDjs;
    @BindView(R.id.iv_anl_pkWaiting)
    ImageView ivAnlPkWaiting;
    @BindView(R.id.rl_anl_pkTimeAll)
    RelativeLayout rlAnlPkTimeAll;
    @BindView(R.id.tv_anl_huoDou)
    CustomBoldTextView tvAnlHuoDou;
    @BindView(R.id.tvv_anl_pk_otherFace)
    TXCloudVideoView tvvAnlPkOtherFace;

    private void initPKAboutView() {
    }

    /**
     * True only after the rival's user number is confirmed. False once the rival video becomes
     * unavailable.
     */
    private boolean isPKing;
    private TRTCCloud mTRTCCloud;
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private String liveRecordId;
    private long pkCountTimer;
    private long chenFaCountTimer;
    private String rivalRoomNo;
    /**
     * Stays -1 until the PK timing reply sets it.
     */
    private int connectOtherRoom = -1;
    private TRTCCloudDef.TRTCTranscodingConfig mConfig;
    private AnchorInfo rivalAnchorInfo;

    /**
     * Most callbacks here only log. The PK flow is driven by onUserVideoAvailable and
     * onConnectOtherRoom.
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

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            Log.e("trtclog", "result==--onEnterRoom--------已加入房间的回调");
            // On success the result is the time taken to enter, in ms. Zero or below is an error
            // code. Encoder settings and the disabled G-sensor mode are applied only after a
            // successful entry.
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

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            super.onConnectOtherRoom(userId, errCode, errMsg);
            Log.e("trtclog", "result==onConnectOtherRoom---请求跨房通话（主播 PK）的结果回调。" + userId + "-------" + errCode + "-------" + errMsg);
            if (mTRTCCloud != null) {
                // The remote view is started whatever errCode reports.
                mTRTCCloud.startRemoteView(userId, tvvAnlPkOtherFace);
            }
            // Hide the waiting image one second later. The view field may be null by then, so it
            // is checked.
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

        @Override
        public void onUserVideoAvailable(final String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            Log.e("trtclog", "result==onUserVideoAvailable----------远端用户是否存在可播放的主路画面（一般用于摄像头）----" + available);
            Log.e("trtclog", "result==onUserVideoAvailable----" + userId);
            // When the remote main video goes away, the PK flag drops at once and handler message
            // 0x201 is sent. When it appears, PK starts only after the server confirms a rival.
            if (!available) {
                isPKing = false;
                getHandler().sendEmptyMessage(0x201);
            } else {
                // Ask the server for the rival's user number before treating the new remote video
                // as a PK.
                GetRivalUserNoImpl getRivalUserNo = new GetRivalUserNoImpl(new GetRivalNoCallback() {
                    @Override
                    public void getRivalNoSuccess(String info) {
                        try {
                            JSONObject jsobj = new JSONObject(info);
                            //获取state状态
                            String state = jsobj.optString("status");
                            // Status is read as a string. A missing field gives an empty string,
                            // which fails the check and drops the reply.
                            if ("200".equals(state)) {
                                JSONObject obj = jsobj.optJSONObject("obj");
                                String rivalUserNo = obj.optString("userNo");

                                // Skip the PK setup when the server gives no rival user number or
                                // returns this anchor's own number. This keeps the mix from
                                // listing an empty rival or this anchor twice.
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

                                // A new transcoding config is built for every confirmed rival,
                                // sized 1280 by 720. The mix list puts this anchor first and the
                                // rival second.
                                mConfig = new TRTCCloudDef.TRTCTranscodingConfig();
                                AnchorPushServer.getInstance().updateCloudMixtureParams(mConfig, 1280, 720);
                                mConfig.mixUsers = new ArrayList<>();
                                // 第一路主播
                                mConfig.mixUsers.add(AnchorPushServer.getInstance().getTRTCMixUserOne());
                                // 跨房通话（PK）的主播视频
                                mConfig.mixUsers.add(AnchorPushServer.getInstance().getTRTCMixUserTwo(userId, rivalUserNo));
                                // The two-user mix is pushed only after both users are in the
                                // list.
                                mTRTCCloud.setMixTranscodingConfig(mConfig);
                                // PK timing is requested 6000 ms after the mix is set up. The null
                                // check runs at that later moment, not when the rival video
                                // appeared.
                                getHandler().postDelayed(new Runnable() {

                                    public void run() {
                                        // PK timing is fetched only while no countdown timer
                                        // exists, so repeated video-available events for the rival
                                        // do not start a second countdown.
                                        if (null == mPkCountDownTimer) {
                                            GetPKTimeObjHttpImpl getPKTimeObjHttp = new GetPKTimeObjHttpImpl(new GetPKInfoCallback() {
                                                @Override
                                                public void getPKInfoSuccess(String content) {
                                                    try {
                                                        PKInfoObj infoObj = new Gson().fromJson(content, PKInfoObj.class);
                                                        // Any status other than 200 leaves the earlier PK
                                                        // values untouched and starts no countdown.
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
                                                            // Views are checked for null because this reply can
                                                            // arrive after the bound views are gone.
                                                            if (rlAnlPkTimeAll != null) {
                                                                rlAnlPkTimeAll.setVisibility(View.VISIBLE);
                                                            }
                                                            if (rlAnlPkDjs != null) {
                                                                rlAnlPkDjs.setVisibility(View.VISIBLE);
                                                            }
                                                            // The countdown starts from the PK time in the
                                                            // reply. The punishment time is only stored here.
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
    }

    /**
     * Fetches the total for a live record and shows it only if it is not lower than the value
     * already shown.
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
                    // optInt gives 0 when status is missing, so such a reply is ignored.
                    int status = jsonObject.optInt("status");
                    if (status == 200) {
                        int obj = jsonObject.optInt("obj");
                        // A smaller total than the one already shown is ignored, so the shown
                        // value never goes down. An equal value is shown again.
                        if (price > obj) {
                            return;
                        } else {
                            price = obj;
                            if (tvAnlHuoDou != null) {
                                // Formatted with one decimal place: 1234 shows as "1234.0", 0 as
                                // "0.0".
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
                // A failed request only shows the server message. The shown total stays as it was.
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
     * Highest total shown so far. It starts at 0, so a first total of 0 is still displayed.
     */
    private double price = 0;
    private List<GoodsList.ObjBean> list = new ArrayList<>();
    private CountDownTimer mPkCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_anchor_push_stream;
    }


}
