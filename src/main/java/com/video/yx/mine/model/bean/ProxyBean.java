/*
 * Result holding only an int status and a msg, both read through getters.
 */
package com.video.yx.mine.model.bean;

/**
 * 代理升级结果
 */
public class ProxyBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
