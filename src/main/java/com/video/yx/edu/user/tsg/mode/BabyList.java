package com.video.yx.edu.user.tsg.mode;

public class BabyList {
    public static class ObjBean {
    }
}
