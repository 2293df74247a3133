/*
 * Wraps the mini-program pay config: status, msg and an obj whose val holds the same kind of
 * original id that PayconfigCallback.returnId receives.
 */
package com.video.yx.shoping.mode;

import java.io.Serializable;

/** 微信小程序支付的配置：val 为小程序原始 id */
public class PaycinfigInfo implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private ObjBean obj;
    public ObjBean getObj() { return obj; }
    public void setObj(ObjBean obj) { this.obj = obj; }

    /**
     * Holds the single field val, read as getObj().getVal().
     */
    public static class ObjBean implements Serializable {
        private String val;
        public String getVal() { return val; }
        public void setVal(String val) { this.val = val; }
    }
}
