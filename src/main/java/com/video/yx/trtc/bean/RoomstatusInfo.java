/*
 * Wraps msg and an int status around an ObjBean of isPass and liveType ints plus liveMoney and
 * liveRecId strings; accessors only store and return fields.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class RoomstatusInfo implements Serializable {
    private String msg;
    private ObjBean obj;
    private int status;

    public static class ObjBean implements Serializable {
        /**
         * An int, so code treating it as yes or no must pick which integers mean yes; unset it
         * reads 0.
         */
        private int isPass;
        /**
         * A String, so amounts must be null checked and parsed before arithmetic.
         */
        private String liveMoney;
        private String liveRecId;
        private int liveType;

    
        public int getIsPass() {
            return isPass;
        }

        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }

        public String getLiveMoney() {
            return liveMoney;
        }

        public void setLiveMoney(String liveMoney) {
            this.liveMoney = liveMoney;
        }

        public String getLiveRecId() {
            return liveRecId;
        }

        public void setLiveRecId(String liveRecId) {
            this.liveRecId = liveRecId;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
