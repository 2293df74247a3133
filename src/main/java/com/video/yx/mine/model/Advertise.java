/*
 * Response with a status, a message and an obj that holds the lookNum count.
 */
package com.video.yx.mine.model;

/**
 * 视频广告：今日已看次数
 */
public class Advertise {
    private String status;
    private String msg;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * Held as a String, so callers must parse it before doing any arithmetic.
         */
        private String lookNum;

        public String getLookNum() {
            return lookNum;
        }
    }
}
