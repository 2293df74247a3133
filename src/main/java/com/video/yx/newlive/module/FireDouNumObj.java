/*
 * Carries the bean count for the current live session as status and message strings, plus an
 * ObjBean holding a single field, giftNum.
 */
package com.video.yx.newlive.module;

/**
 * 本场直播收到的豆数（liveGiftNum）
 */
public class FireDouNumObj extends BaseEntityObj {
    private String status;
    private String msg;
    private ObjBean obj;

    public static class ObjBean extends BaseEntityObj {
        /**
         * giftNum is text, so it must be parsed before any arithmetic, and parsing fails on null
         * or non-numeric text. The reply's obj may itself be null.
         */
        private String giftNum;

        public String getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(String giftNum) {
            this.giftNum = giftNum;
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
