/*
 * Wraps the category response: status and msg, plus a list of id and name pairs with one entry per
 * category.
 */
package com.video.yx.shoping.mode;

import java.io.Serializable;
import java.util.List;

/** 商城商品分类（也作首页的页签） */
public class Classify implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<ObjBean> obj;
    public List<ObjBean> getObj() { return obj; }
    public void setObj(List<ObjBean> obj) { this.obj = obj; }

    /**
     * One category: name is the label shown and id identifies it; both stay strings exactly as
     * received.
     */
    public static class ObjBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
