/*
 * Shows short toasts and skips null or empty messages. showErrorCode substitutes a fixed fallback
 * text when the server gave none.
 */
package com.video.yx.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.video.yx.APP;

/**
 * 吐司
 */
public class ToastUtils {

    public static void showShort(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // The application context lets toasts be shown from code that holds no activity.
            Toast.makeText(APP.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShort(int resId) {
        showShort(APP.getContext().getString(resId));
    }

    public static void show(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** 接口返回的错误提示 */
    public static void showErrorCode(String msg) {
        showShort(TextUtils.isEmpty(msg) ? "请求失败" : msg);
    }
}
