/*
 * Wraps the order-creation result: status, msg and an obj that holds unitNo, the body and subject
 * text, and the total amount.
 */
package com.video.yx.shoping.mode;

import java.io.Serializable;

/** 下单结果：支付用的单号、商品描述、标题 */
public class Shoporder implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private ObjBean obj;
    public ObjBean getObj() { return obj; }
    public void setObj(ObjBean obj) { this.obj = obj; }

    public static class ObjBean implements Serializable {
        /**
         * The comment on getAliPayOrder says that request takes this unitNo to fetch the signed
         * order string.
         */
        private String unitNo;
        public String getUnitNo() { return unitNo; }
        public void setUnitNo(String unitNo) { this.unitNo = unitNo; }
        private String body;
        public String getBody() { return body; }
        public void setBody(String body) { this.body = body; }
        private String subject;
        public String getSubject() { return subject; }
        public void setSubject(String subject) { this.subject = subject; }
        /**
         * The total is a double that reads as 0.0 when absent, unlike the string prices in the
         * other product classes.
         */
        private double totalAmount;
        public double getTotalAmount() { return totalAmount; }
        public void setTotalAmount(double totalAmount) { this.totalAmount = totalAmount; }
    }
}
