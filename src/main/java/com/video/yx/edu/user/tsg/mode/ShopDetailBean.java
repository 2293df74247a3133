package com.video.yx.edu.user.tsg.mode;

public class ShopDetailBean {
    public static class ObjBean {
    }
}
