/*
 * Same shape as the status bean: status, message and obj as text, with getters and no setters.
 */
package com.video.yx.shops.bean;

/**
 * 我的店铺
 */
public class QueryStoreShopsBean {
    private String status;
    private String msg;
    private String obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getObj() {
        return obj;
    }
}
