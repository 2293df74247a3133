// Stand-in for Aliyun Player SDK (not served; a renderer service): only what this app calls.
package com.aliyun.player.nativeclass;

/** What the player knows of the prepared media: its duration in ms. */
public class MediaInfo {
    private int duration;

    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}
