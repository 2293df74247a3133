/*
 * Holds the response to a recharge order, with an int status, a message and one nested record
 * describing the created payment. Plain getters and setters only. The nested record is not
 * Serializable, unlike the nested records in Address or Gift.
 */
package com.video.yx.live.mode;

/**
 * 豆充值下单的应答（insertPeas）
 */
public class ChongZhiInfo {
    private int status;
    private String msg;
    private ObjBean obj;

    public static class ObjBean {
        private int payRecordType;
        private String outTradeNo;
        private String remark;
        /**
         * The amount is an int, so a fractional value cannot be held here; this class does not fix
         * its unit.
         */
        private int money;

        public int getPayRecordType() {
            return payRecordType;
        }

        public void setPayRecordType(int payRecordType) {
            this.payRecordType = payRecordType;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }
    }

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
}
