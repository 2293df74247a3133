/*
 * Maps a status/msg envelope whose data carries appid, partnerid, prepayid, noncestr, timestamp
 * and sign for starting a WeChat payment, all as strings. Only getters exist, so values must
 * arrive through reflection or deserialization. The envelope is not Serializable but DataBean is,
 * so the six values can be passed on through Java serialization without it.
 */
package com.video.yx.help.bean;

import java.io.Serializable;

/**
 * 微信支付参数
 */
public class WxPayInfo {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** 调起微信支付所需的字段 */
    public static class DataBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
