/*
 * Holds a reply made of an int status and a nested object with two strings, a total amount and a
 * unit number.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class FcOrderInfo implements Serializable {
    private ObjBean obj;
    private int status;

    public static class ObjBean implements Serializable {
        /**
         * The amount is text, not a number type, so any sum or comparison needs a parse first, and
         * that parse fails on null.
         */
        private String totalAmount;
        private String unitNo;

    
        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getUnitNo() {
            return unitNo;
        }

        public void setUnitNo(String unitNo) {
            this.unitNo = unitNo;
        }
}

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
