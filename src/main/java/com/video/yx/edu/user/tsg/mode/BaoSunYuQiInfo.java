/*
 * Holds a status code, a message and one object that carries a single configuration value as a
 * String.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 配置项（getConfigByCode）
 */
public class BaoSunYuQiInfo {
    private int status;
    private String msg;
    private ObjBean obj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public static class ObjBean {
        /**
         * The field, getter and setter all use the spelling conifgValue, so a rename must change
         * all three together.
         */
        private String conifgValue;

        public String getConifgValue() {
            return conifgValue;
        }

        public void setConifgValue(String conifgValue) {
            this.conifgValue = conifgValue;
        }
    }
}
