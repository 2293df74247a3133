/*
 * Holds a response with an int status, a message and a list of order entries. Each Objbean is a
 * flat record: identifiers, several type and state codes, a payment channel and an amount as
 * Strings, plus a long creation time. The list and its entries are returned as the same references
 * that were set, so sorting or filtering the result of getObj changes this object.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 童书馆订单（getOrderList）
 */
public class OrderListBean {
    private int status;
    private String msg;
    private List<Objbean> obj;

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

    public List<Objbean> getObj() {
        return obj;
    }

    public void setObj(List<Objbean> obj) {
        this.obj = obj;
    }

    public static class Objbean {
        private String payRecordId;
        private String outTradeNo;
        private String type;
        /**
         * Here the record type is a String, while OpenServiceBean holds the same-named field as an
         * int; converting between the two needs parsing.
         */
        private String payRecordType;
        private String payRecordStatus;
        /**
         * Separate from payRecordStatus; the class keeps both states side by side and does not
         * reconcile them.
         */
        private String bgpOrderStatus;
        private String payChannel;
        /**
         * Amount as text, so summing entries requires parsing each one; an empty or non-numeric
         * value throws NumberFormatException.
         */
        private String money;
        /**
         * Sorting by this long is numeric, unlike ordering by any of the String fields.
         */
        private long createTime;

        public String getPayRecordId() {
            return payRecordId;
        }

        public void setPayRecordId(String payRecordId) {
            this.payRecordId = payRecordId;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPayRecordType() {
            return payRecordType;
        }

        public void setPayRecordType(String payRecordType) {
            this.payRecordType = payRecordType;
        }

        public String getPayRecordStatus() {
            return payRecordStatus;
        }

        public void setPayRecordStatus(String payRecordStatus) {
            this.payRecordStatus = payRecordStatus;
        }

        public String getBgpOrderStatus() {
            return bgpOrderStatus;
        }

        public void setBgpOrderStatus(String bgpOrderStatus) {
            this.bgpOrderStatus = bgpOrderStatus;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
