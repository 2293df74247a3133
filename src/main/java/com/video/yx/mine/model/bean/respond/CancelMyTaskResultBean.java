/*
 * Result carrying string status and msg, read only through getters.
 */
package com.video.yx.mine.model.bean.respond;

/**
 * 取消报名结果
 */
public class CancelMyTaskResultBean {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
