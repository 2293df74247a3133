/*
 * Sets a dialog window's width to a fraction of the screen width and sets its gravity.
 */
package com.video.yx.im.view;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/** 对话框宽度占屏幕宽度的比例和位置 */
final class DialogUtil {

    private DialogUtil() {
    }

    static void size(Dialog dialog, float widthScale, int gravity) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The int cast truncates the product, so 1001 × 0.85 gives 850.
            lp.width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * widthScale);
            lp.gravity = gravity;
            window.setAttributes(lp);
        }
    }
}
