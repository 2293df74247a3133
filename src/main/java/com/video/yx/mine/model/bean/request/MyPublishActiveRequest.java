/*
 * Request body holding only userId, set once through the constructor.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 我发布的活动查询
 */
public class MyPublishActiveRequest {
    private String userId;

    public MyPublishActiveRequest(String userId) {
        this.userId = userId;
    }
}
