/*
 * Blurs a bitmap on the calling thread and hands the result to a callback; a static helper
 * downloads and decodes an image from a URL. A caller creates an instance with with(), sets the
 * bitmap, radius and callback through chained setters in any order, then calls blur(). Only values
 * set before blur() take effect. The blur copies the source into a mutable ARGB_8888 bitmap and
 * runs a horizontal, then a vertical, box average over its pixel array, leaving the source bitmap
 * unchanged.
 */
package com.video.yx.newlive.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片模糊：取网络图片，按半径做盒式模糊，结果交给 BlurCallBack。
 */
public class FastBlurUtil {

    private final Context mContext;
    private Bitmap mBitmap;
    /**
     * Default radius when setRadius is not called; values below 1 skip the averaging and return a
     * plain copy.
     */
    private int mRadius = 10;
    private BlurCallBack mCallBack;

    public interface BlurCallBack {
        void getBitmap(Bitmap bitmap);
    }

    private FastBlurUtil(Context context) {
        mContext = context;
    }

    /**
     * Returns a fresh instance on every call, so settings never carry over between blurs.
     */
    public static FastBlurUtil with(Context context) {
        return new FastBlurUtil(context);
    }

    public FastBlurUtil setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        return this;
    }

    public FastBlurUtil setRadius(int radius) {
        mRadius = radius;
        return this;
    }

    public FastBlurUtil setBlurCallBack(BlurCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * 模糊并回调；没有图片时回调 null。
     */
    public void blur() {
        // Runs synchronously. With no bitmap the callback still fires, receiving null; with no
        // callback the result is simply dropped.
        Bitmap result = mBitmap == null ? null : doBlur(mBitmap, mRadius);
        if (mCallBack != null) {
            mCallBack.getBitmap(result);
        }
    }

    /**
     * 下载图片（在工作线程里调用）；失败返回 null。scaleRatio 大于 1 时按比例缩小。
     */
    public static Bitmap GetUrlBitmap(String urlStr, int scaleRatio) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
            // Connect and read waits are each bounded separately at 10000 ms.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Ratios of 1 or less keep the decoder default of full size; a ratio of 4 asks for an
            // image about a quarter as wide and as high.
            if (scaleRatio > 1) {
                options.inSampleSize = scaleRatio;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            // Any failure ends here and yields null, whether from a malformed URL, the network or
            // decoding.
            return null;
        }
    }

    private static Bitmap doBlur(Bitmap source, int radius) {
        // Works on a mutable copy so that getPixels and setPixels never touch the caller's bitmap.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two w*h buffers are needed because each pass must read unchanged neighbours from one
        // array while writing into the other.
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // 横向、纵向各做一次盒式平均
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int r = 0, g = 0, b = 0, a = 0, n = 0;
                    for (int k = -radius; k <= radius; k++) {
                        // Pass 0 steps along the row and pass 1 down the column, so the second
                        // pass averages the row averages into a square box.
                        int xx = pass == 0 ? x + k : x;
                        int yy = pass == 0 ? y : y + k;
                        // Neighbours outside the image are skipped, so edge pixels average fewer
                        // samples. With radius 10, in an image at least 11 pixels wide, the pixel
                        // at x = 0 uses 11 samples while an interior one uses 21. n never reaches
                        // zero, because k = 0 is always inside.
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int c = pix[yy * w + xx];
                        // The unsigned shift keeps alpha in 0..255, where a signed shift would
                        // turn opaque pixels negative.
                        a += (c >>> 24);
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                    // Integer division truncates each channel; for example, a red sum of 2000 over
                    // 21 samples gives 95.
                    out[y * w + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
            // Swap so the finished pass becomes the next pass's input; after both passes, pix
            // holds the final pixels.
            int[] t = pix;
            pix = out;
            out = t;
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
