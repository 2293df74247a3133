/*
 * A dialog that sits at the bottom edge and spans the full width. Its height follows whatever
 * content the caller sets, and a tap outside closes it.
 */
package com.video.yx.newlive.weight.player.view.choice;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.video.yx.R;

/**
 * 从底部弹出的播放设置面板（更多、弹幕设置），内容由 setContentView 给出。
 */
public class AlivcShowMoreDialog extends Dialog {

    public AlivcShowMoreDialog(Context context) {
        super(context, R.style.BottomDialog);
        Window window = getWindow();
        // getWindow() can return null; the placement changes are then skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width with wrap-content height, so the panel's own layout decides how tall it
            // is.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Taps outside the panel dismiss it.
        setCanceledOnTouchOutside(true);
    }
}
