/*
 * Carries only a status code and a message, with no payload object; status reads 0 when never set.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 新增/修改宝宝的结果
 */
public class Baby {
    private int status;
    private String msg;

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
}
