/*
 * One shared loading dialog. showDialog replaces any open dialog with a new one that ignores
 * outside touches; dismissDialog does nothing when no dialog is showing.
 */
package com.v8090.dev.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求中的加载框
 */
public class ProgressHelp {

    private static final ProgressHelp INSTANCE = new ProgressHelp();
    private ProgressDialog dialog;

    public static ProgressHelp get() {
        return INSTANCE;
    }

    public void showDialog(Context context) {
        // A finishing activity gets no dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dismissDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            // A dismiss that throws is logged, and the reference is still cleared.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
