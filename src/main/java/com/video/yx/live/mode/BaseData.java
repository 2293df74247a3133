/*
 * Holds a generic response of an int status, a message, a type string and an untyped payload.
 * Because obj is an Object, a reader must check its runtime type before casting, or a mismatch
 * fails with ClassCastException.
 */
package com.video.yx.live.mode;

/**
 * 通用应答：状态、提示、类型与内容
 */
public class BaseData {
    private int status;
    private String msg;
    private String type;
    private Object obj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
