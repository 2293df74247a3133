/*
 * Holds a status code, a message and a list of lesson entries, each with an id, a lesson name and
 * photo, a user name, a chapter count, an int flag and a total amount. Every entry field is a
 * String except tfSet, so tfSet is the only one that does not default to null.
 */
package com.video.yx.edu.teacher.mode;

import java.util.List;

/**
 * 老师看过的课程（getWatchRecordList）
 */
public class TeacherStudyClassInfo {
    private int status;
    private String msg;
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
        private String id;
        private String lessonName;
        private String lessonPhoto;
        private String userName;
        /**
         * chapterNum is a String, so turning it into a count needs parsing: "12" gives 12, while
         * null or "" makes Integer.parseInt throw.
         */
        private String chapterNum;
        /**
         * An int, so it is 0 whenever it was never set, and a caller cannot tell that apart from
         * an explicit 0.
         */
        private int tfSet;
        /**
         * Kept as a String, so it is shown exactly as set; this class applies no rounding or
         * number formatting.
         */
        private String totalMoney;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLessonName() {
            return lessonName;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public String getLessonPhoto() {
            return lessonPhoto;
        }

        public void setLessonPhoto(String lessonPhoto) {
            this.lessonPhoto = lessonPhoto;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getChapterNum() {
            return chapterNum;
        }

        public void setChapterNum(String chapterNum) {
            this.chapterNum = chapterNum;
        }

        public int getTfSet() {
            return tfSet;
        }

        public void setTfSet(int tfSet) {
            this.tfSet = tfSet;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
