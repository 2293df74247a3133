/*
 * Holds the response of the home-page recommended lessons call: status and msg, then obj wrapping
 * a list of lessons. Each LessonsBean pairs a lesson's id, cover photo and introduction with the
 * name and photo of its user. The types only nest, so reaching a lesson takes
 * getObj().getLessons().get(i), and obj and lessons are both null until set.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 首页推荐课程（getIndexList）
 */
public class TuiJianLessonInfo {
    private int status;
    private String msg;
    /**
     * Null until set; the lessons list is reachable only through it.
     */
    private ObjBean obj;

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

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * An extra wrapper level: the lessons list sits one step below obj rather than being obj
     * itself, unlike the label response, where obj is the list.
     */
    public static class ObjBean {
        private List<LessonsBean> lessons;

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        public void setLessons(List<LessonsBean> lessons) {
            this.lessons = lessons;
        }

        /**
         * One recommended lesson; every field is a string, id included.
         */
        public static class LessonsBean {
            private String id;
            private String lessonPhoto;
            private String lessonIntroduction;
            private String userName;
            private String userPhoto;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLessonPhoto() {
                return lessonPhoto;
            }

            public void setLessonPhoto(String lessonPhoto) {
                this.lessonPhoto = lessonPhoto;
            }

            public String getLessonIntroduction() {
                return lessonIntroduction;
            }

            public void setLessonIntroduction(String lessonIntroduction) {
                this.lessonIntroduction = lessonIntroduction;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }
        }
    }
}
