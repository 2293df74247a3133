/*
 * Wraps the payment-method response: status, msg and an obj with five int flags, one per channel:
 * WeChat, union WeChat, Alipay, union Alipay and cloud pay.
 */
package com.video.yx.shoping.mode;

import java.io.Serializable;

/**
 * 可用的支付方式（getPayList），各项为 1 时显示
 */
public class PayTypeBean {
    private String status;
    private String msg;
    private PayTypeBen obj;

    /**
     * The flags are ints, so any flag missing from the response reads as 0. That is not 1, so its
     * channel counts as not offered.
     */
    public static class PayTypeBen implements Serializable {
        private int wechatPay;
        private int unionWechatPay;
        private int aliPay;
        private int unionAliPay;
        private int cloudPay;

        public int getWechatPay() {
            return wechatPay;
        }

        public void setWechatPay(int wechatPay) {
            this.wechatPay = wechatPay;
        }

        public int getUnionWechatPay() {
            return unionWechatPay;
        }

        public void setUnionWechatPay(int unionWechatPay) {
            this.unionWechatPay = unionWechatPay;
        }

        public int getAliPay() {
            return aliPay;
        }

        public void setAliPay(int aliPay) {
            this.aliPay = aliPay;
        }

        public int getUnionAliPay() {
            return unionAliPay;
        }

        public void setUnionAliPay(int unionAliPay) {
            this.unionAliPay = unionAliPay;
        }

        public int getCloudPay() {
            return cloudPay;
        }

        public void setCloudPay(int cloudPay) {
            this.cloudPay = cloudPay;
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PayTypeBen getObj() {
        return obj;
    }

    public void setObj(PayTypeBen obj) {
        this.obj = obj;
    }
}
