/*
 * Lists each playback speed choice with the float the player receives and ShowMoreView compares
 * against.
 */
package com.video.yx.newlive.weight.player.view.more;

/**
 * 倍速：1、1.25、1.5、2。
 */
public enum SpeedValue {
    /**
     * ShowMoreView treats One as the default for any speed that matches none of these.
     */
    One(1.0f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2.0f);

    private final float value;

    SpeedValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
