/*
 * Pairs a label id with a label name and can be built either empty or with both values at once.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 书的一个标签
 */
public class DetailLabelBean {
    /**
     * Needed because declaring the two-argument constructor removes Java's implicit no-argument
     * one; this constructor leaves both fields null.
     */
    public DetailLabelBean() {
    }

    public DetailLabelBean(String labelId, String labelName) {
        this.labelId = labelId;
        this.labelName = labelName;
    }

    private String labelId;
    private String labelName;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
