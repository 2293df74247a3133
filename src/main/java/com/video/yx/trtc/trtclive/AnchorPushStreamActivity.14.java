package com.video.yx.trtc.trtclive;
import android.util.Log;
import com.tencent.trtc.TRTCCloudListener;
import com.video.yx.base.BaseActivity;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.view.LiveCloseDialog;

/**
 * This activity is itself the callback target for the close, person and message dialogs, comment
 * sending, PK operations, both chat managers and the red-packet check, so all of them call back
 * into this one instance.
 */
public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack,
        LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback, CommentDailog.SendBackListener,
        LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback,
        RedPacketExistCallback {

    /**
     * Listener subclass that logs the cloud SDK's push, CDN, mixing, audio-effect and screen-capture callbacks.
     */
    private class TRTCCloudListenerImplInterface extends TRTCCloudListener {
        @Override
        public void onRecvSEIMsg(String userId, byte[] data) {
            // Every override here passes its arguments to the base listener first and then only
            // writes a log line; the SEI bytes are not read here.
            super.onRecvSEIMsg(userId, data);
            Log.e("liveDebug", "result==--onRecvSEIMsg--收到 SEI 消息的回调" );
        }

        @Override
        public void onStartPublishing(int err, String errMsg) {
            // The log text is fixed, so every start or stop result writes the same line whatever
            // err and errMsg hold.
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
            // Neither effectId nor code is logged, so this line does not show which effect
            // finished.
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
            // The stop reason goes to the base class but is not logged.
            super.onScreenCaptureStopped(reason);
            Log.e("liveDebug", "result==onScreenCaptureStopped----当屏幕分享停止时，SDK 会通过此回调通知。");
        }
    }
}
