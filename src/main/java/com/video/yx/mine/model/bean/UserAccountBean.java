/*
 * Holds a parsed account reply: a status and message, plus an obj with balance, rate and score
 * values, all stored and returned unchanged.
 */
package com.video.yx.mine.model.bean;

public class UserAccountBean {
    private String msg;
    private String status;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Every value here, including rate and countScore, is kept as a String with no parsing or
     * default, so each getter can return null. Arithmetic needs a parse first, for example new
     * BigDecimal("10.50") rather than a double, to keep the decimal digits exact.
     */
    public static class ObjBean {
        private String fireSeed;
        private String historyMoney;
        private String restMoney;
        private String unRestMoney;
        private String rate;
        private String countScore;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getFireSeed() {
            return fireSeed;
        }

        public void setFireSeed(String fireSeed) {
            this.fireSeed = fireSeed;
        }

        public String getHistoryMoney() {
            return historyMoney;
        }

        public void setHistoryMoney(String historyMoney) {
            this.historyMoney = historyMoney;
        }

        public String getRestMoney() {
            return restMoney;
        }

        public void setRestMoney(String restMoney) {
            this.restMoney = restMoney;
        }

        public String getUnRestMoney() {
            return unRestMoney;
        }

        public void setUnRestMoney(String unRestMoney) {
            this.unRestMoney = unRestMoney;
        }

        public String getCountScore() {
            return countScore;
        }

        public void setCountScore(String countScore) {
            this.countScore = countScore;
        }
    }
}
