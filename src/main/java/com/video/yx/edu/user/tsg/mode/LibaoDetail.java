package com.video.yx.edu.user.tsg.mode;

public class LibaoDetail {
    public static class Objbean {
    }
}
