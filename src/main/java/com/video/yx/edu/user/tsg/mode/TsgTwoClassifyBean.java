package com.video.yx.edu.user.tsg.mode;

public class TsgTwoClassifyBean {
    public static class ObjBean {
    }
}
