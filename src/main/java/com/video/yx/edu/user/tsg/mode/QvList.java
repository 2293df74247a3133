package com.video.yx.edu.user.tsg.mode;

public class QvList {
    public static class ObjBean {
    }
}
