/*
 * Holds a reply with a status and a nested object describing a room by a text description and a
 * picture URL. All values are set and read through plain accessors.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class CreateLiveRoomInfo implements Serializable {
    /**
     * Unlike the sibling reply classes, status here is a String. Test it with equals rather than
     * ==, and expect null when it is unset.
     */
    private String status;

    private ObjBean obj;


    public static class ObjBean implements Serializable {
        private String roomDescribe;
        private String roomPicUrl;

    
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
}

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
