package com.video.yx.edu.user.tsg.mode;

public class KaiTime {
    public static class ObjBean {
        public static class ListBean {
        }

    }
}
