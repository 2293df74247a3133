/*
 * Holds only a msg string and an int status; status reads 0 and msg null until their setters run.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class PushHongBao implements Serializable {
    private String msg;
    private int status;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
