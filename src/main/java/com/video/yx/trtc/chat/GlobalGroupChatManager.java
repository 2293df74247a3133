/*
 * Receives every incoming IM message batch and forwards only the group messages from the stored
 * conversation whose extra payload Gson parses into a GloabMsgInfo with a non-empty type.
 * setGlobalMsgListener stores the callback and adds the shared instance to TIMManager, and
 * removeGlobalMsgListener undoes both. setGroupConversation must also be called before anything is
 * forwarded.
 */
package com.video.yx.trtc.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.video.yx.trtc.bean.GloabMsgInfo;

import java.util.List;

/**
 * 全站大群（Constant.BIG_GROUP）的广播：全站礼物、红包、踢出等，消息体是 GloabMsgInfo 的 JSON。
 */
public class GlobalGroupChatManager implements TIMMessageListener {

    /**
     * Lazily created singleton; getInstance is synchronized so that concurrent first calls share
     * one instance.
     */
    private static GlobalGroupChatManager instance;
    private final Gson gson = new Gson();
    private OnGlobalMsgCallback globalMsgCallback;
    private TIMConversation groupConversation;

    public static synchronized GlobalGroupChatManager getInstance() {
        if (instance == null) {
            instance = new GlobalGroupChatManager();
        }
        return instance;
    }

    public void setGlobalMsgListener(OnGlobalMsgCallback callback) {
        globalMsgCallback = callback;
        TIMManager.getInstance().addMessageListener(this);
    }

    public void removeGlobalMsgListener() {
        globalMsgCallback = null;
        TIMManager.getInstance().removeMessageListener(this);
    }

    public void setGroupConversation(TIMConversation conversation) {
        groupConversation = conversation;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // Both the callback and the conversation must be set, otherwise the whole batch is
        // skipped.
        if (globalMsgCallback == null || groupConversation == null || msgs == null) return false;
        for (TIMMessage msg : msgs) {
            MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg);
            if (info == null || !info.isGroup() || !TextUtils.equals(groupConversation.getPeer(), info.getPeer())) continue;
            try {
                // A null extra becomes the text "null", which Gson turns into a null object, so
                // the check below drops it; text that is not valid JSON throws and is skipped by
                // the catch.
                GloabMsgInfo gloabMsgInfo = gson.fromJson(String.valueOf(info.getExtra()), GloabMsgInfo.class);
                if (gloabMsgInfo != null && !TextUtils.isEmpty(gloabMsgInfo.getType())) {
                    globalMsgCallback.globalGroupMessage(gloabMsgInfo);
                }
            } catch (Exception e) {
                // 不是广播消息
            }
        }
        // Returning false does not claim the batch, so other listeners registered with TIMManager
        // still receive these messages.
        return false;
    }

    public interface OnGlobalMsgCallback {
        void globalGroupMessage(GloabMsgInfo info);
    }
}
