/*
 * Holds a reply made of a message, an int status and an object whose nested type declares no
 * fields, so only msg and status carry data.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class CheckPwdInfo implements Serializable {
    private String msg;
    private ObjBean obj;
    private int status;

    public static class ObjBean implements Serializable {
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Stores the given reference as is and accepts null.
     */
    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
