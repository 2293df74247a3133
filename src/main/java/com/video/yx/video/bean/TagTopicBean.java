/*
 * Serializable pair of a topic id and a topic name, both strings with no validation and null until
 * set.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

/** 描述里的 #话题 */
public class TagTopicBean implements Serializable {
    private String topicId;
    public String getTopicId() { return topicId; }
    public void setTopicId(String topicId) { this.topicId = topicId; }
    private String topicName;
    public String getTopicName() { return topicName; }
    public void setTopicName(String topicName) { this.topicName = topicName; }
}
