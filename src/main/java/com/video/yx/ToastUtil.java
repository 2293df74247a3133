/*
 * Shows a short, fixed success toast; code does not change the text.
 */
package com.video.yx;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void ToastNew(int code, Context context) {
        Toast.makeText(context, "成功！", Toast.LENGTH_SHORT).show();
    }
}
