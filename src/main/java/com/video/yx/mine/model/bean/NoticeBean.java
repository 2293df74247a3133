/*
 * Holds an int status, a message and one entry under data, not obj, with an id, title, author,
 * content and a long time.
 */
package com.video.yx.mine.model.bean;

/**
 * 公告
 */
public class NoticeBean {
    private int status;
    private String msg;
    /**
     * Null if never filled; getData().getTitle() would then throw NullPointerException, so check
     * it first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String author;
        private String content;
        private long createDate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
