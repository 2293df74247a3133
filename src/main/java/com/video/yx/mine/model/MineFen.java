/*
 * Response with a status, a message and a data list of entries, each with an id, content text,
 * score and creation time, all Strings.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 积分明细
 */
public class MineFen {
    private String status;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String content;
        /**
         * A String, not a number, so it must be parsed before summing or comparing scores.
         */
        private String score;
        /**
         * Also a String, unlike the long times in other models, so it is shown as received rather
         * than formatted.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getScore() {
            return score;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
