/*
 * Holds a status code, a message and a list of homework entries, each with its own id, a
 * homeworkId, content, a photo value, a per-entry status and a creation value.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 宝宝的作业（getBabyHomework）
 */
public class HomeWorkInfo {
    private int status;
    private String msg;
    private List<ObjBean> obj;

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

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        private String id;
        /**
         * id and homeworkId are set independently, and nothing here keeps them related.
         */
        private String homeworkId;
        private String content;
        private String photo;
        /**
         * A String, unlike the outer int status; it is each entry's own value and is not linked to
         * the status of the whole result.
         */
        private String status;
        /**
         * A long, so it reads 0 when never set rather than null.
         */
        private long createDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}
