/*
 * Serializable response holder with an int status, a message and a nested object carrying one int
 * count.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

/** 未读消息 */
public class UnReadMsg implements Serializable {
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private ObjBean obj;
    public ObjBean getObj() { return obj; }
    public void setObj(ObjBean obj) { this.obj = obj; }
    public static class ObjBean implements Serializable {
        /**
         * The count is a primitive int, so an unset count reads 0, which can't be told apart from
         * a real zero.
         */
        private int count;
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
    }
}
