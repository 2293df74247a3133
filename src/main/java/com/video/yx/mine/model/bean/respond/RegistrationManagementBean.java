/*
 * Response for registration management: status, message and a list of activities the user
 * published, each carrying how many people enrolled. It is delivered to
 * IRegistrationManagerView.registrationResult.
 */
package com.video.yx.mine.model.bean.respond;

import java.util.List;

/**
 * 报名管理：我发布的活动与待审核人数
 */
public class RegistrationManagementBean {
    private String status;
    private String msg;
    private List<activityStatusVoList> activityStatusVoList;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<activityStatusVoList> getActivityStatusVoList() {
        return activityStatusVoList;
    }

    /** 一个活动 */
    public static class activityStatusVoList {
        private String activityId;
        private String activityTitle;
        private String activityDesc;
        private String activityDate;
        private String imgUrl;
        /**
         * Unlike MyPublishActiveResultBean's item, this one has no activityStatus and adds this
         * int count instead.
         */
        private int enrollPeoNum;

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

        public String getImgUrl() {
            return imgUrl;
        }

        public int getEnrollPeoNum() {
            return enrollPeoNum;
        }
    }
}
