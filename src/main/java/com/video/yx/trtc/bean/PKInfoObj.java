/*
 * Pairs an int status with an ObjBean describing one PK pairing: the rival's record, room, room
 * number and user ids, this side's record id, two long times and an int connectOtherRoom. Both
 * classes are Serializable, so the object serializes as one graph, and every field has a plain
 * getter and setter with no checks.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class PKInfoObj implements Serializable {
    /**
     * Null until setObj runs; every rival and own id lives here, not on the outer object.
     */
    private ObjBean obj;
    private int status;


    public static class ObjBean implements Serializable {
        /**
         * Both time fields are long; unset they read 0, which callers cannot tell apart from a
         * real zero.
         */
        private long pkTime;
        private long punishmentTime;
        /**
         * An int, not a boolean, so any integer passes through unchecked.
         */
        private int connectOtherRoom;
        private String rivalRecordId;
        /**
         * rivalRoomId and rivalRoomNo are separate strings; setting one leaves the other
         * unchanged.
         */
        private String rivalRoomId;
        private String rivalRoomNo;
        private String rivalUserId;
        private String ownRecordId;

    
        public long getPkTime() {
            return pkTime;
        }

        public void setPkTime(long pkTime) {
            this.pkTime = pkTime;
        }

        public long getPunishmentTime() {
            return punishmentTime;
        }

        public void setPunishmentTime(long punishmentTime) {
            this.punishmentTime = punishmentTime;
        }

        public int getConnectOtherRoom() {
            return connectOtherRoom;
        }

        public void setConnectOtherRoom(int connectOtherRoom) {
            this.connectOtherRoom = connectOtherRoom;
        }

        public String getRivalRecordId() {
            return rivalRecordId;
        }

        public void setRivalRecordId(String rivalRecordId) {
            this.rivalRecordId = rivalRecordId;
        }

        public String getRivalRoomId() {
            return rivalRoomId;
        }

        public void setRivalRoomId(String rivalRoomId) {
            this.rivalRoomId = rivalRoomId;
        }

        public String getRivalRoomNo() {
            return rivalRoomNo;
        }

        public void setRivalRoomNo(String rivalRoomNo) {
            this.rivalRoomNo = rivalRoomNo;
        }

        public String getRivalUserId() {
            return rivalUserId;
        }

        public void setRivalUserId(String rivalUserId) {
            this.rivalUserId = rivalUserId;
        }

        public String getOwnRecordId() {
            return ownRecordId;
        }

        public void setOwnRecordId(String ownRecordId) {
            this.ownRecordId = ownRecordId;
        }
}

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
