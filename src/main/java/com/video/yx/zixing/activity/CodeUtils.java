package com.video.yx.zixing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.video.yx.zixing.encoding.EncodingHandler;

/**
 * 二维码工具：生成指定大小的二维码，可在中间画上 logo
 */
public class CodeUtils {

    /** 失败时返回 null；logo 为 null 时不画 */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        Bitmap qr = EncodingHandler.createQRCode(text, Math.min(width, height));
        if (qr == null || logo == null) {
            return qr;
        }
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The logo takes a fifth of the code's side, which QR error correction tolerates.
        int side = result.getWidth() / 5;
        int left = (result.getWidth() - side) / 2;
        int top = (result.getHeight() - side) / 2;
        canvas.drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        return result;
    }
}
