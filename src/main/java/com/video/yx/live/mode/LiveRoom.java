/*
 * Holds a response with a String status, a message and a list of room entries. Each entry carries
 * several ids, a room number, the user's nickname and photo, a stream address, a description and
 * cover, a live status, a viewer count and a sort number. The entry type is Serializable, so one
 * entry can be passed alone through Java serialization while the wrapper cannot.
 */
package com.video.yx.live.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间列表（liveList）与单个直播间（打开直播间时以 "infor" 传递）
 */
public class LiveRoom {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    public static class ObjBean implements Serializable {
        /**
         * id, userId and liveId are three separate strings set independently, so code that needs
         * one of them must read that exact field.
         */
        private String id;
        private String userId;
        private String liveId;
        private String roomNo;
        private String nickName;
        private String photo;
        /**
         * 拉流地址
         */
        private String flv;
        private String roomDescribe;
        private String roomPicUrl;
        /**
         * 1 正在直播
         */
        private int liveStatus;
        /**
         * 观看人数
         */
        private String maxpv;
        /**
         * The sort number is only stored; the list keeps whatever order it was given, and nothing
         * here sorts by sortNum.
         */
        private int sortNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getFlv() {
            return flv;
        }

        public void setFlv(String flv) {
            this.flv = flv;
        }

        public String getRoomDescribe() {
            return roomDescribe;
        }

        public void setRoomDescribe(String roomDescribe) {
            this.roomDescribe = roomDescribe;
        }

        public String getRoomPicUrl() {
            return roomPicUrl;
        }

        public void setRoomPicUrl(String roomPicUrl) {
            this.roomPicUrl = roomPicUrl;
        }

        /**
         * Only 1 has a stated meaning; the default 0 when unset, and any other value, fail a check
         * of liveStatus == 1.
         */
        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        /**
         * The viewer count is returned as a String, so arithmetic or comparison needs parsing,
         * which fails on null or non-numeric text.
         */
        public String getMaxpv() {
            return maxpv;
        }

        public void setMaxpv(String maxpv) {
            this.maxpv = maxpv;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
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

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }
}
