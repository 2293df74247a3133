package com.video.yx.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.video.yx.APP;

/**
 * Bitmaps from a drawable resource or a file path.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static Bitmap getBitmap(int resId) {
        return BitmapFactory.decodeResource(APP.getContext().getResources(), resId);
    }

    /** null when the file can't be read. */
    public static Bitmap getBitmap(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) return null;
        return BitmapFactory.decodeFile(filePath);
    }
}
