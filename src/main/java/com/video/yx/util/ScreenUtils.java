/*
 * Reads the screen size from the application's display metrics and renders a view into an
 * ARGB_8888 bitmap.
 */
package com.video.yx.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.video.yx.APP;

/**
 * Screen size helpers.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return APP.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return APP.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** Draws the view as it is laid out into a new bitmap. */
    public static Bitmap loadBitmapFromView(View v) {
        // Bitmap.createBitmap rejects zero sizes, so a view that is not yet laid out yields a 1x1
        // bitmap instead of an exception.
        int w = Math.max(1, v.getWidth());
        int h = Math.max(1, v.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.draw(c);
        return bmp;
    }
}
