/*
 * Holds one lookup reply as plain fields: a String status, a message and a nested DataBean with
 * one id. The fields are filled through the setters and read through the getters. Unlike the edu
 * reply beans, status here is a String rather than an int.
 */
package com.video.yx.bean;

/**
 * Answer of the customer-service lookup: data.imKefuId is the IM account of the service desk.
 */
public class KefuBean {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * getData() returns null until setData is called, so reading the id through it needs a null
     * check first.
     */
    public static class DataBean {
        private String imKefuId;

        public String getImKefuId() {
            return imKefuId;
        }

        public void setImKefuId(String imKefuId) {
            this.imKefuId = imKefuId;
        }
    }
}
