/*
 * Request body holding one activityId, set by the constructor and exposed by no accessor.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 推荐艺人查询：活动
 */
public class ArtistRecommendRequest {
    private String activityId;

    public ArtistRecommendRequest(String activityId) {
        this.activityId = activityId;
    }
}
