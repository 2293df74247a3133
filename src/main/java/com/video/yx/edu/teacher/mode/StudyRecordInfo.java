package com.video.yx.edu.teacher.mode;

public class StudyRecordInfo {
    public static class ObjBean {
    }
}
