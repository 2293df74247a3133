/*
 * Task-list response in which string status and msg wrap HelpActivityMainBean entries. Each entry
 * holds an activityId, an activityTitle and a list of tbActivityAudits records, each with an int
 * appealType and appealConnent text. Every field is read through getters only.
 */
package com.video.yx.mine.model.bean.respond;

import java.io.Serializable;
import java.util.List;

/**
 * 我的任务列表
 */
public class GetMyTaskListResult {
    private String status;
    private String msg;
    private List<HelpActivityMainBean> helpActivityMain;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<HelpActivityMainBean> getHelpActivityMain() {
        return helpActivityMain;
    }

    public static class HelpActivityMainBean {
        private String activityId;
        private String activityTitle;
        /**
         * The field and its element type share the name tbActivityAudits; Java tells them apart by
         * position, so the declaration compiles as written.
         */
        private List<tbActivityAudits> tbActivityAudits;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public List<tbActivityAudits> getTbActivityAudits() {
            return tbActivityAudits;
        }

        /** 一条申诉 */
        public static class tbActivityAudits implements Serializable {
            /**
             * An int that reads 0 when unset.
             */
            private int appealType;
            private String appealConnent;

            public int getAppealType() {
                return appealType;
            }

            public String getAppealConnent() {
                return appealConnent;
            }
        }
    }
}
