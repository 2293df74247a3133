/*
 * Turns a Drawable into a Bitmap and crops a Bitmap into a centered circle. The two static helpers
 * are independent, but their output and input types line up, so a Drawable can go through
 * drawable2Bitmap first and then through createCircleBitmap.
 */
package com.video.yx.newlive.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片处理：Drawable 转 Bitmap、裁成圆形。
 */
public class LKImageUtil {

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable that already holds a bitmap hands that bitmap back directly, with no
        // redraw.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size (a ColorDrawable reports -1) is drawn at 1x1, because
        // createBitmap rejects zero or negative sizes.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 按短边裁成居中的圆形。
     */
    public static Bitmap createCircleBitmap(Bitmap source) {
        if (source == null) {
            return null;
        }
        // The square side is the shorter edge. For a 200x120 source, size is 120.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Shifts the shader so the source's center lands on the square's center. For 200x120 the
        // offset is (-40, 0), which trims 40 px from each side.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // The circle's radius is half the side. Pixels outside it stay transparent in the
        // ARGB_8888 output.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
