package com.video.yx.edu.user.tsg.mode;

public class BookCollectListBean {
    public static class ObjBean {
    }
}
