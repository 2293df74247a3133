/*
 * Holds one scrolling system message as the only nested type of an otherwise empty outer class. A
 * message has an int type and text fields naming a viewer, a room rank and id, a description, and
 * a live record together with a live user's id, photo and nickname. All fields are set and read
 * through plain accessors.
 */
package com.video.yx.live.mode;

/**
 * 直播间顶部滚动的系统消息
 */
public class GunDong {
    /**
     * 0 热门房间排名，1 广播
     */
    public static class HotRoomBean {
        /**
         * The type values are documented on the class, but they apply to this field. Any other int
         * is kept as received, so code that switches on it needs a default branch.
         */
        private int type;
        private String nickName;
        private String roomRank;
        private String roomID;
        private String conDesc;
        private String liveRecId;
        private String liveUserId;
        private String liveUserPhoto;
        private String liveNickName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRoomRank() {
            return roomRank;
        }

        public void setRoomRank(String roomRank) {
            this.roomRank = roomRank;
        }

        public String getRoomID() {
            return roomID;
        }

        public void setRoomID(String roomID) {
            this.roomID = roomID;
        }

        public String getConDesc() {
            return conDesc;
        }

        public void setConDesc(String conDesc) {
            this.conDesc = conDesc;
        }

        public String getLiveRecId() {
            return liveRecId;
        }

        public void setLiveRecId(String liveRecId) {
            this.liveRecId = liveRecId;
        }

        public String getLiveUserId() {
            return liveUserId;
        }

        public void setLiveUserId(String liveUserId) {
            this.liveUserId = liveUserId;
        }

        public String getLiveUserPhoto() {
            return liveUserPhoto;
        }

        public void setLiveUserPhoto(String liveUserPhoto) {
            this.liveUserPhoto = liveUserPhoto;
        }

        public String getLiveNickName() {
            return liveNickName;
        }

        public void setLiveNickName(String liveNickName) {
            this.liveNickName = liveNickName;
        }
    }
}
