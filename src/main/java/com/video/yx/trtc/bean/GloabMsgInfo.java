/*
 * Holds a message made of a type string plus a nested content object naming a user, a room, a live
 * record, the live user's id, photo and nickname, and a description. The class does not link
 * particular type values to which content fields are filled.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class GloabMsgInfo implements Serializable {
    /**
     * Null until setContent runs, so read content fields only after checking it.
     */
    private ContentBean content;
    /**
     * Compare the type with equals. An unset type is null, so call equals on the constant side to
     * avoid a NullPointerException.
     */
    private String type;


    /**
     * This nested class is static, so it can be built without an outer instance.
     */
    public static class ContentBean implements Serializable {
        private String userId;
        private String roomId;
        private String liveRecId;
        private String liveUserId;
        private String liveUserPhoto;
        private String liveNickName;
        private String conDesc;

    
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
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

        public String getConDesc() {
            return conDesc;
        }

        public void setConDesc(String conDesc) {
            this.conDesc = conDesc;
        }
}

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
