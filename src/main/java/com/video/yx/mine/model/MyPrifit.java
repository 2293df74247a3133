/*
 * Response whose obj holds four money totals as doubles plus a peas value kept as a String.
 */
package com.video.yx.mine.model;

/**
 * 我的收益：总收益、可提现、历史收益、不可提现
 */
public class MyPrifit {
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
         * Doubles, so values like 0.1 plus 0.2 can display as 0.30000000000000004 unless formatted
         * to fixed decimals.
         */
        private double allMoney;
        private double restMoney;
        private double historyMoney;
        private double unRestMoney;
        /**
         * The only String in ObjBean; it is not parsed here, so callers decide how to read it.
         */
        private String peas;

        public double getAllMoney() {
            return allMoney;
        }

        public double getRestMoney() {
            return restMoney;
        }

        public double getHistoryMoney() {
            return historyMoney;
        }

        public double getUnRestMoney() {
            return unRestMoney;
        }

        public String getPeas() {
            return peas;
        }
    }
}
