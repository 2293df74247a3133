/*
 * Runs an audience-side live room through one shared instance. login signs into IM and starts
 * listening for messages, jion joins the group whose id is the room id, and enterRoom plays the
 * anchor's FLV stream in a view. Messages are sent through send, which needs the room id set by
 * jion or enterRoom, and incoming group messages for that room are filtered in onNewMessages and
 * passed to the listener. Results of enterRoom and exitRoom are posted to the main thread, while
 * IM results are passed on as the IM SDK delivers them.
 */
package com.video.yx.live.myliveroom;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.yx.live.myliveroom.roomutil.commondef.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 旧一代（MLVB）的观众直播间：用 IM 登录并加入以直播间 id 为群号的群，用直播播放器拉流，
 * 群里的文字消息和自定义消息（礼物等）转给 IMLVBLiveRoomListener。
 * 记住当前登录的用户、所在的房间和连麦的主播。
 */
public class MLVBLiveRoom implements TIMMessageListener {

    /**
     * Created lazily by sharedInstance; once it exists, the context given on later calls is
     * ignored.
     */
    private static MLVBLiveRoom sInstance;

    private final Context mContext;
    /**
     * Posting enterRoom and exitRoom results through this handler makes those callbacks run on the
     * UI thread, and always after the method has returned.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IMLVBLiveRoomListener mListener;
    private LoginInfo mLoginInfo;
    /**
     * Serves as both the room id and the IM group id: set by jion on success, set at once by
     * enterRoom, and cleared by exitRoom. While it is empty, send fails and onNewMessages ignores
     * everything.
     */
    private String mRoomID;
    private TXLivePlayer mPlayer;
    /**
     * Insertion-ordered user IDs of co-hosting anchors; this class only removes from it
     * (kickoutJoinAnchor) or clears it (exitRoom).
     */
    private final Set<String> mJoinAnchors = new LinkedHashSet<>();

