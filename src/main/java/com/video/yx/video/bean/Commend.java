/*
 * Holds a comment list response with a numeric status, a message and a list under data, not obj as
 * in CommendNew. Each DataBean has an id, author id, icon and nickname, text, a date string, an
 * int like flag and an int like count.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

public class Commend implements Serializable {
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * Starts null, so readers check it before iterating.
     */
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }
    public static class DataBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String commentUserId;
        public String getCommentUserId() { return commentUserId; }
        public void setCommentUserId(String commentUserId) { this.commentUserId = commentUserId; }
        private String commentUserIcon;
        public String getCommentUserIcon() { return commentUserIcon; }
        public void setCommentUserIcon(String commentUserIcon) { this.commentUserIcon = commentUserIcon; }
        private String userNickName;
        public String getUserNickName() { return userNickName; }
        public void setUserNickName(String userNickName) { this.userNickName = userNickName; }
        private String commentContent;
        public String getCommentContent() { return commentContent; }
        public void setCommentContent(String commentContent) { this.commentContent = commentContent; }
        /**
         * A String, so no date parsing happens in this class.
         */
        private String commentDate;
        public String getCommentDate() { return commentDate; }
        public void setCommentDate(String commentDate) { this.commentDate = commentDate; }
        /**
         * An int, not a boolean; this class gives its values no meaning.
         */
        private int isLike;
        public int getIsLike() { return isLike; }
        public void setIsLike(int isLike) { this.isLike = isLike; }
        /**
         * Starts at 0 and is never changed here, so a like toggle must update it through
         * setLikeNum.
         */
        private int likeNum;
        public int getLikeNum() { return likeNum; }
        public void setLikeNum(int likeNum) { this.likeNum = likeNum; }
    }
}
