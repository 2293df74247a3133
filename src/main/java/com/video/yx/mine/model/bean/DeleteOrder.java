/*
 * Holds only a status and a message string, with no payload.
 */
package com.video.yx.mine.model.bean;

/**
 * 删除订单结果
 */
public class DeleteOrder {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
