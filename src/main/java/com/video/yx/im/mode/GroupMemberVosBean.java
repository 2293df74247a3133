/*
 * Holds one member record with the same five fields as GroupMemberInfo.ObjBean but without
 * isShutUp, so code that copies between the two must drop or default that flag.
 */
package com.video.yx.im.mode;

import java.io.Serializable;

/** 群详情里的一个成员 */
public class GroupMemberVosBean implements Serializable {
    private String userId;
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    private String nickName;
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    private String userNo;
    public String getUserNo() { return userNo; }
    public void setUserNo(String userNo) { this.userNo = userNo; }
    private String userPhoto;
    public String getUserPhoto() { return userPhoto; }
    public void setUserPhoto(String userPhoto) { this.userPhoto = userPhoto; }
    /**
     * A plain int that is 0 when never set, with no check on the values it accepts.
     */
    private int groupMemberType;
    public int getGroupMemberType() { return groupMemberType; }
    public void setGroupMemberType(int groupMemberType) { this.groupMemberType = groupMemberType; }
}
