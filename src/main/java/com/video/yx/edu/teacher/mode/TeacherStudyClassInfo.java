package com.video.yx.edu.teacher.mode;

public class TeacherStudyClassInfo {
    public static class ObjBean {
    }
}
