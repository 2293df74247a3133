package com.video.yx.edu.user.tsg.mode;

public class GongLvBean {
    public static class ObjBean {
    }
}
