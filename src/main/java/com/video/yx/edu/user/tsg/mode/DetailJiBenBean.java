package com.video.yx.edu.user.tsg.mode;

public class DetailJiBenBean {
    public static class ObjBean {
    }
}
