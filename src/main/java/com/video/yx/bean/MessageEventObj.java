/*
 * A mutable message object that a sender fills and posts and subscribers read back. type is the
 * only field a constructor sets; every other field goes through its setter after creation. Unset
 * fields keep the Java defaults: 0 for type and index, null for userid, context and item, and
 * false for both flags. item is typed Object, so a reader must cast it to whatever type the sender
 * stored.
 */
package com.video.yx.bean;

/**
 * Plain data object posted through EventBus; type tells the subscribers what it is about
 * (e.g. 10093 opens the goods sheet of a user, 22000 closes the book screens).
 */
public class MessageEventObj {
    private int type;
    private String userid;
    private String context;
    private Object item;
    private int index;
    private boolean isHome;
    private boolean aBoolean = false;

    public MessageEventObj() {
    }

    public MessageEventObj(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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
}
