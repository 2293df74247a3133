/*
 * Request body with userId then activityId; both are strings, so swapping them still compiles.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 我发布的活动详情
 */
public class MyPublishActiveDetailsRequest {
    private String userId;
    private String activityId;

    public MyPublishActiveDetailsRequest(String userId, String activityId) {
        this.userId = userId;
        this.activityId = activityId;
    }
}
