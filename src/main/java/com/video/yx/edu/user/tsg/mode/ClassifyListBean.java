package com.video.yx.edu.user.tsg.mode;

public class ClassifyListBean {
    public static class ObjBean {
    }
}
