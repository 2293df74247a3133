/*
 * Routes live room chat over the IM SDK: outgoing ChatMesInfo objects become JSON custom messages
 * sent through a given conversation, and incoming messages are parsed and dispatched to one
 * OnMessageCallback. The singleton registers itself with TIMManager in setMesssageListener and
 * unregisters in removeMessageListener; the callback and the room's group conversation are shared
 * state that onNewMessages reads on each batch. setGroupConversation must be called before room
 * messages arrive, since group messages are matched against that conversation's peer.
 */
package com.video.yx.trtc.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.PKMessage;

import java.util.List;

/**
 * 直播间聊天：直播间群消息、主播之间的 PK 单聊消息，以及服务器下发的 PK 消息。
 * 消息体是 ChatMesInfo / PKMessage 的 JSON，放在自定义消息里收发。
 */
public class ChatManager implements TIMMessageListener {

    /**
     * Created lazily by getInstance and never cleared, so the same listener object and its state
     * live as long as the class stays loaded.
     */
    private static ChatManager instance;
    private final Gson gson = new Gson();
    /**
     * While null, onNewMessages returns at once and nothing is dispatched.
     */
    private OnMessageCallback messageCallback;
    /**
     * Null until setGroupConversation; while null, no group message matches the room, so both
     * group chat and group PK messages are dropped.
     */
    private TIMConversation groupConversation;

    /**
     * synchronized so two threads calling it first at the same moment cannot each create an
     * instance.
     */
    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public void setMesssageListener(OnMessageCallback callback) {
        // The callback is set before registering, so a batch arriving right after registration
        // finds it non-null.
        messageCallback = callback;
        TIMManager.getInstance().addMessageListener(this);
    }

    public void removeMessageListener() {
        // Clearing the callback first makes any batch still being delivered return early before
        // the listener is removed.
        messageCallback = null;
        TIMManager.getInstance().removeMessageListener(this);
    }

    /** 当前直播间的群会话，只收这个群的群消息 */
    public void setGroupConversation(TIMConversation conversation) {
        groupConversation = conversation;
    }

    /**
     * Both builders serialize the ChatMesInfo with Gson into the custom message body and are
     * identical; onNewMessages tells group from C2C by the message's conversation, not by the
     * payload.
     */
    public MessageInfo buildLiveMessage(ChatMesInfo info) {
        return MessageInfoUtil.buildCustomMessage(gson.toJson(info));
    }

    public MessageInfo buildPKC2cMessage(ChatMesInfo info) {
        return MessageInfoUtil.buildCustomMessage(gson.toJson(info));
    }

    /**
     * Both public send methods defer to send; the conversation passed in alone decides whether the
     * message goes to a group or to one user.
     */
    public void sendGroupMessage(TIMConversation conversation, MessageInfo info, IUIKitCallBack callBack) {
        send(conversation, info, callBack);
    }

    public void sendC2CMessage(TIMConversation conversation, MessageInfo info, IUIKitCallBack callBack) {
        send(conversation, info, callBack);
    }

    private void send(TIMConversation conversation, final MessageInfo info, final IUIKitCallBack callBack) {
        // A null conversation and a null info both report code -1 with the same "no conversation"
        // text, and nothing is sent.
        if (conversation == null || info == null) {
            if (callBack != null) callBack.onError("ChatManager", -1, "no conversation");
            return;
        }
        conversation.sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError("ChatManager", code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // Success hands back the caller's MessageInfo, not the TIMMessage the SDK
                // returned.
                if (callBack != null) callBack.onSuccess(info);
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // Without a callback or with a null list the whole batch is ignored.
        if (messageCallback == null || msgs == null) return false;
        for (TIMMessage msg : msgs) {
            MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg);
            // Only custom messages carry the JSON payload; every other type is skipped.
            if (info == null || info.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) continue;
            // String.valueOf turns a null extra into the text "null", which parses to a JSON null;
            // getAsJsonObject then throws and the catch skips that message.
            String json = String.valueOf(info.getExtra());
            // The try covers both parsing and the callbacks, so an exception thrown by a handler
            // is swallowed like a parse error and the loop moves on to the next message.
            try {
                JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
                // True only when the message's peer equals the stored room group's peer; a message
                // from another group the user belongs to gives false.
                boolean roomGroup = groupConversation != null && TextUtils.equals(groupConversation.getPeer(), info.getPeer());
                // The key alone decides, whatever its value, so any payload carrying messageType,
                // even a chat one, takes this branch instead of the chat branches.
                if (obj.has("messageType")) {
                    // 服务器（admin）下发的 PK 消息：单聊发给主播，群消息只收当前直播间的群
                    if ("admin".equals(info.getFromUser()) && (!info.isGroup() || roomGroup)) {
                        // Gson maps the whole JSON onto PKMessage; fields the JSON lacks stay null
                        // or 0.
                        messageCallback.pkMessage(gson.fromJson(json, PKMessage.class));
                    }
                } else if (info.isGroup()) {
                    // Group chat from any group other than the room's is dropped here.
                    if (roomGroup) {
                        messageCallback.groupMessage(gson.fromJson(json, ChatMesInfo.class));
                    }
                } else if (msg.getConversation() != null && msg.getConversation().getType() == TIMConversationType.C2C) {
                    // Only C2C conversations reach c2cMessage; a non-group message from any other
                    // conversation type is dropped.
                    messageCallback.c2cMessage(gson.fromJson(json, ChatMesInfo.class));
                }
            } catch (Exception e) {
                // 不是直播间的消息
            }
        }
        // Always returns false, whether or not anything was dispatched.
        return false;
    }

    /**
     * Each method is called once per matching message, in the order the messages appear in the
     * batch.
     */
    public interface OnMessageCallback {
        void groupMessage(ChatMesInfo info);

        void c2cMessage(ChatMesInfo info);

        void pkMessage(PKMessage message);
    }
}
