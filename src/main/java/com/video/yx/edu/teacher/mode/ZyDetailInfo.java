/*
 * Holds a status code, a message and one detail object with a class name, text content, a photo
 * value and a creation value; obj stays null until set.
 */
package com.video.yx.edu.teacher.mode;

/**
 * 作业详情（getTeacherHomeworkDetail）
 */
public class ZyDetailInfo {
    private int status;
    private String msg;
    private ObjBean obj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public static class ObjBean {
        private String className;
        private String content;
        /**
         * photo is a single String, not a list, and nothing here splits it into several values.
         */
        private String photo;
        /**
         * A long, not a String, so it reads 0 when never set; any formatting into a readable time
         * happens outside this class.
         */
        private long createDate;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}
