/*
 * Holds a first-level comment list response: a numeric status, a message and a list of ObjBean
 * entries. Each entry carries author fields, text, a display time, counters, int flags and a
 * nested list of CommendNewTwo.ObjBean replies. Every nested class is static and Serializable, so
 * a whole response or a single entry can go into a Bundle or Intent extra, as long as the lists it
 * holds are serializable too.
 */
package com.video.yx.video.base;

import java.io.Serializable;
import java.util.List;

/** 一级评论列表 */
public class CommendNew implements Serializable {
    /**
     * Numeric here, while AliLicence and Classify keep status as text.
     */
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<ObjBean> obj;
    public List<ObjBean> getObj() { return obj; }
    public void setObj(List<ObjBean> obj) { this.obj = obj; }
    /**
     * Static, so it can be built without an outer instance; PushCommend carries one of these as
     * its result.
     */
    public static class ObjBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String commentsUserId;
        public String getCommentsUserId() { return commentsUserId; }
        public void setCommentsUserId(String commentsUserId) { this.commentsUserId = commentsUserId; }
        private String commentsUserNickname;
        public String getCommentsUserNickname() { return commentsUserNickname; }
        public void setCommentsUserNickname(String commentsUserNickname) { this.commentsUserNickname = commentsUserNickname; }
        private String commentsUserPhoto;
        public String getCommentsUserPhoto() { return commentsUserPhoto; }
        public void setCommentsUserPhoto(String commentsUserPhoto) { this.commentsUserPhoto = commentsUserPhoto; }
        private String commentsContent;
        public String getCommentsContent() { return commentsContent; }
        public void setCommentsContent(String commentsContent) { this.commentsContent = commentsContent; }
        /**
         * Stored as a String, so this class does no date handling.
         */
        private String showTime;
        public String getShowTime() { return showTime; }
        public void setShowTime(String showTime) { this.showTime = showTime; }
        /**
         * Counters are ints and start at 0 until set, so an unset count and a real zero look the
         * same.
         */
        private int givelikeNum;
        public int getGivelikeNum() { return givelikeNum; }
        public void setGivelikeNum(int givelikeNum) { this.givelikeNum = givelikeNum; }
        private int replyNum;
        public int getReplyNum() { return replyNum; }
        public void setReplyNum(int replyNum) { this.replyNum = replyNum; }
        /**
         * Kept as ints, not booleans; this class attaches no meaning to their values.
         */
        private int tfGiveLike;
        public int getTfGiveLike() { return tfGiveLike; }
        public void setTfGiveLike(int tfGiveLike) { this.tfGiveLike = tfGiveLike; }
        private int tfAuthorLike;
        public int getTfAuthorLike() { return tfAuthorLike; }
        public void setTfAuthorLike(int tfAuthorLike) { this.tfAuthorLike = tfAuthorLike; }
        private int tfAuthorComments;
        public int getTfAuthorComments() { return tfAuthorComments; }
        public void setTfAuthorComments(int tfAuthorComments) { this.tfAuthorComments = tfAuthorComments; }
        private int shouqityype;
        public int getShouqityype() { return shouqityype; }
        public void setShouqityype(int shouqityype) { this.shouqityype = shouqityype; }
        /**
         * Replies use the same entry type as CommendNewTwo lists and PushCommendTwo results, so a
         * fetched or newly posted reply fits this list with no conversion.
         */
        private List<CommendNewTwo.ObjBean> commentsListTwo;
        public List<CommendNewTwo.ObjBean> getCommentsListTwo() { return commentsListTwo; }
        public void setCommentsListTwo(List<CommendNewTwo.ObjBean> commentsListTwo) { this.commentsListTwo = commentsListTwo; }
    }
}
