/*
 * Holds a status, a message and one object with two values kept as strings.
 */
package com.video.yx.mine.model.bean;

/**
 * 转出手续费
 */
public class KinflingFeiInfo {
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
         * Both values are strings, so any arithmetic on them needs parsing first.
         */
        private String exChangValue;
        private String outFireValue;

        public String getExChangValue() {
            return exChangValue;
        }

        public String getOutFireValue() {
            return outFireValue;
        }
    }
}
