/*
 * Holds one user's profile in an ObjBean beside an int status. The profile mixes int fields
 * (experLevel, isAttention, nobleLevel, sex) with String fields, including several flags and
 * counts kept as text. Code reading them must know which type each one uses. anchorLabel is the
 * only list field, made of AnchorLabelBean entries that each hold a name.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class LiveUserInfo implements Serializable {
    private ObjBean obj;
    private int status;

    public static class ObjBean implements Serializable {
        /**
         * Kept as a String, like attention, giftNum, likeNum, numberFans and sendTotal. Nothing
         * here parses these values, so a caller that needs a number must parse it and handle null
         * or non-digit text itself.
         */
        private String acceptTotal;
        private List<AnchorLabelBean> anchorLabel;
        private String attention;
        /**
         * experLevel and nobleLevel are ints and read 0 before they are set. That cannot be told
         * apart from a supplied value of 0.
         */
        private int experLevel;
        private String forbidden;
        private String giftNum;
        /**
         * hobbyLabel is a single String while anchorLabel is a list of named entries; nothing here
         * relates the two.
         */
        private String hobbyLabel;
        private String id;
        /**
         * isAttention is an int while isManager and isVip are Strings, so checks on them need
         * different comparisons. Nothing here maps either form to a boolean.
         */
        private int isAttention;
        private String isManager;
        private String isVip;
        private String likeNum;
        private String nickname;
        private int nobleLevel;
        private String numberFans;
        private String photo;
        private String sendTotal;
        /**
         * An int that reads 0 when unset; the setter enforces no range.
         */
        private int sex;
        private String userNo;

    
        public String getAcceptTotal() {
            return acceptTotal;
        }

        public void setAcceptTotal(String acceptTotal) {
            this.acceptTotal = acceptTotal;
        }

        /**
         * Serializable because the anchorLabel list holds these entries and the profile can only
         * be serialized if its elements can.
         */
        public static class AnchorLabelBean implements Serializable {
            private String name;

        
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
}

        public List<AnchorLabelBean> getAnchorLabel() {
            return anchorLabel;
        }

        public void setAnchorLabel(List<AnchorLabelBean> anchorLabel) {
            this.anchorLabel = anchorLabel;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public int getExperLevel() {
            return experLevel;
        }

        public void setExperLevel(int experLevel) {
            this.experLevel = experLevel;
        }

        public String getForbidden() {
            return forbidden;
        }

        public void setForbidden(String forbidden) {
            this.forbidden = forbidden;
        }

        public String getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(String giftNum) {
            this.giftNum = giftNum;
        }

        public String getHobbyLabel() {
            return hobbyLabel;
        }

        public void setHobbyLabel(String hobbyLabel) {
            this.hobbyLabel = hobbyLabel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public String getIsManager() {
            return isManager;
        }

        public void setIsManager(String isManager) {
            this.isManager = isManager;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getNobleLevel() {
            return nobleLevel;
        }

        public void setNobleLevel(int nobleLevel) {
            this.nobleLevel = nobleLevel;
        }

        public String getNumberFans() {
            return numberFans;
        }

        public void setNumberFans(String numberFans) {
            this.numberFans = numberFans;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getSendTotal() {
            return sendTotal;
        }

        public void setSendTotal(String sendTotal) {
            this.sendTotal = sendTotal;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }
}

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
