/*
 * Shared result for many calls: status and msg always apply, while score, type and code only
 * matter for calls that fill them, and score reads 0 otherwise.
 */
package com.video.yx.mine.model.bean.respond;

/**
 * 通用结果：状态码、提示，部分接口另带积分、类型、验证码
 */
public class StatusBean {
    private String status;
    private String msg;
    private int score;
    private String type;
    private String code;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
