/*
 * Response with a status, a message and an obj list of entries, each with a title, money and a
 * time.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 收益明细
 */
public class ProfitList2 {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String title;
        /**
         * A String, so it must be parsed before arithmetic.
         */
        private String money;
        /**
         * A long, so it can be formatted directly as a time.
         */
        private long createTime;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
