/*
 * Holds a reply made of an int status and a nested object with an image URL string and an int
 * recharge flag.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class FirstStatusInfo implements Serializable {
    private ObjBean obj;
    private int status;

    public static class ObjBean implements Serializable {
        private String androidImgUrl;
        /**
         * This is a primitive int, so a missing value reads as 0. The class accepts any int, not
         * just 0 or 1.
         */
        private int isRecharge;

    
        public String getAndroidImgUrl() {
            return androidImgUrl;
        }

        public void setAndroidImgUrl(String androidImgUrl) {
            this.androidImgUrl = androidImgUrl;
        }

        public int getIsRecharge() {
            return isRecharge;
        }

        public void setIsRecharge(int isRecharge) {
            this.isRecharge = isRecharge;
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
