/*
 * Carries the list of friends who can be invited to a PK: status and message strings plus a list
 * of FriendListObj entries. Each entry holds a friend's id, number, nickname, photo, sex, PK
 * status and IM account, and its accessors store values unchanged.
 */
package com.video.yx.newlive.module;

import java.util.List;

/**
 * 可邀请 PK 的好友（正在直播的主播）
 */
public class InviteFriendObj extends BaseEntityObj {
    private String status;
    private String msg;
    /**
     * Null until set and returned by reference, so guard it before iterating.
     */
    private List<FriendListObj> obj;

    public static class FriendListObj extends BaseEntityObj {
        private String id;
        private String userNo;
        private String nickname;
        private String photo;
        /**
         * sex and roomPkStatus are plain Strings with no codes defined here, so compare them with
         * equals.
         */
        private String sex;
        /**
         * 对方是否在 PK 中
         */
        private String roomPkStatus;
        /**
         * 对方主播的 IM 账号（邀请 PK 的单聊对象）
         */
        private String userAnchorId;

        public String getUserAnchorId() {
            return userAnchorId;
        }

        public void setUserAnchorId(String userAnchorId) {
            this.userAnchorId = userAnchorId;
        }

        /**
         * Builds a short label from id, userNo and nickname only, leaving out photo, sex,
         * roomPkStatus and userAnchorId. Null fields print as the word null. For example, id "7",
         * userNo "A1" and an unset nickname give FriendListObj{id='7', userNo='A1',
         * nickname='null'}.
         */
        @Override
        public String toString() {
            return "FriendListObj{id='" + id + "', userNo='" + userNo + "', nickname='" + nickname + "'}";
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getRoomPkStatus() {
            return roomPkStatus;
        }

        public void setRoomPkStatus(String roomPkStatus) {
            this.roomPkStatus = roomPkStatus;
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<FriendListObj> getObj() {
        return obj;
    }

    public void setObj(List<FriendListObj> obj) {
        this.obj = obj;
    }
}
