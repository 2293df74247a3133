package com.video.yx.edu.teacher.mode;

public class StudentZyInfo {
    public static class ObjBean {
    }
}
