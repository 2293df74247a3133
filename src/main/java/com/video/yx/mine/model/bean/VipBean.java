package com.video.yx.mine.model.bean;

/**
 * 会员信息
 */
public class VipBean {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
