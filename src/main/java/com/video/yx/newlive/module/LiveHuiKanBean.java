/*
 * Carries a status, a message and a list of replay entries. Each entry is an ObjBean of lesson,
 * author and audience details, all kept as strings. The list and every field stay null until set,
 * and the setters keep the references they are given. A reader of getObj() must therefore handle
 * both null and an empty list before looping.
 */
package com.video.yx.newlive.module;

import java.util.List;

/**
 * 直播回看列表（findTeachLiveList）
 */
public class LiveHuiKanBean extends BaseEntityObj {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    /**
     * One replay entry. Every field is a String, including the audience count and the entry-mode
     * code, so any comparison or arithmetic needs explicit parsing first.
     */
    public static class ObjBean extends BaseEntityObj {
        private String id;
        private String userId;
        private String userNo;
        private String nickName;
        private String lessonName;
        private String lessonTypeName;
        /**
         * 0 免费，1 付费，2 密码，3 付费加密码
         */
        private String entryMode;
        /**
         * This is text, not a number: Integer.parseInt on it throws for null or for non-digit
         * text, so guard the parse when a count is needed.
         */
        private String audienceCount;
        private String coverUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLessonName() {
            return lessonName;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public String getLessonTypeName() {
            return lessonTypeName;
        }

        public void setLessonTypeName(String lessonTypeName) {
            this.lessonTypeName = lessonTypeName;
        }

        /**
         * The code comes back as text, so compare with "2".equals(getEntryMode()) and the like;
         * that form stays false rather than throwing when the field is null.
         */
        public String getEntryMode() {
            return entryMode;
        }

        public void setEntryMode(String entryMode) {
            this.entryMode = entryMode;
        }

        public String getAudienceCount() {
            return audienceCount;
        }

        public void setAudienceCount(String audienceCount) {
            this.audienceCount = audienceCount;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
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

    public List<ObjBean> getObj() {
        return obj;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show through
     * getObj().
     */
    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }
}
