/*
 * Like-action response carrying only a status string and a message, each null until set.
 */
package com.video.yx.live.mode;

/**
 * 点赞的应答
 */
public class Uplike {
    private String status;
    private String msg;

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
}
