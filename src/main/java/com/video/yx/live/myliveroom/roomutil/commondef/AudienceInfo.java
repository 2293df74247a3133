/*
 * Describes one audience member in a live room by user id, name and avatar, held as public mutable
 * fields.
 */
package com.video.yx.live.myliveroom.roomutil.commondef;

/**
 * 直播间里一位观众。
 */
public class AudienceInfo {

    public String userID;
    public String userName;
    public String userAvatar;

    public AudienceInfo() {
    }

    public AudienceInfo(String userID, String userName, String userAvatar) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
}
