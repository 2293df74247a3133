/*
 * Wraps a status/msg envelope around a list of past invitation activities, each holding an id,
 * title, description, date and image URL as strings. Every class is Serializable with getters and
 * setters and no checks, so the list and each field may be null.
 */
package com.video.yx.help.bean;

import java.io.Serializable;
import java.util.List;

/** 邀约活动的历史 */
public class HistoryBean implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * Entries stay in the order parsed; nothing here sorts or filters them by date.
     */
    private List<ActivityStatusVoListBean> activityStatusVoList;
    public List<ActivityStatusVoListBean> getActivityStatusVoList() { return activityStatusVoList; }
    public void setActivityStatusVoList(List<ActivityStatusVoListBean> activityStatusVoList) { this.activityStatusVoList = activityStatusVoList; }

    public static class ActivityStatusVoListBean implements Serializable {
        private String activityId;
        public String getActivityId() { return activityId; }
        public void setActivityId(String activityId) { this.activityId = activityId; }
        private String activityTitle;
        public String getActivityTitle() { return activityTitle; }
        public void setActivityTitle(String activityTitle) { this.activityTitle = activityTitle; }
        private String activityDesc;
        public String getActivityDesc() { return activityDesc; }
        public void setActivityDesc(String activityDesc) { this.activityDesc = activityDesc; }
        /**
         * The date stays text in whatever format the source used; nothing here parses or validates
         * it.
         */
        private String activityDate;
        public String getActivityDate() { return activityDate; }
        public void setActivityDate(String activityDate) { this.activityDate = activityDate; }
        /**
         * A URL string only; the picture is loaded elsewhere.
         */
        private String imgUrl;
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    }
}
