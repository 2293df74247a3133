/*
 * Holds a reply made of an int status and a nested object carrying one amount, stored as a string.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class ChouJiangjieguo implements Serializable {
    private ObjBean obj;
    private int status;


    public static class ObjBean implements Serializable {
        /**
         * The amount is kept as text, so numeric use needs a parse, which fails on null or
         * non-numeric values.
         */
        private String amount;

    
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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
