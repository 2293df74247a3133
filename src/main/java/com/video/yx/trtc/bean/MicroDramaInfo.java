/*
 * Carries a play flag and a video URL string as a mutable Serializable pair; play reads false and
 * videoUrl null until their setters run.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class MicroDramaInfo implements Serializable {
    private boolean play;
    private String videoUrl;


    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
