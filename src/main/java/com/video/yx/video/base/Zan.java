/*
 * Carries only a numeric status and a message with no payload, so callers get no updated counts
 * from it.
 */
package com.video.yx.video.base;

import java.io.Serializable;
import java.util.List;

/** 评论点赞的结果 */
public class Zan implements Serializable {
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
