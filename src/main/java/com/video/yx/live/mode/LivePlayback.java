/*
 * Holds a response with an int status, a message and a list of playback entries. Each entry
 * carries identifying and display fields, a duration, a creation time, and two int flags for its
 * access settings and its listing state.
 */
package com.video.yx.live.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 我的直播回放列表
 */
public class LivePlayback {
    private int status;
    private String msg;
    private List<ObjBean> obj;

    public static class ObjBean implements Serializable {
        private String id;
        private String chapterName;
        private String chapterAddress;
        private String imgUrl;
        /**
         * 时长（秒）
         */
        private String duration;
        private long createDatetime;
        /**
         * 0 未设置，1 已设密码，2 已设金额
         */
        private int chapterSet;
        /**
         * 0 未上架回放，1 已上架
         */
        private int chapterStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getChapterAddress() {
            return chapterAddress;
        }

        public void setChapterAddress(String chapterAddress) {
            this.chapterAddress = chapterAddress;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * The field comment gives seconds, but the value is a String, so it must be parsed before
         * it can be shown as minutes; for example "125" parses to 125 seconds, shown as 2:05.
         */
        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public long getCreateDatetime() {
            return createDatetime;
        }

        public void setCreateDatetime(long createDatetime) {
            this.createDatetime = createDatetime;
        }

        /**
         * Returns 0 when the field was never filled; values outside the documented ones come back
         * unchanged.
         */
        public int getChapterSet() {
            return chapterSet;
        }

        public void setChapterSet(int chapterSet) {
            this.chapterSet = chapterSet;
        }

        /**
         * This flag is independent of chapterSet; no check here ties them, so an entry can be
         * unlisted with a password set, or listed with nothing set.
         */
        public int getChapterStatus() {
            return chapterStatus;
        }

        public void setChapterStatus(int chapterStatus) {
            this.chapterStatus = chapterStatus;
        }
    }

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
}
