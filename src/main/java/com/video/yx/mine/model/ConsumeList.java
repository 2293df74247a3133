/*
 * Response for consumption records: a status, a message and a list of entries with an id, order
 * time, comment, amount, pay type and pay status.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 消费记录
 */
public class ConsumeList {
    private String status;
    private String msg;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The list is named list here, not obj or data as in sibling models, so field names must match
     * the payload key exactly.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String sysBookId;
        /**
         * Stored as a long, so it can be formatted directly as a time.
         */
        private long orderFromDate;
        private String bookComments;
        /**
         * A double, so sums of several amounts can pick up floating-point rounding before display.
         */
        private double payMoney;
        private String payType;
        /**
         * An int code, while payType beside it is a String; each must be compared with the
         * matching type.
         */
        private int payStatus;

        public String getSysBookId() {
            return sysBookId;
        }

        public long getOrderFromDate() {
            return orderFromDate;
        }

        public String getBookComments() {
            return bookComments;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public String getPayType() {
            return payType;
        }

        public int getPayStatus() {
            return payStatus;
        }
    }
}
