/*
 * Holds one entry's id, image, title, description, date and status, all as strings, with no status
 * or message wrapper of its own.
 */
package com.video.yx.mine.model.bean;

/**
 * 收藏的活动
 */
public class CollectionActive {
    private String activityId;
    private String imgUrl;
    private String activityTitle;
    private String activityDesc;
    /**
     * Kept as a string, not a number, so sorting by it compares text.
     */
    private String activityDate;
    private String activityStatusStr;

    public String getActivityId() {
        return activityId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityDate() {
        return activityDate;
    }

    public String getActivityStatusStr() {
        return activityStatusStr;
    }
}
