/*
 * Pairs a String status with an ObjBean of three strings: a grab amount, a nickname and a photo.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class QiangRed implements Serializable {
    private ObjBean obj;
    /**
     * A String here, unlike the int status in most beans of this package, so comparing it with a
     * numeric code needs parsing or string equality.
     */
    private String status;


    public static class ObjBean implements Serializable {
        /**
         * The amount is a String, so any arithmetic on it needs parsing first, with null or
         * non-numeric text handled there.
         */
        private String userGrabAmount;
        private String nickname;
        private String photo;

    
        public String getUserGrabAmount() {
            return userGrabAmount;
        }

        public void setUserGrabAmount(String userGrabAmount) {
            this.userGrabAmount = userGrabAmount;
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
