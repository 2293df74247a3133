package com.video.yx.edu.user.tsg.mode;

public class OrderListBean {
    public static class Objbean {
    }
}
