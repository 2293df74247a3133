/*
 * Holds a status string, a msg string and a list of ObjBean entries, each with an id, nickname,
 * photo, amount string, int orderType and long createDatetime. Accessors store and return fields
 * directly, so the list passed to setObj is the one getObj gives back.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 红包记录（抢到 / 发出的红包明细）
 */
public class RedBaoList implements Serializable {
    private String status;
    private String msg;
    /**
     * Null until setObj; an empty list and a null list are different states, and callers must
     * handle both.
     */
    private List<ObjBean> obj;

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

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean implements Serializable {
        private String id;
        private String nickname;      //发红包的主播
        private String photo;
        /**
         * Kept as a String, so totals over several entries need parsing, e.g. "5" and "10"
         * concatenate to "510" unless converted first.
         */
        private String amount;        //金额（豆）
        private int orderType;        //1 发出 2 抢到
        /**
         * A plain long; reads 0 when never set.
         */
        private long createDatetime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getOrderType() {
            return orderType;
        }

        /**
         * No check is made, so values other than the two noted codes pass through unchanged.
         */
        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public long getCreateDatetime() {
            return createDatetime;
        }

        public void setCreateDatetime(long createDatetime) {
            this.createDatetime = createDatetime;
        }
    }
}
