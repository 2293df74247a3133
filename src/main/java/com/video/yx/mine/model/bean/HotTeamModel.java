/*
 * Holds a code, a message and a list of entries with a user id, a name and a photo, all strings.
 */
package com.video.yx.mine.model.bean;

import java.util.List;

/**
 * 热门战队
 */
public class HotTeamModel {
    /**
     * Named code rather than status, so checks written against getStatus elsewhere do not carry
     * over.
     */
    private String code;
    private String msg;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** 一个战队 */
    public static class ListBean {
        private String userId;
        private String teamName;
        private String photo;

        public String getUserId() {
            return userId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
