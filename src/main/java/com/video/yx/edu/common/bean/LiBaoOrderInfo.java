package com.video.yx.edu.common.bean;

public class LiBaoOrderInfo {
    public static class ObjBean {
    }
}
