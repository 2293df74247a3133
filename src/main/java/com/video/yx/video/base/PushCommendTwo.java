/*
 * Numeric status, message and a single CommendNewTwo.ObjBean, the same type as each fetched reply
 * entry.
 */
package com.video.yx.video.base;

import java.io.Serializable;
import java.util.List;

/** 回复评论的结果 */
public class PushCommendTwo implements Serializable {
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private CommendNewTwo.ObjBean obj;
    public CommendNewTwo.ObjBean getObj() { return obj; }
    public void setObj(CommendNewTwo.ObjBean obj) { this.obj = obj; }
}
