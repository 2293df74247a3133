package com.video.yx.edu.user.tsg.mode;

public class Sheng {
    public static class DataBodyBean {
    }
}
