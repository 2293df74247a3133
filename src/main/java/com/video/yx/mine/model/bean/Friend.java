/*
 * Holds a status, a message and a list of entries with a person's id, nickname and photo.
 */
package com.video.yx.mine.model.bean;

import java.util.List;

/**
 * 我关注的人
 */
public class Friend {
    private String status;
    private String msg;
    /**
     * Stored under list rather than obj and null if never filled, so check it before iterating;
     * getList hands back this list itself.
     */
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** 一个关注的人 */
    public static class ListBean {
        private String relatedPerson;
        private String relatedPersonNikeName;
        private String relatedPersonPhoto;

        public String getRelatedPerson() {
            return relatedPerson;
        }

        public String getRelatedPersonNikeName() {
            return relatedPersonNikeName;
        }

        public String getRelatedPersonPhoto() {
            return relatedPersonPhoto;
        }
    }
}
