/*
 * Response with a status, a message and a data list of entries, each with a time, a numeric type
 * and an amount kept as a String.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 火种明细
 */
public class HuoZhong {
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
        private String createTime;
        /**
         * An int code that tells callers how to show the entry, compared as a number.
         */
        private int fireType;
        /**
         * A String, so any sign or formatting from the payload is kept as given.
         */
        private String addFire;

        public String getCreateTime() {
            return createTime;
        }

        public int getFireType() {
            return fireType;
        }

        public String getAddFire() {
            return addFire;
        }
    }
}
