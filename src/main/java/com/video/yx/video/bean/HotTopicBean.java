package com.video.yx.video.bean;

import java.io.Serializable;

public class HotTopicBean implements Serializable {
    public static class ObjBean implements Serializable {
    }
}
