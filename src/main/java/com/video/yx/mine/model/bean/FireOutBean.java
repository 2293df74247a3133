/*
 * Holds a result with an int status and a message string.
 */
package com.video.yx.mine.model.bean;

/**
 * 转出结果
 */
public class FireOutBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
