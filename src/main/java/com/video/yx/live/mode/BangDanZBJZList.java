/*
 * Wraps one ranked list of contributors, where each entry holds a rank, user details, a total
 * amount and a follow flag. Both the wrapper and its entries are Serializable plain holders with
 * getters and setters.
 */
package com.video.yx.live.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 主播的金主（贡献）榜：名次、头像、昵称、贡献的火豆和是否已关注
 */
public class BangDanZBJZList implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * The rank is stored as given; nothing here sorts the list by it or checks that ranks are
         * unique or start at 1.
         */
        private int num;
        private String userId;
        private String photo;
        private String nickname;
        /**
         * The total is a double, so amounts read from it can carry fractional parts and
         * floating-point rounding when shown.
         */
        private double totalMoney;
        /** 0 未关注，1 已关注 */
        private int isAttention;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }
    }
}
