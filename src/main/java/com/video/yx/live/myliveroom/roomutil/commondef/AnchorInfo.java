/*
 * Describes one anchor in a live room (the user themself, a co-host or a PK opponent) as public
 * mutable fields: identity, room ids, live and PK record ids, and the pull stream address.
 */
package com.video.yx.live.myliveroom.roomutil.commondef;

/**
 * 直播间里一位主播（本人、连麦或 PK 对方）的信息。
 */
public class AnchorInfo {

    public String userID;
    public String userName;
    public String userAvatar;
    public String sex;
    /** 直播间 id */
    public String roomId;
    /** 房间号（用户号） */
    public String roomNo;
    /** 本场直播记录 id */
    public String liveRecId;
    /** PK 时本方的记录 id */
    public String ownPkId;
    public String pkType;
    /** 拉流地址 */
    public String accelerateURL;

    public AnchorInfo() {
    }

    /**
     * Fills only identity and stream address; sex, room ids, record ids and pkType stay null.
     */
    public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }

    /**
     * Prints only userID, userName and roomNo, so two anchors that differ only in other fields
     * look the same in logs.
     */
    @Override
    public String toString() {
        return "AnchorInfo{userID='" + userID + "', userName='" + userName + "', roomNo='" + roomNo + "'}";
    }
}
