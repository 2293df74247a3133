/*
 * Carries a status, a message and a list of group members, each with identity, display name, photo
 * and two integer flags. All members are plain accessors without validation. The nested ObjBean is
 * also Serializable, so the whole list can go through Java serialization.
 */
package com.video.yx.im.mode;

import java.io.Serializable;
import java.util.List;

/** 群成员列表 */
public class GroupMemberInfo implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * Null when never set, because no default list is created.
     */
    private List<ObjBean> obj;
    public List<ObjBean> getObj() { return obj; }
    public void setObj(List<ObjBean> obj) { this.obj = obj; }

    public static class ObjBean implements Serializable {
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
         * Stored as a raw int that is 0 when unset, and no range is enforced.
         */
        private int groupMemberType;
        public int getGroupMemberType() { return groupMemberType; }
        public void setGroupMemberType(int groupMemberType) { this.groupMemberType = groupMemberType; }
        /**
         * Like groupMemberType, this is an int that defaults to 0 and accepts any value.
         */
        private int isShutUp;
        public int getIsShutUp() { return isShutUp; }
        public void setIsShutUp(int isShutUp) { this.isShutUp = isShutUp; }
    }
}
