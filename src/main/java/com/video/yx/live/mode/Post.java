/*
 * Response body for address add, delete and edit calls, carrying only a status string and a
 * message, each null until set.
 */
package com.video.yx.live.mode;

/**
 * 只带状态和提示的应答（地址增删改）
 */
public class Post {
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
