/*
 * Holds a status, a message and a boolean obj answer; obj defaults to false when never set, so an
 * unset answer reads as no.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 能否看绘本视频（isWatchVideo）
 */
public class WatchVideoBean {
    private int status;
    private String msg;
    private boolean obj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isObj() {
        return obj;
    }

    public void setObj(boolean obj) {
        this.obj = obj;
    }
}
