/*
 * Carries one chat or room message as a flat set of fields: text content, gift details, a send
 * count, PK rival data, a group id and a timestamp, plus a nested user record describing the
 * sender. Both the outer class and the nested UserBean are Serializable, so a whole message, user
 * included, can go through standard Java serialization. Nothing in the class ties fields to a
 * message kind. Fields a message does not use keep their defaults, which are null for strings and
 * 0 for numbers.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class ChatMesInfo implements Serializable {
    /**
     * The price is kept as a string, so arithmetic needs an explicit parse, which fails on null or
     * non-numeric text.
     */
    private String basicPrice;
    private String cartoonUrlSvga;
    /**
     * cmd and liveMsgType are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int cmd;
    private String content;
    private String giftID;
    private String giftIcon;
    private String giftName;
    private String groupID;
    private int liveMsgType;
    /**
     * The PK operation type is an int while the matching response status is a string. Compare each
     * with its own type, since 1 and "1" are not equal.
     */
    private int pkOperationType;
    private String pkResponseStatus;
    private String rivalOperationUserId;
    private String rivalRecordId;
    private String rivalRoomId;
    /**
     * Defaults to 0, and nothing here enforces a positive count.
     */
    private int sendCount;
    /**
     * Held as a long. Its unit is not fixed by this class, so keep whatever unit the producer uses
     * when comparing or formatting it.
     */
    private long timestamp;
    /**
     * Null until setUser is called, so check getUser for null before reading sender fields.
     */
    private UserBean user;

    /**
     * Sender details attached to a message. This type must stay Serializable because the outer
     * class holds it in a non-transient field; otherwise serializing a message throws
     * NotSerializableException.
     */
    public static class UserBean implements Serializable {
        private String avatarUrlString;
        /**
         * This is a boxed Integer, unlike the int flags below, so it can be null. Assigning
         * getAudienceLevel() to an int unboxes it and throws NullPointerException when no level
         * was set.
         */
        private Integer audienceLevel;
        private String userNo;

        private String nickname;
        private String userId;
        private String photo;

        /**
         * Also a boxed Integer with the same null rule as audienceLevel, so check for null before
         * unboxing.
         */
        private Integer giftSenderGrade;
        private String initialSvgUrl;
        /**
         * These flags are plain ints that default to 0. The class does not restrict them to 0 or
         * 1.
         */
        private int isAnchor;
        private int isAttention;
        private int isLoveTeam;
        private int isRoomAdmin;
        private int isSuperRoomAdmin;
        private int sex;
        private int upgradeLevel;
        /** Seat (麦位) index in a voice room; set when the user takes, loses or is locked out of a seat. */
        private int micNum;

        public int getMicNum() {
            return micNum;
        }

        public void setMicNum(int micNum) {
            this.micNum = micNum;
        }

    
        public Integer getGiftSenderGrade() {
            return giftSenderGrade;
        }

        public void setGiftSenderGrade(Integer giftSenderGrade) {
            this.giftSenderGrade = giftSenderGrade;
        }

        public String getInitialSvgUrl() {
            return initialSvgUrl;
        }

        public void setInitialSvgUrl(String initialSvgUrl) {
            this.initialSvgUrl = initialSvgUrl;
        }

        public int getIsAnchor() {
            return isAnchor;
        }

        public void setIsAnchor(int isAnchor) {
            this.isAnchor = isAnchor;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public int getIsLoveTeam() {
            return isLoveTeam;
        }

        public void setIsLoveTeam(int isLoveTeam) {
            this.isLoveTeam = isLoveTeam;
        }

        public int getIsRoomAdmin() {
            return isRoomAdmin;
        }

        public void setIsRoomAdmin(int isRoomAdmin) {
            this.isRoomAdmin = isRoomAdmin;
        }

        public int getIsSuperRoomAdmin() {
            return isSuperRoomAdmin;
        }

        public void setIsSuperRoomAdmin(int isSuperRoomAdmin) {
            this.isSuperRoomAdmin = isSuperRoomAdmin;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getUpgradeLevel() {
            return upgradeLevel;
        }

        public void setUpgradeLevel(int upgradeLevel) {
            this.upgradeLevel = upgradeLevel;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAvatarUrlString() {
            return avatarUrlString;
        }

        public void setAvatarUrlString(String avatarUrlString) {
            this.avatarUrlString = avatarUrlString;
        }

        public Integer getAudienceLevel() {
            return audienceLevel;
        }

        public void setAudienceLevel(Integer audienceLevel) {
            this.audienceLevel = audienceLevel;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }
}

    public String getBasicPrice() {
        return basicPrice;
    }

    public void setBasicPrice(String basicPrice) {
        this.basicPrice = basicPrice;
    }

    public String getCartoonUrlSvga() {
        return cartoonUrlSvga;
    }

    public void setCartoonUrlSvga(String cartoonUrlSvga) {
        this.cartoonUrlSvga = cartoonUrlSvga;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGiftID() {
        return giftID;
    }

    public void setGiftID(String giftID) {
        this.giftID = giftID;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public int getLiveMsgType() {
        return liveMsgType;
    }

    public void setLiveMsgType(int liveMsgType) {
        this.liveMsgType = liveMsgType;
    }

    public int getPkOperationType() {
        return pkOperationType;
    }

    public void setPkOperationType(int pkOperationType) {
        this.pkOperationType = pkOperationType;
    }

    public String getPkResponseStatus() {
        return pkResponseStatus;
    }

    public void setPkResponseStatus(String pkResponseStatus) {
        this.pkResponseStatus = pkResponseStatus;
    }

    public String getRivalOperationUserId() {
        return rivalOperationUserId;
    }

    public void setRivalOperationUserId(String rivalOperationUserId) {
        this.rivalOperationUserId = rivalOperationUserId;
    }

    public String getRivalRecordId() {
        return rivalRecordId;
    }

    public void setRivalRecordId(String rivalRecordId) {
        this.rivalRecordId = rivalRecordId;
    }

    public String getRivalRoomId() {
        return rivalRoomId;
    }

    public void setRivalRoomId(String rivalRoomId) {
        this.rivalRoomId = rivalRoomId;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored UserBean itself, so setters called on it change this message's user.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
