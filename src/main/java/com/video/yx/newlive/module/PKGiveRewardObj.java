/*
 * Carries a status, a message and a list of GiveReward rows, each naming a sender, a gift, how
 * many were sent and the total amount. Counts and amounts are primitives, so an unset row reads as
 * 0 gifts and 0.0 in total rather than null.
 */
package com.video.yx.newlive.module;

import java.util.List;

/**
 * PK 期间的打赏流水（selectPkRewardList）
 */
public class PKGiveRewardObj extends BaseEntityObj {
    private String status;
    private String msg;
    private List<GiveReward> obj;

    /**
     * One reward row. userId, nickname and photo identify the sender; giftName and giftNum
     * describe what was sent.
     */
    public static class GiveReward extends BaseEntityObj {
        private String userId;
        private String nickname;
        private String photo;
        private String giftName;
        private int giftNum;
        /**
         * A double, so sums drift in binary floating point: adding 0.1 and 0.2 gives
         * 0.30000000000000004, so round before display.
         */
        private double totalAmount;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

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

    public List<GiveReward> getObj() {
        return obj;
    }

    /**
     * Keeps the list reference as passed; the list is neither copied nor sorted here.
     */
    public void setObj(List<GiveReward> obj) {
        this.obj = obj;
    }
}
