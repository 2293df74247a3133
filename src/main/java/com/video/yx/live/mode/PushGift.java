/*
 * Holds one gift send for display in a live room or replay page: which gift it was (id, name,
 * icon, SVGA animation address), how many were sent, and who sent it (id, name, avatar). It is a
 * plain mutable holder, so every string starts null and every count starts at 0 until a setter
 * fills it.
 */
package com.video.yx.live.mode;

/**
 * 直播间、回看页上要展示的一次送礼（礼物条与动画）
 */
public class PushGift {
    private String giftID;
    private String giftName;
    private String giftIcon;
    /**
     * Address of the SVGA animation played for the gift, kept apart from giftIcon, the static
     * picture shown in the gift bar.
     */
    private String cartoonUrlSvga;
    /**
     * sendCount and defaultCount are separate ints that both default to 0; nothing here links one
     * to the other, so a caller must set each one itself.
     */
    private int sendCount;
    private int defaultCount;
    private String userID;
    private String userName;
    private String userIcon;

    public String getGiftID() {
        return giftID;
    }

    public void setGiftID(String giftID) {
        this.giftID = giftID;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getCartoonUrlSvga() {
        return cartoonUrlSvga;
    }

    public void setCartoonUrlSvga(String cartoonUrlSvga) {
        this.cartoonUrlSvga = cartoonUrlSvga;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public int getDefaultCount() {
        return defaultCount;
    }

    public void setDefaultCount(int defaultCount) {
        this.defaultCount = defaultCount;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
