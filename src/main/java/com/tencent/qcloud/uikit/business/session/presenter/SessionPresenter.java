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
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.mode.GroupDetail;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 会话列表的数据：IM 里有消息的会话，标题和头像取自本地的会话缓存（greendao SessionInfo），缓存里没有的取对方资料或群资料
 */
public class SessionPresenter {

    private final Context context;
    private Runnable onTitle;

    public SessionPresenter(Context context) {
        this.context = context;
    }

    /** 缓存里没有的标题取到后调用（刷新列表） */
    public void setOnTitle(Runnable onTitle) {
        this.onTitle = onTitle;
    }

    /** 有消息的会话，最近的在前；缓存里没有标题时先用对方的 id，再取对方昵称或群名 */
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
            if (row == null || TextUtils.isEmpty(row.getTitle())) loadTitle(context, info, onTitle);
            info.setLastMessage(MessageInfoUtil.getText(last));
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

    /** 对方昵称和头像（单聊）或群名和群头像（群聊）：写进 info、记入会话缓存，再调用 done */
    public static void loadTitle(final Context context, final SessionInfo info, final Runnable done) {
        Map<String, Object> map = new HashMap<>();
        map.put(info.isGroup() ? "groupId" : "id", info.getPeer());
        map.put(info.isGroup() ? "userId" : "opUserId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        if (info.isGroup()) {
            HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).queryGroupNewMessage(body),
                    new SimpleObserver<GroupDetail>() {
                        @Override
                        public void onSuccess(GroupDetail result) {
                            if ("200".equals(result.getStatus())) titled(context, info, result.getObj().getName(), result.getObj().getPhoto(), done);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                        }
                    });
        } else {
            HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getPersonalInfo(body),
                    new SimpleObserver<UserInfoResult>() {
                        @Override
                        public void onSuccess(UserInfoResult result) {
                            if ("200".equals(result.getStatus())) titled(context, info, result.getUser().getNickname(), result.getUser().getPhoto(), done);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                        }
                    });
        }
    }

    private static void titled(Context context, SessionInfo info, String title, String iconUrl, Runnable done) {
        if (TextUtils.isEmpty(title)) return;
        info.setTitle(title);
        info.setIconUrl(iconUrl);
        saveSession(context, info.getPeer(), info.isGroup(), title, iconUrl, null);
        if (done != null) done.run();
    }
}
