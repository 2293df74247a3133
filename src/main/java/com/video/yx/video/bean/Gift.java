package com.video.yx.video.bean;

import java.io.Serializable;

public class Gift implements Serializable {
    public static class ListBean implements Serializable {
    }
    public static class ObjBean implements Serializable {
        public static class GiftBean implements Serializable {
        }
    }
}
