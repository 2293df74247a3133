/*
 * Holds a status, a message and a list of user entries, each with an id, name, photo, user number,
 * signature and an integer friend flag. The types only store and return values. The nested entry
 * is Serializable, so the list can be serialized with the outer object.
 */
package com.video.yx.im.mode;

import java.io.Serializable;
import java.util.List;

/** 找用户的结果 */
public class Unfriend implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * Null until set, because no empty list is created by default.
     */
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean implements Serializable {
        private String userId;
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        private String nickName;
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        private String photo;
        public String getPhoto() { return photo; }
        public void setPhoto(String photo) { this.photo = photo; }
        private String userNo;
        public String getUserNo() { return userNo; }
        public void setUserNo(String userNo) { this.userNo = userNo; }
        private String signature;
        public String getSignature() { return signature; }
        public void setSignature(String signature) { this.signature = signature; }
        /**
         * An int that reads 0 when never set; the class accepts any value without checking.
         */
        private int isFriend;
        public int getIsFriend() { return isFriend; }
        public void setIsFriend(int isFriend) { this.isFriend = isFriend; }
    }
}
