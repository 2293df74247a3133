/*
 * Response with string status and msg plus ListBean rows for users, each giving userNo, nickname,
 * photo, level data, a VIP flag, createDate and phone. Every field is read through getters only.
 */
package com.video.yx.mine.model.bean;

import java.util.List;

/**
 * 我的徒弟
 */
public class TuModel {
    private String status;
    private String msg;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String userNo;
        private String nickname;
        private String photo;
        /**
         * upgradeLevel and isVip are strings, while nobleLevel just below is an int that defaults
         * to 0.
         */
        private String upgradeLevel;
        private String isVip;
        private int nobleLevel;
        /**
         * A long that reads 0 when no value was set.
         */
        private long createDate;
        private String phone;

        public String getUserNo() {
            return userNo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getUpgradeLevel() {
            return upgradeLevel;
        }

        public String getIsVip() {
            return isVip;
        }

        public int getNobleLevel() {
            return nobleLevel;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getPhone() {
            return phone;
        }
    }
}
