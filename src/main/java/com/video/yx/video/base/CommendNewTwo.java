package com.video.yx.video.base;

import java.io.Serializable;

public class CommendNewTwo implements Serializable {
    public static class ObjBean implements Serializable {
    }
}
