/*
 * Request body with a single activityId, set only through the constructor.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 取消我发布的活动
 */
public class CancelPublishActiveRequest {
    private String activityId;

    public CancelPublishActiveRequest(String activityId) {
        this.activityId = activityId;
    }
}
