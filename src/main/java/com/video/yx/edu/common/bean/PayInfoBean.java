/*
 * Holds the reply of a place-order request: an int status, a message and one ObjBean with a record
 * id, subject, body and total amount. Only ObjBean is Serializable, so just that record can be
 * handed to another screen. totalAmount is a String, so any arithmetic on it needs parsing first.
 */
package com.video.yx.edu.common.bean;

import java.io.Serializable;

/**
 * 大礼包下单结果（bigGiftPackPlaceAnOrder）：支付所需的记录
 */
public class PayInfoBean {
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

    /**
     * Static nested with only String fields, so serializing it carries nothing from the outer
     * reply.
     */
    public static class ObjBean implements Serializable {
        private String recordId;
        private String subject;
        private String body;
        private String totalAmount;

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
