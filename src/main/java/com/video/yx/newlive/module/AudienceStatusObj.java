/*
 * Holds only the status and message of an audience-state check. The status is a String, so test it
 * with equals against "200", "209", "210" or "211", not with ==.
 */
package com.video.yx.newlive.module;

/**
 * 观众在直播间的状态（userIsSpeak）：200 正常，209 被拉黑，210 被踢出，211 被禁言
 */
public class AudienceStatusObj extends BaseEntityObj {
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
