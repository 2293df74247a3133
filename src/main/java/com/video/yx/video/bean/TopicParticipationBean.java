/*
 * Serializable response holder: status and message strings plus one topic object. The topic holds
 * an id, name, image, explanation and popularity value, each a string with plain accessors and no
 * checks.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

public class TopicParticipationBean implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * A single topic rather than a list. It is null until set, so callers must check it before
     * reading its fields.
     */
    private TopicDataObj obj;
    public TopicDataObj getObj() { return obj; }
    public void setObj(TopicDataObj obj) { this.obj = obj; }
    public static class TopicDataObj implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String topicName;
        public String getTopicName() { return topicName; }
        public void setTopicName(String topicName) { this.topicName = topicName; }
        private String topicImg;
        public String getTopicImg() { return topicImg; }
        public void setTopicImg(String topicImg) { this.topicImg = topicImg; }
        private String topicExplain;
        public String getTopicExplain() { return topicExplain; }
        public void setTopicExplain(String topicExplain) { this.topicExplain = topicExplain; }
        /**
         * Popularity is a string, so sorting or showing it as a number requires parsing.
         */
        private String popular;
        public String getPopular() { return popular; }
        public void setPopular(String popular) { this.popular = popular; }
    }
}
