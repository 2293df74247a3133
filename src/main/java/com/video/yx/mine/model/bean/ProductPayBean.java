/*
 * Response wrapper with string status and msg around obj, which carries unitNo and totalAmount.
 * There are getters only, so nothing in the shown code can set these fields.
 */
package com.video.yx.mine.model.bean;

/**
 * 订单重新下单：支付单号与金额
 */
public class ProductPayBean {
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
        private String unitNo;
        /**
         * Amount stays a string and is never parsed here.
         */
        private String totalAmount;

        public String getUnitNo() {
            return unitNo;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}
