/*
 * Maps each quality level to the name string the player uses. Java names cannot start with a
 * digit, so K2 and K4 stand for 2K and 4K; PLAY carries AUTO.
 */
package com.video.yx.video.view.bean;

/**
 * 播放清晰度：getValue() 是播放器认的清晰度名
 */
public enum VideoQuality {
    FD("FD"), LD("LD"), SD("SD"), HD("HD"), OD("OD"), K2("2K"), K4("4K"), PLAY("AUTO");

    private final String value;

    VideoQuality(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
