package com.video.yx.edu.common.bean;

public class PayInfoBean {
    public static class ObjBean {
    }
}
