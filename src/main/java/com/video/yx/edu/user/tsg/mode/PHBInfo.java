package com.video.yx.edu.user.tsg.mode;

public class PHBInfo {
    public static class ObjBean {
    }
}
