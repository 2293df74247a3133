/*
 * Holds a response whose payload is a single notice with a title, content text and a creation
 * time, under a String status and a message.
 */
package com.video.yx.live.mode;

import java.io.Serializable;

/**
 * 直播公告
 */
public class LiveInfoBean {
    private String status;
    private String msg;
    private ObjBean obj;

    public static class ObjBean implements Serializable {
        private String title;
        private String content;
        /**
         * The creation time is a long whose unit and zone this class does not fix, so a formatter
         * must match what the sender puts here; an unset value reads as 0.
         */
        private long createDate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
