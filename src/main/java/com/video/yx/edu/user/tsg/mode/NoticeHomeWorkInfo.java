/*
 * Holds a response with an int status, a message and at most one notice payload of an id and a
 * content String. getObj returns null until setObj runs, so a missing notice and an empty one must
 * be told apart by the caller.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 首页的作业通知（getBabyHomeworkNoticeNew）
 */
public class NoticeHomeWorkInfo {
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
        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
