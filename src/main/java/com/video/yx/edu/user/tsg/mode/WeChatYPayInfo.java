/*
 * Holds the result of placing a WeChat Pay order: status, msg, and obj carrying the app-pay
 * parameters appid, partnerid, prepayid, noncestr, timestamp and sign as the WeChat Pay app API
 * names them. Every ObjBean field, timestamp included, is a string, so no numeric conversion
 * happens in this class.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 微信支付下单结果（wechatpay/doPay）
 */
public class WeChatYPayInfo {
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

    /**
     * sign is whatever value was set; nothing in this class computes or checks it against the
     * other fields.
     */
    public static class ObjBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a string rather than a number, so a value of any length passes through without
         * overflow or reformatting.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
