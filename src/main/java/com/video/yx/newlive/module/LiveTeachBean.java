/*
 * Carries a status, a message and a list of live-room entries, each an ObjBean of host, room and
 * audience fields held as strings. Its entry fields are named differently from those of
 * LiveHuiKanBean.ObjBean: userNickname against nickName, and roomPicUrl against coverUrl. The two
 * entry types therefore cannot be swapped or filled by the same code. The list is null until
 * setObj stores the caller's reference.
 */
package com.video.yx.newlive.module;

import java.util.List;

/**
 * 正在进行的教学直播（findTeachLiveing）
 */
public class LiveTeachBean extends BaseEntityObj {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    /**
     * Entry for one room. liveId and userId are its only identifiers, and roomType sits beside
     * roomTypeName as free text, with no codes defined in this class.
     */
    public static class ObjBean extends BaseEntityObj {
        private String userId;
        private String userNickname;
        private String roomDescribe;
        private String liveType;
        private String roomPicUrl;
        private String roomType;
        private String roomTypeName;
        private String liveId;
        /**
         * A string like the other counts, so it can be shown directly but must be parsed, with a
         * null guard, before any arithmetic.
         */
        private String audienceCount;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getRoomDescribe() {
            return roomDescribe;
        }

        public void setRoomDescribe(String roomDescribe) {
            this.roomDescribe = roomDescribe;
        }

        public String getLiveType() {
            return liveType;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

        public String getRoomPicUrl() {
            return roomPicUrl;
        }

        public void setRoomPicUrl(String roomPicUrl) {
            this.roomPicUrl = roomPicUrl;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getAudienceCount() {
            return audienceCount;
        }

        public void setAudienceCount(String audienceCount) {
            this.audienceCount = audienceCount;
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

    public List<ObjBean> getObj() {
        return obj;
    }

    /**
     * Stores the given list reference unchanged; no copy is made.
     */
    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }
}
