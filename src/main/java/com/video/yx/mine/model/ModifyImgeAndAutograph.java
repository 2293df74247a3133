/*
 * Bare result holding only a status and a message.
 */
package com.video.yx.mine.model;

/**
 * 修改封面、签名结果
 */
public class ModifyImgeAndAutograph {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
