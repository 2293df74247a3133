/*
 * Shows a long toast with TUIKit's application context, so no activity is needed.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.widget.Toast;

import com.tencent.qcloud.uikit.TUIKit;

/**
 * 界面提示
 */
public class UIUtils {

    public static void toastLongMessage(String message) {
        Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_LONG).show();
    }
}
