package com.video.yx.video.bean;

import java.io.Serializable;

public class HotVideo implements Serializable {
    public static class DataBean implements Serializable {
        public static class VideoCommentBean implements Serializable {
        }
    }
}
