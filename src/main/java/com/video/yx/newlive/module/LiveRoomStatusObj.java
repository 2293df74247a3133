/*
 * Holds only a status and a message, both strings and null until set, so a caller reads the
 * outcome by comparing the status text.
 */
package com.video.yx.newlive.module;

/**
 * 付费/密码直播间的进入校验结果（isLiveRoomPws）
 */
public class LiveRoomStatusObj extends BaseEntityObj {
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
