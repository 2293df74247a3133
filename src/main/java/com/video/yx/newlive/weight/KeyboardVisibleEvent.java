package com.video.yx.newlive.weight;

/**
 * EventBus event: the soft keyboard was shown (with its height in px) or hidden.
 * Posted by scroll.AdjustKeyboardLayout.
 */
public class KeyboardVisibleEvent {
    public boolean isVisible;
    public int height;

    public KeyboardVisibleEvent(boolean isVisible, int height) {
        this.isVisible = isVisible;
        this.height = height;
    }
}
