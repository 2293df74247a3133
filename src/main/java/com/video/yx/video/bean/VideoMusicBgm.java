package com.video.yx.video.bean;

import java.io.Serializable;

public class VideoMusicBgm implements Serializable {
    public static class ListBean implements Serializable {
    }
}
