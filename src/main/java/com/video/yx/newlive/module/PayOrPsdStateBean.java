/*
 * Carries a status, a message and one ObjBean describing a replay: its price, entry mode, whether
 * the viewer already has it, and its address. All values are strings, so checks are text
 * comparisons, and obj is null until set. This is the widest replay record: OpenHKBean.ObjBean
 * lacks peas and isHave, and YanZhengVideoBean.ObjBean keeps only id, liveId and
 * transcribeAddress.
 */
package com.video.yx.newlive.module;

/**
 * 课程回放的观看状态（isHaveTeachLive）：是否已购买、进入方式、回放地址等
 */
public class PayOrPsdStateBean extends BaseEntityObj {
    private String status;
    private String msg;
    private ObjBean obj;

    public static class ObjBean extends BaseEntityObj {
        private String id;
        private String liveId;
        private String roomId;
        private String userId;
        private String nickname;
        private String photo;
        /**
         * 观看所需的豆
         */
        private String peas;
        /**
         * 0 免费，1 付费，2 密码，3 付费加密码
         */
        private String entryMode;
        /**
         * "1" 表示已可观看
         */
        private String isHave;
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

        /**
         * Returned as text, so it must be parsed before any comparison with a balance; parsing
         * null or non-digit text throws.
         */
        public String getPeas() {
            return peas;
        }

        public void setPeas(String peas) {
            this.peas = peas;
        }

        public String getEntryMode() {
            return entryMode;
        }

        public void setEntryMode(String entryMode) {
            this.entryMode = entryMode;
        }

        /**
         * Test with "1".equals(getIsHave()) so that a null value reads as false instead of
         * throwing.
         */
        public String getIsHave() {
            return isHave;
        }

        public void setIsHave(String isHave) {
            this.isHave = isHave;
        }

        /**
         * Nothing in this class links the address to isHave or entryMode; each field is set
         * independently and may be present whatever the others hold.
         */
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

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }
}
