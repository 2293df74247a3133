/*
 * Holds the reply of an order-list request: an int status, a message and a list of order records.
 * Only the nested ObjBean is Serializable, so a single order can be passed to another screen but
 * the outer reply cannot. The price is a String and the creation time a long, so display code
 * formats both itself.
 */
package com.video.yx.edu.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 大礼包订单列表（bigGiftPackOrderList）
 */
public class LiBaoOrderInfo {
    /**
     * An int that stays 0 until set, so a missing status cannot be told apart from a real 0.
     */
    private int status;
    private String msg;
    /**
     * getObj returns null until set, so a loop over the orders needs a null check first.
     */
    private List<ObjBean> obj;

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

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * Java serialization needs every field to be serializable as well; all fields here are Strings
     * or primitives, and the class is static nested, so one ObjBean can be written on its own
     * without the outer reply.
     */
    public static class ObjBean implements Serializable {
        private String id;
        private String bgpName;
        private String orderNum;
        private String outTradeNo;
        private String orderSource;
        private String orderStatus;
        private String paymentType;
        private String promotionPrice;
        /**
         * The only long among the fields; whatever unit it holds is set by the sender, and this
         * class does no conversion.
         */
        private long importCreateDate;
        private String tencentCode;
        private String gubiCode;
        /**
         * orderSelect starts false and changes only through setOrderSelect, which lets a list
         * screen keep a tick per order; the tick is also serialized with the order.
         */
        private boolean orderSelect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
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

        public String getTencentCode() {
            return tencentCode;
        }

        public void setTencentCode(String tencentCode) {
            this.tencentCode = tencentCode;
        }

        public String getGubiCode() {
            return gubiCode;
        }

        public void setGubiCode(String gubiCode) {
            this.gubiCode = gubiCode;
        }

        public boolean isOrderSelect() {
            return orderSelect;
        }

        public void setOrderSelect(boolean orderSelect) {
            this.orderSelect = orderSelect;
        }
    }
}
