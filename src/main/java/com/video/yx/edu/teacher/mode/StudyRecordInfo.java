/*
 * Holds a status code, a message and a list of watch records, each naming a lesson and one of its
 * chapters with that chapter's picture, address, duration and watch time. Every record field is a
 * String and nothing here parses or checks them, so values stay exactly as set.
 */
package com.video.yx.edu.teacher.mode;

import java.util.List;

/**
 * 章节观看记录（getChapterWatchRecordList）
 */
public class StudyRecordInfo {
    /**
     * A primitive int, so it reads 0 when never set, and a caller cannot tell an unset status from
     * a real 0.
     */
    private int status;
    private String msg;
    /**
     * Null until setObj is called; getObj hands back the same list object rather than a copy, so a
     * change made through either side is seen by both.
     */
    private List<ObjBean> obj;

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

    public static class ObjBean {
        /**
         * lessonId and chapterId are plain Strings set independently; nothing checks that they
         * match lessonName or chapterName.
         */
        private String lessonId;
        private String lessonName;
        private String chapterId;
        private String chapterName;
        private String chapterPhoto;
        private String chapterAddress;
        /**
         * duration and watchTime are Strings, not numbers. Any arithmetic or comparison needs
         * parsing first, and Integer.parseInt on an empty or non-numeric value throws
         * NumberFormatException.
         */
        private String duration;
        private String watchTime;

        public String getLessonId() {
            return lessonId;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public String getLessonName() {
            return lessonName;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getChapterPhoto() {
            return chapterPhoto;
        }

        public void setChapterPhoto(String chapterPhoto) {
            this.chapterPhoto = chapterPhoto;
        }

        public String getChapterAddress() {
            return chapterAddress;
        }

        public void setChapterAddress(String chapterAddress) {
            this.chapterAddress = chapterAddress;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getWatchTime() {
            return watchTime;
        }

        public void setWatchTime(String watchTime) {
            this.watchTime = watchTime;
        }
    }
}
