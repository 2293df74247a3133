package com.video.yx.edu.user.tsg.mode;

public class TsgHomeAdBean {
    public static class ObjBean {
    }
}
