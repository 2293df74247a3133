/*
 * Wraps a cloud-pay preorder. The value that matters sits three levels down, at
 * getData().getAppPayRequest().getTn(). Unlike the other wrappers here, the payload field is named
 * data, not obj.
 */
package com.video.yx.shoping.mode;

import java.io.Serializable;

/** 云闪付预下单：银联流水号 tn */
public class YunPayInfo implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private AppPayRequestBean appPayRequest;
        public AppPayRequestBean getAppPayRequest() { return appPayRequest; }
        public void setAppPayRequest(AppPayRequestBean appPayRequest) { this.appPayRequest = appPayRequest; }

        /**
         * The innermost holder; tn is its only field.
         */
        public static class AppPayRequestBean implements Serializable {
            private String tn;
            public String getTn() { return tn; }
            public void setTn(String tn) { this.tn = tn; }
        }
    }
}
