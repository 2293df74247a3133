/*
 * Response with a status, a message and an obj wrapping a task list. Each task has a code, name,
 * description, content text, an isUpgrade String and an int iszhan. Reading a task means going
 * through getObj, then getTbScoreTaskList, and either step can be null.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 签到与任务
 */
public class Qian {
    private String status;
    private String msg;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * The only field of ObjBean; a payload without this key leaves it null, not empty.
         */
        private List<TbScoreTaskListBean> tbScoreTaskList;

        public List<TbScoreTaskListBean> getTbScoreTaskList() {
            return tbScoreTaskList;
        }

        /** 一个任务 */
        public static class TbScoreTaskListBean {
            private String taskCode;
            private String taskCodeName;
            private String taskCodeDesc;
            private String taskCodeConten;
            /**
             * A String, not a boolean, so callers compare it with a text value.
             */
            private String isUpgrade;
            /**
             * An int, so it is compared as a number, unlike isUpgrade above.
             */
            private int iszhan;

            public String getTaskCode() {
                return taskCode;
            }

            public String getTaskCodeName() {
                return taskCodeName;
            }

            public String getTaskCodeDesc() {
                return taskCodeDesc;
            }

            public String getTaskCodeConten() {
                return taskCodeConten;
            }

            public String getIsUpgrade() {
                return isUpgrade;
            }

            public int getIszhan() {
                return iszhan;
            }
        }
    }
}
