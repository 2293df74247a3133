package com.video.yx.edu.user.tsg.mode;

public class DetailBean {
    public static class ObjBean {
    }
}