    private MLVBLiveRoom(Context context) {
        // Keeps the application context when one exists, so the long-lived singleton does not hold
        // on to an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * synchronized so two threads calling it for the first time cannot each build an instance.
     */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoom(context);
        }
        return sInstance;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        mListener = listener;
    }

    public LoginInfo getLoginInfo() {
        return mLoginInfo;
    }

    public String getRoomID() {
        return mRoomID;
    }

    /**
     * 用 IM 登录。
     */
    public void login(final LoginInfo loginInfo, final IMLVBLiveRoomListener.LoginCallback callback) {
        // A null loginInfo passes a null id and signature to the IM login; mLoginInfo changes only
        // on success, so a failed login keeps the earlier value.
        TIMManager.getInstance().login(loginInfo == null ? null : loginInfo.userID,
                loginInfo == null ? null : loginInfo.userSig, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onError(code, desc);
                    }

                    @Override
                    public void onSuccess() {
                        mLoginInfo = loginInfo;
                        // Message listening starts only after a successful login, and logout
                        // removes it again.
                        TIMManager.getInstance().addMessageListener(MLVBLiveRoom.this);
                        if (callback != null) callback.onSuccess();
                    }
                });
    }

    public void logout() {
        TIMManager.getInstance().removeMessageListener(this);
        // Logs out with no callback, so its result is not observed; mLoginInfo is cleared whatever
        // the outcome.
        TIMManager.getInstance().logout(null);
        mLoginInfo = null;
    }

    /**
     * 加入直播间的聊天群（群号为直播间 id）。
     */
    public void jion(final String roomID, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Joins with an empty reason string. mRoomID is set only in onSuccess, so a message sent
        // before this callback fails with "not in room".
        TIMGroupManager.getInstance().applyJoinGroup(roomID, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                mRoomID = roomID;
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /**
     * 进入直播间：在 view 里播放主播的拉流地址。地址无效时回调 onError(-1)。
     */
    public void enterRoom(final String roomID, String playUrl, TXCloudVideoView view, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Stops the previous stream first, so entering a second room does not leave two streams
        // playing at once.
        if (mPlayer != null) {
            mPlayer.stopPlay(true);
        }
        // Set before playback is attempted, so the room id stays set even when startPlay fails.
        mRoomID = roomID;
        mPlayer = new TXLivePlayer(mContext);
        mPlayer.setPlayerView(view);
        // Play events and network status are received but dropped, so stalls or stream ends are
        // not reported to mListener from here.
        mPlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // A return of 0 counts as started. Any other value, for example -1, reports onError(-1,
        // "play url invalid") to both mListener and the callback, posted to the main thread.
        final int ret = mPlayer.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ret == 0) {
                    if (callback != null) callback.onSuccess();
                } else {
                    if (mListener != null) mListener.onError(-1, "play url invalid", new Bundle());
                    if (callback != null) callback.onError(-1, "play url invalid");
                }
            }
        });
    }

    /**
     * 退出直播间：停止拉流，不再接收本房间的消息。
     */
    public void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // Leaves the IM group alone; with mRoomID cleared, onNewMessages returns early, which is
        // how this room's messages stop reaching the listener.
        if (mPlayer != null) {
            mPlayer.stopPlay(true);
            mPlayer = null;
        }
        mRoomID = null;
        mJoinAnchors.clear();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Always reports success, even when no room or player was active.
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /**
     * 发一条群文字消息。
     */
    public void sendRoomTextMsg(String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        // The text goes to the current room's group through send; with no room it fails at once
        // with code -1.
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        send(msg, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /**
     * 发一条群自定义消息，内容为 {"userName","userAvatar","cmd","msg"}。
     */
    public void sendRoomCustomMsg(String cmd, String message, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        // Builds the payload that onNewMessages on other clients reads back with the same four
        // keys.
        JSONObject json = new JSONObject();
        try {
            // Falls back to empty strings before login, so the name and avatar keys are still
            // sent.
            json.put("userName", mLoginInfo == null ? "" : mLoginInfo.userName);
            json.put("userAvatar", mLoginInfo == null ? "" : mLoginInfo.userAvatar);
            json.put("cmd", cmd);
            json.put("msg", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TIMCustomElem elem = new TIMCustomElem();
        // Encoded as UTF-8, the same charset onNewMessages uses to decode, so Chinese text
        // survives the round trip.
        elem.setData(json.toString().getBytes(StandardCharsets.UTF_8));
        // "room" is the tag that onNewMessages checks; custom elements with any other desc are
        // ignored there.
        elem.setDesc("room");
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        send(msg, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /**
     * 结束与某位观众的连麦。
     */
    public void kickoutJoinAnchor(String userID) {
        // Only drops the user from mJoinAnchors; no message is sent and no listener is called.
        mJoinAnchors.remove(userID);
    }

    private void send(TIMMessage msg, final TIMCallBack callBack) {
        // Reports "not in room" straight away on the caller's thread, without posting it. callBack
        // must be non-null here, and both callers always pass one.
        if (TextUtils.isEmpty(mRoomID)) {
            callBack.onError(-1, "not in room");
            return;
        }
        // Uses a Group conversation keyed by mRoomID, the same id that jion joins.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mRoomID);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                callBack.onSuccess();
            }
        });
    }

    /**
     * 收到推来的消息：本房间群里别人发的文字与自定义消息转给监听者。
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // With no listener or no room, every message is ignored and false is returned.
        if (mListener == null || TextUtils.isEmpty(mRoomID)) {
            return false;
        }
        for (TIMMessage msg : msgs) {
            TIMConversation conversation = msg.getConversation();
            // Skips messages that are not group messages, belong to another group, or were sent by
            // this user, so the user's own messages are not echoed back to the listener.
            if (conversation == null || conversation.getType() != TIMConversationType.Group
                    || !mRoomID.equals(conversation.getPeer()) || msg.isSelf()) {
                continue;
            }
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                if (elem instanceof TIMTextElem) {
                    // A text element has no profile fields, so the name and avatar are passed on
                    // as empty strings.
                    mListener.onRecvRoomTextMsg(mRoomID, msg.getSender(), "", "", ((TIMTextElem) elem).getText());
                } else if (elem instanceof TIMCustomElem && "room".equals(((TIMCustomElem) elem).getDesc())) {
                    try {
                        JSONObject json = new JSONObject(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
                        String cmd = json.optString("cmd");
                        // A payload {"cmd":"notifyPusherChange","msg":"roomDestroy"} becomes
                        // onRoomDestroy; the same cmd with any other msg goes to
                        // onRecvRoomCustomMsg like every other command.
                        if ("notifyPusherChange".equals(cmd) && "roomDestroy".equals(json.optString("msg"))) {
                            mListener.onRoomDestroy(mRoomID);
                        } else {
                            mListener.onRecvRoomCustomMsg(mRoomID, msg.getSender(), json.optString("userName"),
                                    json.optString("userAvatar"), cmd, json.optString("msg"));
                        }
                    } catch (JSONException e) {
                        // An element with invalid JSON is printed and skipped, and the loop goes
                        // on with the remaining elements and messages.
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returning false does not mark the messages as handled, so other listeners on TIMManager,
        // such as IMMessageMgr, still receive them.
        return false;
    }
}
