/*
 * Login result carrying string status and msg, both read through getters only.
 */
package com.video.yx.mine.model.bean;

/**
 * 微信登录结果
 */
public class WeChatLogin {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
