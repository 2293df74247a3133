/*
 * Carries a status, a message and one GiftThreeObj holding two ranking lists, listTop3 and
 * opponenListTop3, one per side. Their element types, LeftGiftThreeObj and RightGiftThreeObj, have
 * the same four fields but are separate classes. A list of one type cannot be passed to the
 * other's setter, and shared display code must read each type on its own. Nothing here sorts the
 * lists or caps them at three entries.
 */
package com.video.yx.newlive.module;

import java.util.List;

/**
 * PK 双方打赏的前三名（selectPkRewardListTop3）
 */
public class PKTopThreeObj extends BaseEntityObj {
    private String status;
    private String msg;
    private GiftThreeObj obj;

    /**
     * Either list can be null independently, since each has its own setter, so check both before
     * reading.
     */
    public static class GiftThreeObj extends BaseEntityObj {
        private List<LeftGiftThreeObj> listTop3;
        private List<RightGiftThreeObj> opponenListTop3;

        public List<LeftGiftThreeObj> getListTop3() {
            return listTop3;
        }

        public void setListTop3(List<LeftGiftThreeObj> listTop3) {
            this.listTop3 = listTop3;
        }

        public List<RightGiftThreeObj> getOpponenListTop3() {
            return opponenListTop3;
        }

        public void setOpponenListTop3(List<RightGiftThreeObj> opponenListTop3) {
            this.opponenListTop3 = opponenListTop3;
        }
    }

    /**
     * Row type for listTop3. totalAmount is a double that reads 0.0 when unset, so a missing
     * amount looks like zero.
     */
    public static class LeftGiftThreeObj extends BaseEntityObj {
        private String userId;
        private String nickname;
        private String photo;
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

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * Has the same fields as LeftGiftThreeObj and is used for opponenListTop3. Editing one class
     * does not change the other, so the two must be kept in step by hand.
     */
    public static class RightGiftThreeObj extends BaseEntityObj {
        private String userId;
        private String nickname;
        private String photo;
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

    public GiftThreeObj getObj() {
        return obj;
    }

    public void setObj(GiftThreeObj obj) {
        this.obj = obj;
    }
}
