package com.video.yx.edu.user.tsg.mode;

public class MyJieYueInfo {
    public static class ObjBean {
    }
}
