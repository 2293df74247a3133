/*
 * Response in which string status and msg wrap a list of activities, each with activityId,
 * activityTitle, activityDate and imgUrl. All of it is read through getters, and the list is null
 * when it was never set.
 */
package com.video.yx.mine.model.bean.respond;

import java.util.List;

/**
 * 活动签到、结算列表
 */
public class CheckInAndSettlementResult {
    private String status;
    private String msg;
    private List<ActivityStatusVoListBean> activityStatusVoList;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ActivityStatusVoListBean> getActivityStatusVoList() {
        return activityStatusVoList;
    }

    /** 一个活动 */
    public static class ActivityStatusVoListBean {
        private String activityId;
        private String activityTitle;
        /**
         * The date stays a string and is not parsed.
         */
        private String activityDate;
        private String imgUrl;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getActivityDate() {
            return activityDate;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
