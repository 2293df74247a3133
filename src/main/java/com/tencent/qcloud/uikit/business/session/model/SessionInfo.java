package com.tencent.qcloud.uikit.business.session.model;

import java.io.Serializable;

/**
 * 会话列表的一项：单聊对方或群
 */
public class SessionInfo implements Serializable, Comparable<SessionInfo> {

    private String peer;
    private String title;
    private String iconUrl;
    private boolean isGroup;
    private int unRead;
    /** 最后一条消息的文字 */
    private String lastMessage;
    /** 最后一条消息的时间，秒 */
    private long lastMessageTime;

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    /** 新的在前 */
    @Override
    public int compareTo(SessionInfo other) {
        return Long.compare(other.lastMessageTime, lastMessageTime);
    }
}
