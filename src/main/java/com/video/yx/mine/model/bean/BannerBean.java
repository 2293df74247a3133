/*
 * Holds a status, a message and a list of entries each with an id, title, image and link, all
 * strings read through getters.
 */
package com.video.yx.mine.model.bean;

import java.util.List;

/**
 * 商学院轮播图
 */
public class BannerBean {
    private String status;
    private String msg;
    /**
     * Null if never filled; an empty list and a missing one need separate handling.
     */
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    /** 一张轮播图 */
    public static class ObjBean {
        private String id;
        private String title;
        private String img;
        private String url;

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
    }
}
