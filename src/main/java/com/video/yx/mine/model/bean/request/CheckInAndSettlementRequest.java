/*
 * Request body carrying just userId, fixed at construction and with no accessors.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 活动签到、结算列表查询
 */
public class CheckInAndSettlementRequest {
    private String userId;

    public CheckInAndSettlementRequest(String userId) {
        this.userId = userId;
    }
}
