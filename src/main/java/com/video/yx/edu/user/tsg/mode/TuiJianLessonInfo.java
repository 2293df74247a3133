package com.video.yx.edu.user.tsg.mode;

public class TuiJianLessonInfo {
    public static class ObjBean {
        public static class LessonsBean {
        }

    }
}
