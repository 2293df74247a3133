package com.tencent.qcloud.uikit.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 会话列表缓存：一行一个会话（单聊对方或群）
 */
@Entity
public class SessionInfo {
    @Id(autoincrement = true)
    private Long index;//索引
    @Unique
    private String peer;//单聊对方id或群id
    private String title;
    private String iconUrl;
    private boolean isGroup;
    private String lastMessage;
    private long lastMessageTime;//秒
    private int unRead;

    @Generated(hash = 1412695302)
    public SessionInfo(Long index, String peer, String title, String iconUrl, boolean isGroup, String lastMessage, long lastMessageTime, int unRead) {
        this.index = index;
        this.peer = peer;
        this.title = title;
        this.iconUrl = iconUrl;
        this.isGroup = isGroup;
        this.lastMessage = lastMessage;
        this.lastMessageTime = lastMessageTime;
        this.unRead = unRead;
    }

    @Generated(hash = 866104357)
    public SessionInfo() {
    }

    public Long getIndex() {
        return this.index;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public String getPeer() {
        return this.peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean getIsGroup() {
        return this.isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public String getLastMessage() {
        return this.lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return this.lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getUnRead() {
        return this.unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
