/*
 * Builds the ad request's MD5 signature and reads the screen size in pixels.
 */
package com.welvaria.show.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.security.MessageDigest;

/**
 * 签名与屏幕尺寸
 */
public class Utils {

    /** 参数按名字排序拼成 key=value&...，末尾接 key=appKey，取 MD5（小写十六进制） */
    public static String getADSign(String appId, String deviceUuid, String merchantId, String serial,
                                   String timestamp, String userId, String appKey) {
        // The field order is fixed here, already alphabetical, so callers must pass the values in
        // this order.
        String src = "app_id=" + appId
                + "&device_uuid=" + deviceUuid
                + "&merchant_id=" + merchantId
                + "&serial=" + serial
                + "&timestamp=" + timestamp
                + "&user_id=" + userId
                + "&key=" + appKey;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(src.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive. For example, byte -1 becomes
                // "ff", and the 16-byte digest becomes 32 hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the signature is "".
            return "";
        }
    }

    public static int getWidth(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The current orientation's width, so it swaps with height on rotation.
        return dm.widthPixels;
    }

    public static int getHeight(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
