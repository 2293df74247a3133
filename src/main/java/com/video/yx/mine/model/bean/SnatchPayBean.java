/*
 * Response holding int status, msg and pay, with pay kept as one string that this class never
 * interprets.
 */
package com.video.yx.mine.model.bean;

/**
 * 夺宝下单：支付参数（JSON 文本）
 */
public class SnatchPayBean {
    private int status;
    private String msg;
    private String pay;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getPay() {
        return pay;
    }
}
