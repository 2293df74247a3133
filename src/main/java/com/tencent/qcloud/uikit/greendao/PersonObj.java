/*
 * Serializable bean for one chat line in a live room: the sender with their ranks and role flags,
 * the content, and the time. It holds no logic. Each field has a plain getter and setter, and
 * boolean accessors use the getIsX/setIsX form.
 */
package com.tencent.qcloud.uikit.greendao;

import java.io.Serializable;

/**
 * 直播间的一条消息（发送者与内容）
 */
public class PersonObj implements Serializable {

    private String userId;//发送者id
    private String nickName;
    private String img;//头像
    private String content;
    private String type;//消息类型
    /**
     * msgType is a String, so compare it against "0" or "1" as text, not as numbers.
     */
    private String msgType;//0 即时消息 1 讨论区
    private String upgradeLevel;
    /**
     * The int levels are 0 on a new object, so a 0 cannot be told apart from a value that was
     * never set.
     */
    private int giftSenderGrade;//财富等级
    private int audienceLevel;
    /**
     * Role flags start false; a message counts as anchor or admin only after a setter marks it.
     */
    private boolean isAnchor;
    private boolean isAttention;
    private boolean isRoomAdmin;
    private boolean isSuperAdmin;
    /**
     * isVip is text, unlike the boolean role flags, so it can hold values other than true or
     * false.
     */
    private String isVip;
    private int nobleLevel;
    private int senderSex;
    /**
     * createTime is stored as given; nothing here parses or checks its format.
     */
    private String createTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getUpgradeLevel() {
        return upgradeLevel;
    }

    public void setUpgradeLevel(String upgradeLevel) {
        this.upgradeLevel = upgradeLevel;
    }

    public int getGiftSenderGrade() {
        return giftSenderGrade;
    }

    public void setGiftSenderGrade(int giftSenderGrade) {
        this.giftSenderGrade = giftSenderGrade;
    }

    public int getAudienceLevel() {
        return audienceLevel;
    }

    public void setAudienceLevel(int audienceLevel) {
        this.audienceLevel = audienceLevel;
    }

    /**
     * Every role flag uses getIsX rather than isX; keep this naming consistent if fields are
     * added.
     */
    public boolean getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public boolean getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public boolean getIsRoomAdmin() {
        return isRoomAdmin;
    }

    public void setIsRoomAdmin(boolean isRoomAdmin) {
        this.isRoomAdmin = isRoomAdmin;
    }

    public boolean getIsSuperAdmin() {
        return isSuperAdmin;
    }

    public void setIsSuperAdmin(boolean isSuperAdmin) {
        this.isSuperAdmin = isSuperAdmin;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public int getSenderSex() {
        return senderSex;
    }

    public void setSenderSex(int senderSex) {
        this.senderSex = senderSex;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
