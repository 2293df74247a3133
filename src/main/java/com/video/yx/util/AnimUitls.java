/*
 * Slide animations measured in the view's own height, so they fit any view size.
 */
package com.video.yx.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide-in from the bottom and slide-out to the bottom, 300 ms.
 */
public final class AnimUitls {

    private AnimUitls() {
    }

    public static Animation inAnimation() {
        // Y runs from 1, one full height below, to 0, its laid-out place; X stays put.
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        a.setDuration(300);
        return a;
    }

    public static Animation outAnimation() {
        // The reverse of inAnimation: Y runs from 0 to one full height down.
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        a.setDuration(300);
        return a;
    }
}
