/*
 * Holds a response with an int status, a message and one order payload with a trade number, type
 * and state codes, two amounts as Strings and a long creation time. getObj returns null until
 * setObj runs, so check it before reading any field.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 童书馆订单详情（getOrderDetail）
 */
public class ShopDetailBean {
    private int status;
    private String msg;
    private ObjBean obj;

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

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        private String outTradeNo;
        private String payRecordType;
        private String payRecordStatus;
        private String money;
        /**
         * money and actualMoney are separate Strings; nothing here computes one from the other, so
         * a difference must be derived by parsing both, e.g. "20.00" and "15.00" give 5.00.
         */
        private String actualMoney;
        /**
         * A long that reads 0 when never set.
         */
        private long createTime;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(String actualMoney) {
            this.actualMoney = actualMoney;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
