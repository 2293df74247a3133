/*
 * Holds a title and a content string with getters only and no status wrapper.
 */
package com.video.yx.mine.model.bean;

/**
 * 活动说明：标题与内容
 */
public class InviterListActiveModifyBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
