package com.video.yx.edu.teacher.mode;

public class LessonListInfo {
    public static class ObjBean {
    }
}
