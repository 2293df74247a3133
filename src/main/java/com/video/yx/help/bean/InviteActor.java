/*
 * Holds only status and msg; with no setters, reflection fills them or they stay null.
 */
package com.video.yx.help.bean;

/**
 * 邀请演员结果
 */
public class InviteActor {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
