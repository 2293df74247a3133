/*
 * Serializable holder for a status, a message and a list of topic entries held in the field named
 * obj. Each entry has an id and a topic name.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

public class HotTopicBean implements Serializable {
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
     * One topic: a string id and a name, both null until set.
     */
    public static class ObjBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String topicName;
        public String getTopicName() { return topicName; }
        public void setTopicName(String topicName) { this.topicName = topicName; }
    }
}
