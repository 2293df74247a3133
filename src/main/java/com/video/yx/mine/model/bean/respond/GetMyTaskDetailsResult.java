/*
 * Task-detail result carrying just status and msg, with getters only.
 */
package com.video.yx.mine.model.bean.respond;

/**
 * 我的任务详情
 */
public class GetMyTaskDetailsResult {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
