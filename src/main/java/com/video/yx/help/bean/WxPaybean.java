/*
 * Carries the same six WeChat payment fields as WxPayInfo inside a status/msg envelope. Unlike
 * WxPayInfo, it has setters and both levels are Serializable, so the whole reply can be built by
 * hand or serialized as one object. Nothing checks the values, and each field is null until set.
 */
package com.video.yx.help.bean;

import java.io.Serializable;

/** 微信支付下单参数 */
public class WxPaybean implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * Null when the reply has no data, so check getData() before reading its fields.
     */
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String appid;
        public String getAppid() { return appid; }
        public void setAppid(String appid) { this.appid = appid; }
        private String partnerid;
        public String getPartnerid() { return partnerid; }
        public void setPartnerid(String partnerid) { this.partnerid = partnerid; }
        private String prepayid;
        public String getPrepayid() { return prepayid; }
        public void setPrepayid(String prepayid) { this.prepayid = prepayid; }
        private String noncestr;
        public String getNoncestr() { return noncestr; }
        public void setNoncestr(String noncestr) { this.noncestr = noncestr; }
        /**
         * timestamp and the other values stay strings and are handed on as text, with no numeric
         * conversion or formatting.
         */
        private String timestamp;
        public String getTimestamp() { return timestamp; }
        public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
        private String sign;
        public String getSign() { return sign; }
        public void setSign(String sign) { this.sign = sign; }
    }
}
