/*
 * Response of groupCommentList: status, msg, and the comments in obj. Each entry carries its own
 * id, the author's userId, userNo, userNickName and photo, the commentContent, two int counters
 * support and notSupport, and a long createTime. The comment id is separate from the author's
 * userId, so one author can have several entries.
 */
package com.video.yx.im.mode;

import java.io.Serializable;
import java.util.List;

/** 群评价 */
public class GroupCommentListInfo implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<ObjBean> obj;
    public List<ObjBean> getObj() { return obj; }
    public void setObj(List<ObjBean> obj) { this.obj = obj; }

    public static class ObjBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String userId;
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        private String userNo;
        public String getUserNo() { return userNo; }
        public void setUserNo(String userNo) { this.userNo = userNo; }
        private String userNickName;
        public String getUserNickName() { return userNickName; }
        public void setUserNickName(String userNickName) { this.userNickName = userNickName; }
        private String photo;
        public String getPhoto() { return photo; }
        public void setPhoto(String photo) { this.photo = photo; }
        private String commentContent;
        public String getCommentContent() { return commentContent; }
        public void setCommentContent(String commentContent) { this.commentContent = commentContent; }
        /**
         * support and notSupport are independent counts; neither limits or updates the other in
         * this class.
         */
        private int support;
        public int getSupport() { return support; }
        public void setSupport(int support) { this.support = support; }
        private int notSupport;
        public int getNotSupport() { return notSupport; }
        public void setNotSupport(int notSupport) { this.notSupport = notSupport; }
        private long createTime;
        public long getCreateTime() { return createTime; }
        public void setCreateTime(long createTime) { this.createTime = createTime; }
    }
}
