/*
 * Response in which int status and msg wrap tbGrabPeas, the details of a single period: id, phase,
 * counts, price, limits and dates. All of it is read through getters only, and tbGrabPeas is null
 * if it was never set.
 */
package com.video.yx.mine.model.bean;

/**
 * 夺宝：本期信息
 */
public class SnatchInfoBean {
    private int status;
    private String msg;
    private TbGrabPeasBean tbGrabPeas;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public TbGrabPeasBean getTbGrabPeas() {
        return tbGrabPeas;
    }

    public static class TbGrabPeasBean {
        private String id;
        private String phase;
        /**
         * total, restrictions and purchased are ints and default to 0 when unset.
         */
        private int total;
        /**
         * Held as a double, so a price shown as money has to be formatted and rounded by the
         * caller.
         */
        private double price;
        private int restrictions;
        private int purchased;
        private String unchanged;
        /**
         * startDate and nowDate stay strings and are not parsed here.
         */
        private String startDate;
        private String nowDate;

        public String getId() {
            return id;
        }

        public String getPhase() {
            return phase;
        }

        public int getTotal() {
            return total;
        }

        public double getPrice() {
            return price;
        }

        public int getRestrictions() {
            return restrictions;
        }

        public int getPurchased() {
            return purchased;
        }

        public String getUnchanged() {
            return unchanged;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getNowDate() {
            return nowDate;
        }
    }
}
