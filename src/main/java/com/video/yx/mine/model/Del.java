/*
 * Bare result holding only a status and a message.
 */
package com.video.yx.mine.model;

/**
 * 商品排序结果
 */
public class Del {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
