package com.video.yx.edu.teacher.mode;

public class ZyListInfo {
    public static class ObjBean {
    }
}
