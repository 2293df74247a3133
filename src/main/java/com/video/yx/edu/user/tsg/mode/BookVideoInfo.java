package com.video.yx.edu.user.tsg.mode;

public class BookVideoInfo {
    public static class ObjBean {
        public static class ListBean {
        }

    }
}
