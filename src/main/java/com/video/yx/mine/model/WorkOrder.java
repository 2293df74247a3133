/*
 * Holds a status, a message and a list of entries read through getters; the list sits under list
 * rather than obj.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 我的工单
 */
public class WorkOrder {
    private String status;
    private String msg;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** 一个工单 */
    public static class ListBean {
        private String id;
        private String typeName;
        private String workCon;
        private String isOk;
        private String reply;
        /**
         * The only numeric field; a missing value reads as 0 rather than null, so a zero time
         * cannot be told from an absent one.
         */
        private long createTime;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getWorkCon() {
            return workCon;
        }

        public String getIsOk() {
            return isOk;
        }

        public String getReply() {
            return reply;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
