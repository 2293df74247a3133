package com.video.yx.help.bean;

/**
 * 实名认证信息
 */
public class UserAuthenticationInfo {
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
        private String realName;
        private String idNumber;
        private String state;
        private String country;

        public String getRealName() {
            return realName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }
    }
}
