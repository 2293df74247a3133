/*
 * Response with a status, a message, an extra told field and a list of entries, each with a gift
 * name and image, a sender nickname and photo, money and a time.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 收到的礼物
 */
public class MyGiftList {
    private String status;
    private String msg;
    /**
     * A top-level String beside the list, read once per response rather than per entry.
     */
    private String told;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getTold() {
        return told;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String giftName;
        private String giftImg;
        private String nickname;
        private String photo;
        /**
         * A String, so it must be parsed before any arithmetic.
         */
        private String money;
        /**
         * A long, while money beside it is a String; each needs its own handling.
         */
        private long createTime;

        public String getGiftName() {
            return giftName;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMoney() {
            return money;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
