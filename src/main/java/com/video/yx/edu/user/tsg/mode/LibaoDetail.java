/*
 * Holds a response with an int status, a message and a single order payload rather than a list.
 * The payload Objbean carries the order name, number, status, two prices, a creation time and
 * shipping details, all stored and returned as given with no checks. Until setObj runs, getObj
 * returns null, so callers reading order fields must check it first.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 大礼包订单详情（findOrderInfo）
 */
public class LibaoDetail {
    private int status;
    private String msg;
    private Objbean obj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Objbean getObj() {
        return obj;
    }

    public void setObj(Objbean obj) {
        this.obj = obj;
    }

    public static class Objbean {
        private String bgpName;
        private String orderNum;
        private String orderStatus;
        /**
         * Both prices are Strings, so any comparison or discount arithmetic needs parsing first,
         * which throws NumberFormatException on empty or non-numeric text.
         */
        private String marketPrice;
        private String promotionPrice;
        /**
         * The only numeric field of the order; a long that reads 0 when never set.
         */
        private long importCreateDate;
        /**
         * Shipping fields are independent Strings and stay null when never set.
         */
        private String logisticName;
        private String logisticNum;

        public String getBgpName() {
            return bgpName;
        }

        public void setBgpName(String bgpName) {
            this.bgpName = bgpName;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public long getImportCreateDate() {
            return importCreateDate;
        }

        public void setImportCreateDate(long importCreateDate) {
            this.importCreateDate = importCreateDate;
        }

        public String getLogisticName() {
            return logisticName;
        }

        public void setLogisticName(String logisticName) {
            this.logisticName = logisticName;
        }

        public String getLogisticNum() {
            return logisticNum;
        }

        public void setLogisticNum(String logisticNum) {
            this.logisticNum = logisticNum;
        }
    }
}
