package com.video.yx.edu.user.tsg.mode;

public class TsgHomeClassifyBean {
    public static class ObjBean {
    }
}
