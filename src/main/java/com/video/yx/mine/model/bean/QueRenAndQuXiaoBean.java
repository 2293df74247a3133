/*
 * Result holding two strings, status and msg, with getters and no setters.
 */
package com.video.yx.mine.model.bean;

/**
 * 确认收货结果
 */
public class QueRenAndQuXiaoBean {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
