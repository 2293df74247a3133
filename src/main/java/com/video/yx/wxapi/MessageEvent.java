/*
 * Carries a set of flags, strings and an optional RefreshLayout as one object posted on EventBus,
 * so a sender and its receivers share state without direct references. WXPayEntryActivity posts
 * one with aBoolean set to true after a successful payment in its third PAY_WHERE branch.
 */
package com.video.yx.wxapi;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MessageEvent {
    /**
     * All boolean flags start false, so a receiver sees false for any flag the sender left unset.
     */
    private  boolean isEnterRoom=false;
    private  int  type;
    /**
     * Both are plain text values, and both stay null until set.
     */
    private  String context,content;
    private  boolean  isHome;
    /**
     * WXPayEntryActivity sets this to true before posting, marking a completed payment in its
     * PAY_WHERE 3 path.
     */
    private boolean aBoolean=false;
    private boolean isRefresh=false;//刷新
    private boolean isMore=false;//加载
    /**
     * A live layout reference, so a receiver can act on the sender's refresh view, for example to
     * end a refresh or a load.
     */
    private RefreshLayout refreshLayout;
    private boolean isPause=false;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isEnterRoom() {
        return isEnterRoom;
    }

    public void setEnterRoom(boolean enterRoom) {
        isEnterRoom = enterRoom;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }
}
