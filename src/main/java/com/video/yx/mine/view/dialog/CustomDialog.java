/*
 * onStart reapplies the width and gravity to the window every time the dialog starts, so the
 * settings hold for each show.
 */
package com.video.yx.mine.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.video.yx.R;

/**
 * 弹窗基类：无标题、透明背景。
 * 可按屏幕宽度的比例（widthPercent，1 为全宽）和位置（gravity）摆放窗口；子类 setContentView 后自行调整内容大小。
 */
public class CustomDialog extends Dialog {

    protected Context mContext;
    /**
     * Zero by default, so the window keeps its themed width; only the three-argument constructor
     * sets it.
     */
    private float widthPercent;
    private int gravity = Gravity.CENTER;

    public CustomDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public CustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public CustomDialog(Context context, float widthPercent, int gravity) {
        // Goes through the default CustomDialog style, so sized dialogs always use that theme.
        this(context);
        this.widthPercent = widthPercent;
        this.gravity = gravity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (widthPercent > 0) {
            // For example, widthPercent 0.9 on a 720-pixel screen gives a 648-pixel window, and
            // the cast drops any fraction.
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * widthPercent);
        }
        // Applied even when the width is left alone, so dialogs built without a gravity are still
        // centered.
        params.gravity = gravity;
        window.setAttributes(params);
    }

    public void showDialog() {
        show();
    }
}
