/*
 * Serializable list response for actors: a status, a message and a list of entries with id, name,
 * portrait URL and a type given as text. It holds data only, with no validation.
 */
package com.video.yx.news.bean;

import java.io.Serializable;
import java.util.List;

/** 艺人列表 */
public class Actor implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * Null until set, and never replaced by an empty list.
     */
    private List<ObjBean> obj;
    public List<ObjBean> getObj() { return obj; }
    public void setObj(List<ObjBean> obj) { this.obj = obj; }

    /**
     * Each entry keeps every value as a String, id included.
     */
    public static class ObjBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String actorName;
        public String getActorName() { return actorName; }
        public void setActorName(String actorName) { this.actorName = actorName; }
        private String headPortraitUrl;
        public String getHeadPortraitUrl() { return headPortraitUrl; }
        public void setHeadPortraitUrl(String headPortraitUrl) { this.headPortraitUrl = headPortraitUrl; }
        /**
         * The type arrives already as display text rather than as a code.
         */
        private String actorTypeStr;
        public String getActorTypeStr() { return actorTypeStr; }
        public void setActorTypeStr(String actorTypeStr) { this.actorTypeStr = actorTypeStr; }
    }
}
