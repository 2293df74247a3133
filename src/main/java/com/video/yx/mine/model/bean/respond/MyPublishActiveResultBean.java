/*
 * Response listing the activities a user published: status, message and a list of
 * ActivityStatusVoListBean items. Each item is a read-only record of id, title, description, date,
 * status and image address. The same bean is delivered to IMyPublishActiveView, IInviteActorView
 * and InviteActorView.
 */
package com.video.yx.mine.model.bean.respond;

import java.io.Serializable;
import java.util.List;

/**
 * 我发布的活动
 */
public class MyPublishActiveResultBean {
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
    public static class ActivityStatusVoListBean implements Serializable {
        private String activityId;
        private String activityTitle;
        private String activityDesc;
        private String activityDate;
        /**
         * Kept as a String, so comparisons against status values are text comparisons.
         */
        private String activityStatus;
        private String imgUrl;

        public String getActivityId() {
            return activityId;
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

        public String getActivityStatus() {
            return activityStatus;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
