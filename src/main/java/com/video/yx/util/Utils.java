package com.video.yx.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.DecimalFormat;

/**
 * Small helpers: copy text, open the dialer, money text, dp to px.
 */
public final class Utils {

    private Utils() {
    }

    /** Copies text to the clipboard and says so. */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtils.showShort("已复制");
        }
    }

    /** Opens the dialer with the number filled in. */
    public static void Dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Two decimals, e.g. 3 -> "3.00". */
    public static String formatDouble(double d) {
        return new DecimalFormat("0.00").format(d);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
