/*
 * Carries the gift record and contribution ranking for the current live session. The reply's
 * ObjBean holds a rewarder count, a total bean amount and two lists, giftList and rewarList. Both
 * lists share the GiftListBean entry type, so code that reads one can read the other. Each entry
 * names a sender by id, nickname and photo, plus a gift name, icon, count and money value. All
 * members are plain accessors with no checks.
 */
package com.video.yx.newlive.module;

import java.util.List;

/**
 * 本场直播的礼物记录与贡献榜（getGiftAndContribution）
 */
public class GiftRecordInfo extends BaseEntityObj {
    private String status;
    private String msg;
    private ObjBean obj;

    /**
     * 打赏人数
     */
    public static class ObjBean extends BaseEntityObj {
        /**
         * A primitive int, so it reads 0 until set.
         */
        private int rewardNumber;
        /**
         * 本场总豆数
         */
        private double totalFire;
        private List<GiftListBean> giftList;
        /**
         * Each list is null until set and is returned by its getter as the same object. Check for
         * null before iterating, and expect edits made through a getter to change this bean.
         */
        private List<GiftListBean> rewarList;

        public static class GiftListBean extends BaseEntityObj {
            private String userId;
            private String nickname;
            private String photo;
            private String giftName;
            private String giftIcon;
            /**
             * giftNum counts items as an int while money is a double. Neither is derived from the
             * other here, and both read 0 until set.
             */
            private int giftNum;
            private double money;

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

            public String getGiftIcon() {
                return giftIcon;
            }

            public void setGiftIcon(String giftIcon) {
                this.giftIcon = giftIcon;
            }

            public int getGiftNum() {
                return giftNum;
            }

            public void setGiftNum(int giftNum) {
                this.giftNum = giftNum;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }

        public int getRewardNumber() {
            return rewardNumber;
        }

        public void setRewardNumber(int rewardNumber) {
            this.rewardNumber = rewardNumber;
        }

        public double getTotalFire() {
            return totalFire;
        }

        public void setTotalFire(double totalFire) {
            this.totalFire = totalFire;
        }

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public void setGiftList(List<GiftListBean> giftList) {
            this.giftList = giftList;
        }

        public List<GiftListBean> getRewarList() {
            return rewarList;
        }

        public void setRewarList(List<GiftListBean> rewarList) {
            this.rewarList = rewarList;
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

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }
}
