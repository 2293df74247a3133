/*
 * Holds the status, message and obj of the shop status reply as text, with getters and no setters.
 */
package com.video.yx.shops.bean;

/**
 * 店铺申请审核状态
 */
public class CheckShopsStatusBean {
    private String status;
    private String msg;
    private String obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getObj() {
        return obj;
    }
}
