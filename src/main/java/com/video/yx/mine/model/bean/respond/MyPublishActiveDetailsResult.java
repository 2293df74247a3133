/*
 * Read-only response for one published activity: status, message, its title and a list of
 * ExamineActorBean.activityReleaseVoList entries.
 */
package com.video.yx.mine.model.bean.respond;

import com.video.yx.mine.model.bean.ExamineActorBean;
import java.util.List;

/**
 * 我发布的活动详情：各演员类型的报名
 */
public class MyPublishActiveDetailsResult {
    private String status;
    private String msg;
    private String activityTitle;
    /**
     * The element type is nested in ExamineActorBean, so changes to that class change what this
     * list carries.
     */
    private List<ExamineActorBean.activityReleaseVoList> activityReleaseVoList;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public List<ExamineActorBean.activityReleaseVoList> getActivityReleaseVoList() {
        return activityReleaseVoList;
    }
}
