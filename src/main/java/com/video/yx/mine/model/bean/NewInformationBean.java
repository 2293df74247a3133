/*
 * Holds a status, a message and two payload slots of the same entry type: a single obj and a list.
 * Either may be null, since nothing here fills one from the other.
 */
package com.video.yx.mine.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 最新公告；列表接口的 list 为全部公告
 */
public class NewInformationBean {
    private String status;
    private String msg;
    private ObjBean obj;
    private List<ObjBean> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public List<ObjBean> getList() {
        return list;
    }

    /** 一条公告 */
    public static class ObjBean implements Serializable {
        /**
         * The entry class is static and Serializable, so one entry can be serialized alone without
         * the outer wrapper.
         */
        private String id;
        private String title;
        private String content;
        private String author;
        private long createDate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAuthor() {
            return author;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
