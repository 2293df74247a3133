package com.video.yx.edu.user.tsg.mode;

public class HomeWorkInfo {
    public static class ObjBean {
    }
}
