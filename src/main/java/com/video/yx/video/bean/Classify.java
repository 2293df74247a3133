package com.video.yx.video.bean;

import java.io.Serializable;

public class Classify implements Serializable {
    public static class ObjBean implements Serializable {
    }
    public static class SysDictBean implements Serializable {
    }
}
