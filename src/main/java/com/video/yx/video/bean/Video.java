/*
 * Serializable response holder: status and message strings plus a nested object with one int
 * isCollection value.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

/** 收藏结果 */
public class Video implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private ObjBean obj;
    public ObjBean getObj() { return obj; }
    public void setObj(ObjBean obj) { this.obj = obj; }
    public static class ObjBean implements Serializable {
        /**
         * Plain int that reads 0 when unset; no code here limits it to 0 or 1.
         */
        private int isCollection;
        public int getIsCollection() { return isCollection; }
        public void setIsCollection(int isCollection) { this.isCollection = isCollection; }
    }
}
