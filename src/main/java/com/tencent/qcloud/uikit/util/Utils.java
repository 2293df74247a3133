/*
 * Copies plain text to the system clipboard under the label "text"; if the clipboard service is
 * unavailable, nothing happens.
 */
package com.tencent.qcloud.uikit.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 杂项工具
 */
public class Utils {

    /** 复制到剪贴板 */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
