package com.video.yx.edu.user.tsg.mode;

public class JieFeiDetailInfo {
    public static class ObjBean {
    }
}
