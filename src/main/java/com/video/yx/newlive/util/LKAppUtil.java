/*
 * Gathers stateless helpers behind one lazily created shared instance: a digit-string check,
 * hiding the soft keyboard, and turning milliseconds into whole seconds or a minutes:seconds
 * label.
 */
package com.video.yx.newlive.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

/**
 * 零碎的工具：数字判断、收起键盘、倒计时显示。
 */
public class LKAppUtil {

    private static LKAppUtil sInstance;

    /**
     * Synchronized so that two threads calling at once still receive the same single instance.
     */
    public static synchronized LKAppUtil getInstance() {
        if (sInstance == null) {
            sInstance = new LKAppUtil();
        }
        return sInstance;
    }

    /**
     * 是否为整数（可带负号），空串不算。
     */
    public boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // matches tests the whole string, so "+5", "1.5" and " 12" are false while "-0" is true.
        // Length is not limited, so a true result may still overflow Integer.parseInt.
        return str.matches("-?\\d+");
    }

    /**
     * 收起 view 弹出的软键盘。
     */
    public void closeInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 毫秒数中的整秒数，例如 61500 为 61。
     */
    public long getSecond(long millis) {
        // Truncates toward zero: 1999 gives 1, and -1500 gives -1.
        return millis / 1000;
    }

    /**
     * 毫秒数显示为 分:秒，例如 61500 为 "01:01"。
     */
    public String getMinSecond(long millis) {
        long seconds = millis / 1000;
        // Minutes are not capped at 59, so 3723000 ms gives "62:03". Locale.CHINA fixes the digit
        // format used.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
