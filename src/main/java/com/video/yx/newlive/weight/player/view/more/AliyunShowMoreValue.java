/*
 * Holds the speed, volume and brightness passed to ShowMoreView to set up its initial controls.
 * Values are stored without checks.
 */
package com.video.yx.newlive.weight.player.view.more;

/**
 * “更多”面板打开时的当前倍速、音量（0-100）与亮度。
 */
public class AliyunShowMoreValue {

    /**
     * ShowMoreView compares this with the SpeedValue floats by equality, so only exact values such
     * as 1.25f select a matching button.
     */
    private float speed;
    /**
     * Used directly as the volume SeekBar's progress.
     */
    private int volume;
    private int screenBrightness;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getScreenBrightness() {
        return screenBrightness;
    }

    public void setScreenBrightness(int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }
}
