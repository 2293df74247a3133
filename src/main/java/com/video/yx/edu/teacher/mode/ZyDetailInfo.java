package com.video.yx.edu.teacher.mode;

public class ZyDetailInfo {
    public static class ObjBean {
    }
}
