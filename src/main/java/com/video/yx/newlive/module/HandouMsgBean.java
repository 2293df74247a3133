/*
 * Carries the handout-list reply: status and message strings plus a list of ObjBean entries, one
 * per handout. Each entry holds its author's identity and role code, a content-type code, the
 * content, a file name and a creation time. The type code decides whether content is read as text
 * or as a file address. Accessors store and return values unchanged, and entries match
 * AddHandouBean.ObjBean field for field.
 */
package com.video.yx.newlive.module;

import java.util.List;

/**
 * 讲义列表（getHandoutsList）
 */
public class HandouMsgBean extends BaseEntityObj {
    private String status;
    private String msg;
    /**
     * getObj hands this list out by reference and it is null until set, so guard it for null.
     * Edits made to that list change this bean.
     */
    private List<ObjBean> obj;

    public static class ObjBean extends BaseEntityObj {
        private String id;
        private String userId;
        private String userNo;
        private String nickName;
        private String userImageUrl;
        /**
         * 1 主播，2 房管
         */
        private String userType;
        /**
         * 0 文字，1 图片，2 doc，3 xls，4 ppt，5 pdf，6 mp3，7 wav
         */
        private String type;
        /**
         * 文字讲义为文字，文件讲义为文件地址
         */
        private String content;
        /**
         * A plain String with no checks, and nothing here ties it to the type code.
         */
        private String fileName;
        /**
         * createDate is a primitive long, so it reads 0 until set and can be sorted numerically.
         * The type field above is a String, so codes such as "2" must be compared with equals.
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

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }
}
