/*
 * Carries a status, a message and one ObjBean holding only id, liveId and transcribeAddress, a
 * subset of PayOrPsdStateBean.ObjBean. obj and each of its strings are null until set.
 */
package com.video.yx.newlive.module;

/**
 * 付费或密码验证通过后返回的回放信息（getTeachLiveInfo）
 */
public class YanZhengVideoBean extends BaseEntityObj {
    private String status;
    private String msg;
    private ObjBean obj;

    public static class ObjBean extends BaseEntityObj {
        private String id;
        private String liveId;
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

        /**
         * Returns the address as stored, so it needs a null or empty check before it reaches a
         * player.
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
