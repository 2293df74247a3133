/*
 * Carries the reply to adding a handout: status and message strings plus one ObjBean describing
 * the stored handout. Values are set and read only through plain accessors, with no checks. The
 * nested ObjBean has the same ten fields, with the same names and types, as HandouMsgBean.ObjBean,
 * so a new handout can be added to the handout list by copying each field.
 */
package com.video.yx.newlive.module;

/**
 * 添加讲义的应答（addHandouts），obj 为新讲义
 */
public class AddHandouBean extends BaseEntityObj {
    private String status;
    private String msg;
    /**
     * Null until set, so check it before reading the handout fields.
     */
    private ObjBean obj;

    public static class ObjBean extends BaseEntityObj {
        private String id;
        private String userId;
        private String userNo;
        private String nickName;
        private String userImageUrl;
        private String userType;
        private String type;
        private String content;
        private String fileName;
        /**
         * createDate is a primitive long, so it reads 0 until set, and a missing date looks the
         * same as a date of 0. Unlike the String date in AddCommentBean, it can be compared or
         * sorted as a number directly.
         */
        private long createDate;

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

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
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

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }
}
