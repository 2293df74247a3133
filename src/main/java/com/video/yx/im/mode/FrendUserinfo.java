/*
 * Response of getGroupUserInfo: status, msg, and one obj holding a member's userId and an int
 * friend flag for their relation to the current user.
 */
package com.video.yx.im.mode;

import java.io.Serializable;

/** 群成员与我的关系 */
public class FrendUserinfo implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private ObjBean obj;
    public ObjBean getObj() { return obj; }
    public void setObj(ObjBean obj) { this.obj = obj; }

    public static class ObjBean implements Serializable {
        private String userId;
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        /**
         * friend is an int flag; this class gives its values no names.
         */
        private int friend;
        public int getFriend() { return friend; }
        public void setFriend(int friend) { this.friend = friend; }
    }
}
