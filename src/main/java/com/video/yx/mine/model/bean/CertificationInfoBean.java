/*
 * Holds a status, a message and a single object with two strings, read through getters.
 */
package com.video.yx.mine.model.bean;

/**
 * 实名认证信息
 */
public class CertificationInfoBean {
    private String status;
    private String msg;
    /**
     * Null when the response had no obj; check it before calling getRealName or getIdNumber.
     */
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
        private String realName;
        private String idNumber;

        public String getRealName() {
            return realName;
        }

        public String getIdNumber() {
            return idNumber;
        }
    }
}
