/*
 * Turns text into a square black-on-white QR bitmap through zxing's QRCodeWriter. It returns null
 * when encoding fails.
 */
package com.video.yx.zixing.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 文字转二维码图片（黑码白底，正方形）
 */
public class EncodingHandler {

    /** 失败时返回 null */
    public static Bitmap createQRCode(String str, int widthAndHeight) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A quiet zone one module wide around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
            // The size is read from the matrix rather than assumed from the request, because the
            // writer may return a matrix other than the size asked for.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are row-major. For example, on a 200-wide matrix, module (3, 2) lands
                    // at index 2 × 200 + 3 = 403.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // zxing throws IllegalArgumentException for input such as empty text, and that case
            // also returns null.
            return null;
        }
    }
}
