package com.video.yx.edu.user.tsg.mode;

public class WeChatYPayInfo {
    public static class ObjBean {
    }
}
