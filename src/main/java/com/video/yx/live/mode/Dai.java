/*
 * Holds a save response with a String status, a message, an int code and an untyped data payload.
 * Status and code are separate fields, and data must be type-checked before any cast.
 */
package com.video.yx.live.mode;

/**
 * 保存代理商品的应答
 */
public class Dai {
    private String status;
    private String msg;
    private int code;
    private Object data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
