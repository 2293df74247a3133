/*
 * Models a PK message: a messageType string plus a ContentBean carrying both sides' fire counts,
 * the rival's photo, nickname and ids, this side's record id, three long times, and
 * forceQuitPkUserId, tfEarlyStop and tfForceQuitPk. ChatManager.onNewMessages builds it with Gson
 * from a custom message's JSON when that JSON has a messageType key and the sender is admin, then
 * hands it to OnMessageCallback.pkMessage. Every field has a plain getter and setter, and both
 * classes are Serializable.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class PKMessage implements Serializable {
    /**
     * Gson leaves this null when the JSON has no content object, so handlers must check it before
     * reading any PK field.
     */
    private ContentBean content;
    /**
     * In ChatManager the presence of this key, not its value, routes a message here; a JSON
     * messageType of null still counts.
     */
    private String messageType;

    public static class ContentBean implements Serializable {
        /**
         * Fire counts are int; Gson fills them from JSON numbers and leaves 0 when a key is
         * missing.
         */
        private int ownFire;
        private int rivalFire;
        private String rivalUserPhoto;
        private String rivalUserNickname;
        /**
         * pkTime, punishmentTime and startTime are long; a key absent from the JSON leaves 0.
         */
        private long pkTime;
        private long punishmentTime;
        private long startTime;
        private int connectOtherRoom;
        private String rivalRecordId;
        private String rivalRoomId;
        private String rivalRoomNo;
        private String rivalUserId;
        private String ownRecordId;

        /**
         * Filled from the same JSON as the rest; a missing key leaves null here and 0 in the two
         * int fields below.
         */
        private String forceQuitPkUserId;
        /**
         * tfEarlyStop and tfForceQuitPk are ints, not booleans, so Gson maps numeric JSON values
         * into them; a JSON true or false makes fromJson throw, and ChatManager's catch then skips
         * the whole message.
         */
        private int tfEarlyStop;
        private int tfForceQuitPk;

    
        public String getForceQuitPkUserId() {
            return forceQuitPkUserId;
        }

        public void setForceQuitPkUserId(String forceQuitPkUserId) {
            this.forceQuitPkUserId = forceQuitPkUserId;
        }

        public int getTfEarlyStop() {
            return tfEarlyStop;
        }

        public void setTfEarlyStop(int tfEarlyStop) {
            this.tfEarlyStop = tfEarlyStop;
        }

        public int getTfForceQuitPk() {
            return tfForceQuitPk;
        }

        public void setTfForceQuitPk(int tfForceQuitPk) {
            this.tfForceQuitPk = tfForceQuitPk;
        }

        public int getOwnFire() {
            return ownFire;
        }

        public void setOwnFire(int ownFire) {
            this.ownFire = ownFire;
        }

        public int getRivalFire() {
            return rivalFire;
        }

        public void setRivalFire(int rivalFire) {
            this.rivalFire = rivalFire;
        }

        public String getRivalUserPhoto() {
            return rivalUserPhoto;
        }

        public void setRivalUserPhoto(String rivalUserPhoto) {
            this.rivalUserPhoto = rivalUserPhoto;
        }

        public String getRivalUserNickname() {
            return rivalUserNickname;
        }

        public void setRivalUserNickname(String rivalUserNickname) {
            this.rivalUserNickname = rivalUserNickname;
        }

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

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
