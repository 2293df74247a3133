/*
 * Keeps a separate Dialog in the bottom style, and showDialog inflates the layout into it, sizes
 * it to the full screen width and 60% of the screen height, and shows it at the bottom. The class
 * itself extends Dialog, but showDialog displays only the inner one.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.video.yx.R;

/**
 * 时时榜对话框
 */
public class ShishiBangDialog extends Dialog {

    private Activity activity;
    private Dialog dialog;

    public ShishiBangDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        dialog = new Dialog(activity, R.style.BottomDialog);
    }

    /**
     * Returns the inner dialog, which is the one showDialog displays, not this object.
     */
    public Dialog creatDialog() {
        return dialog;
    }

    public void showDialog() {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_xiaoshi_bang, null);
        dialog.setContentView(inflate);

        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();

        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        // E.g. a screen 2000 pixels tall gives a height of 1200 pixels.
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6);


        inflate.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }
}
