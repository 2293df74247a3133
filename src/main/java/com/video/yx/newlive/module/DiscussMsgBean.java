/*
 * Carries the discussion-list reply: status and message strings plus a list of ObjBean entries,
 * one per comment. Each entry holds its author's id, number, nickname, image URL and role code,
 * two level fields, a type, the text and a creation time. Accessors store and return values
 * unchanged, so any ordering or filtering is left to the caller. Entries have the same fields as
 * AddCommentBean.ObjBean, so a freshly posted comment can be appended to this list after copying
 * its fields.
 */
package com.video.yx.newlive.module;

import java.util.List;

/**
 * 讨论区列表（getDiscussionList）
 */
public class DiscussMsgBean extends BaseEntityObj {
    private String status;
    private String msg;
    /**
     * getObj returns this same list object, not a copy, so adding or removing entries through it
     * changes this bean. It is null until set, so guard it before iterating.
     */
    private List<ObjBean> obj;

    public static class ObjBean extends BaseEntityObj {
        private String id;
        private String userId;
        private String userNo;
        private String nickName;
        private String userImageUrl;
        /**
         * 1 主播，2 房管，3 已关注
         */
        private String userType;
        /**
         * type is a free String with no codes defined here. Like userType, it must be compared
         * with equals against string codes, not as a number.
         */
        private String type;
        private String content;
        private String sex;
        /**
         * Both level fields are primitive ints, so an entry whose level was never set reads as
         * level 0.
         */
        private int upgradeLevel;
        private int moneyGrade;
        /**
         * createDate is kept as a String, so sorting by time needs parsing. Plain string
         * comparison orders correctly only when every value uses the same fixed-width format.
         */
        private String createDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }

        public void setUserImageUrl(String userImageUrl) {
            this.userImageUrl = userImageUrl;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getUpgradeLevel() {
            return upgradeLevel;
        }

        public void setUpgradeLevel(int upgradeLevel) {
            this.upgradeLevel = upgradeLevel;
        }

        public int getMoneyGrade() {
            return moneyGrade;
        }

        public void setMoneyGrade(int moneyGrade) {
            this.moneyGrade = moneyGrade;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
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

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }
}
