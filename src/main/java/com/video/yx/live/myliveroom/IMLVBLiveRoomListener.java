/*
 * Declares the room events that MLVBLiveRoom pushes to its single registered listener, and one
 * small success-or-error callback interface for each operation. Of these events MLVBLiveRoom calls
 * onError (after a failed play start), onRoomDestroy, onRecvRoomTextMsg and onRecvRoomCustomMsg.
 * Operation callbacks are invoked once per call, either onSuccess or onError.
 */
package com.video.yx.live.myliveroom;

import android.os.Bundle;

import com.video.yx.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.yx.live.myliveroom.roomutil.commondef.AudienceInfo;

/**
 * 直播间（MLVBLiveRoom）的事件回调，以及各操作的结果回调。
 */
public interface IMLVBLiveRoomListener {

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    /**
     * errorCode：-1 拉流地址无效，-7 账号在别处登录。
     */
    void onError(int errorCode, String errorMsg, Bundle extraInfo);

    void onDebugLog(String log);

    /** 主播结束了直播，房间已解散 */
    void onRoomDestroy(String roomID);

    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    /**
     * MLVBLiveRoom passes empty strings for userName and userAvatar here, because a text element
     * carries no sender profile.
     */
    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * cmd and message come from the "cmd" and "msg" keys of the custom JSON, and userName and
     * userAvatar come from the keys of the same names.
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * Shared by jion and enterRoom; enterRoom reports a failed play start as onError(-1, ...).
     */
    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * exitRoom always ends in onSuccess, posted to the main thread.
     */
    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
