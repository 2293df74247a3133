/*
 * Holds an int status, a message and a list of entries, each with a person's id, nickname, photo,
 * an int flag and a long time. Only the flag has a setter, so calling code can change it on an
 * entry in place.
 */
package com.video.yx.mine.model.bean;

import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansBean {
    private int status;
    private String msg;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** 一位粉丝 */
    public static class ListBean {
        private String firstRelatePerson;
        private String firstRelatePersonNikeName;
        private String firstRelatePersonPhoto;
        /**
         * Changed in place by setIsFocusFan; because getList returns the stored list, not a copy,
         * the change is seen through this response.
         */
        private int isFocusFan;
        /** When the fan followed, in milliseconds. */
        private long relateTime;

        public long getRelateTime() {
            return relateTime;
        }

        public String getFirstRelatePerson() {
            return firstRelatePerson;
        }

        public String getFirstRelatePersonNikeName() {
            return firstRelatePersonNikeName;
        }

        public String getFirstRelatePersonPhoto() {
            return firstRelatePersonPhoto;
        }

        public int getIsFocusFan() {
            return isFocusFan;
        }

        public void setIsFocusFan(int isFocusFan) {
            this.isFocusFan = isFocusFan;
        }
    }
}
