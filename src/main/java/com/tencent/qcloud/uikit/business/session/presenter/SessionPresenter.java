package com.tencent.qcloud.uikit.business.session.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.greendao.SessionInfoDaoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话列表的数据：IM 里有消息的会话，标题和头像取自本地的会话缓存（greendao SessionInfo）
 */
public class SessionPresenter {

    private final Context context;

    public SessionPresenter(Context context) {
        this.context = context;
    }

    /** 有消息的会话，最近的在前；缓存里没有标题时用对方的 id */
    public List<SessionInfo> loadSessionData() {
        List<SessionInfo> list = new ArrayList<>();
        SessionInfoDaoUtil cache = SessionInfoDaoUtil.getInstance(context);
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            MessageInfo last = MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMsg());
            if (last == null) continue;
            SessionInfo info = new SessionInfo();
            info.setPeer(conversation.getPeer());
            info.setGroup(conversation.getType() == TIMConversationType.Group);
            List<com.tencent.qcloud.uikit.greendao.SessionInfo> rows = cache.querySessionInfo(conversation.getPeer());
            com.tencent.qcloud.uikit.greendao.SessionInfo row = rows.isEmpty() ? null : rows.get(0);
            info.setTitle(row == null || TextUtils.isEmpty(row.getTitle()) ? conversation.getPeer() : row.getTitle());
            info.setIconUrl(row == null ? null : row.getIconUrl());
            info.setLastMessage(String.valueOf(last.getExtra()));
            info.setLastMessageTime(last.getMsgTime() / 1000);
            info.setUnRead((int) conversation.getUnreadMessageNum());
            list.add(info);
        }
        Collections.sort(list);
        return list;
    }

    /** 记下会话的标题、头像和最后一条消息；标题、头像为空时保留原来的 */
    public static void saveSession(Context context, String peer, boolean isGroup, String title, String iconUrl, MessageInfo last) {
        SessionInfoDaoUtil cache = SessionInfoDaoUtil.getInstance(context);
        List<com.tencent.qcloud.uikit.greendao.SessionInfo> rows = cache.querySessionInfo(peer);
        com.tencent.qcloud.uikit.greendao.SessionInfo row = rows.isEmpty() ? new com.tencent.qcloud.uikit.greendao.SessionInfo() : rows.get(0);
        row.setPeer(peer);
        row.setIsGroup(isGroup);
        if (!TextUtils.isEmpty(title)) row.setTitle(title);
        if (!TextUtils.isEmpty(iconUrl)) row.setIconUrl(iconUrl);
        if (last != null) {
            row.setLastMessage(String.valueOf(last.getExtra()));
            row.setLastMessageTime(last.getMsgTime() / 1000);
        }
        cache.insertSessionInfo(row);
    }
}
