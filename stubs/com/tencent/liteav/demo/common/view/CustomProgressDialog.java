// Stand-in for the Tencent liteav demo common module (not served): only what this app calls.
package com.tencent.liteav.demo.common.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A loading dialog with a message.
 */
public class CustomProgressDialog {
    private ProgressDialog dialog;

    public void createLoadingDialog(Context context, String msg) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
    }

    public void setCancelable(boolean cancelable) {
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null) dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setMsg(String msg) {
        if (dialog != null) dialog.setMessage(msg);
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
