/*
 * Holds a status, a message and a list of entries with text fields and one long timestamp, all
 * read through getters.
 */
package com.video.yx.mine.model.bean;

import java.util.List;

/**
 * 商学院文章列表
 */
public class ArtcleListBean {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that sort or remove items change this
     * response.
     */
    public List<ObjBean> getObj() {
        return obj;
    }

    /** 一篇文章 */
    public static class ObjBean {
        private String id;
        private String title;
        private String img;
        private String url;
        private String description;
        private String author;
        /**
         * A long rather than a string, so it can be compared as a number; it reads 0 when never
         * filled.
         */
        private long createDate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }

        public String getAuthor() {
            return author;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
