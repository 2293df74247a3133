package com.video.yx.edu.user.tsg.mode;

public class TsgOneClassifyBean {
    public static class ObjBean {
    }
}
