/*
 * Maps a status/msg envelope whose data.appPayRequest holds the tn, qrCode and orderNo used to
 * start a payment. No class here has setters or constructors that take values, so fields are
 * filled only through reflection, as a JSON deserializer does. Each step of
 * getData().getAppPayRequest().getTn() can return null.
 */
package com.video.yx.help.bean;

/**
 * 银联商务（银联、支付宝）支付参数
 */
public class AliPayYinBean {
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

    public static class DataBean {
        private AppPayRequestBean appPayRequest;

        public AppPayRequestBean getAppPayRequest() {
            return appPayRequest;
        }

        /** 交给支付 SDK 的请求（银联为 tn） */
        public static class AppPayRequestBean {
            private String tn;
            private String qrCode;
            private String orderNo;

            public String getTn() {
                return tn;
            }

            public String getQrCode() {
                return qrCode;
            }

            public String getOrderNo() {
                return orderNo;
            }
        }
    }
}
