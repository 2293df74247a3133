/*
 * Numeric status, message and a single CommendNew.ObjBean, the same type as each entry in
 * CommendNew's list, so the result has the shape of a fetched entry.
 */
package com.video.yx.video.base;

import java.io.Serializable;
import java.util.List;

/** 发表一级评论的结果 */
public class PushCommend implements Serializable {
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private CommendNew.ObjBean obj;
    public CommendNew.ObjBean getObj() { return obj; }
    public void setObj(CommendNew.ObjBean obj) { this.obj = obj; }
}
