/*
 * Holds a status, a message and an Object payload, the same shape as PkStartObj. Because obj has
 * no fixed type, any use needs an instanceof check and a cast.
 */
package com.video.yx.newlive.module;

/**
 * 应答：状态、提示与内容
 */
public class PkStopObj extends BaseEntityObj {
    private String status;
    private String msg;
    private Object obj;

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

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
