/*
 * Serializable list response for activities: a status, a message and a list of entries, each with
 * an id, a title and an image URL. The plain getters and setters do no checking.
 */
package com.video.yx.news.bean;

import java.io.Serializable;
import java.util.List;

/** 活动列表 */
public class Active implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * No list is created here, so obj stays null until it is set.
     */
    private List<ObjBean> obj;
    public List<ObjBean> getObj() { return obj; }
    public void setObj(List<ObjBean> obj) { this.obj = obj; }

    public static class ObjBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String title;
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        private String imgUrl;
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    }
}
