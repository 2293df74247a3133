/*
 * Holds a status, a message and one object with a name, a code, a number and a phone, all strings.
 */
package com.video.yx.mine.model.bean;

/**
 * 订单的快递公司
 */
public class LogisticsAboutInfoBean {
    private String status;
    private String msg;
    /**
     * Null when the response had no obj; check it before reading any of the four fields.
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
        private String logisticsName;
        private String logisticsCode;
        private String logisticsNum;
        private String userPhone;

        public String getLogisticsName() {
            return logisticsName;
        }

        public String getLogisticsCode() {
            return logisticsCode;
        }

        public String getLogisticsNum() {
            return logisticsNum;
        }

        public String getUserPhone() {
            return userPhone;
        }
    }
}
