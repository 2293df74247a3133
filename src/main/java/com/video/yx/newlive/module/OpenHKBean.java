/*
 * Carries a status, a message and one ObjBean rather than a list, so getObj() returns null when
 * nothing was set. The entry holds the first six fields of PayOrPsdStateBean.ObjBean plus
 * entryMode and transcribeAddress. It has no peas or isHave, so it carries no price or ownership
 * state.
 */
package com.video.yx.newlive.module;

/**
 * 按 id 查到的课程回放（getTeachInfo）
 */
public class OpenHKBean extends BaseEntityObj {
    private String status;
    private String msg;
    private ObjBean obj;

    /**
     * Single replay record. Every field is a String and null until set, including
     * transcribeAddress, which needs a check before it is handed to a player.
     */
    public static class ObjBean extends BaseEntityObj {
        private String id;
        private String liveId;
        private String roomId;
        private String userId;
        private String nickname;
        private String photo;
        /**
         * Text with no codes listed in this class; the 0 to 3 codes are documented only on
         * PayOrPsdStateBean's field of the same name.
         */
        private String entryMode;
        private String transcribeAddress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getEntryMode() {
            return entryMode;
        }

        public void setEntryMode(String entryMode) {
            this.entryMode = entryMode;
        }

        public String getTranscribeAddress() {
            return transcribeAddress;
        }

        public void setTranscribeAddress(String transcribeAddress) {
            this.transcribeAddress = transcribeAddress;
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

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Replaces the held record with the given reference; passing null clears it.
     */
    public void setObj(ObjBean obj) {
        this.obj = obj;
    }
}
