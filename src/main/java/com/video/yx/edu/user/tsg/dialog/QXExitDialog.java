/*
 * Builds a centered confirm dialog with two buttons and turns each tap into a Handler message.
 * "Sure" sends what code 100 and "cancel" sends 101. Either tap then dismisses the dialog. The
 * constructor builds and binds everything once, and showDialog and dismissDialog reuse that Dialog
 * instance.
 */
package com.video.yx.edu.user.tsg.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.newlive.util.LKScreenUtil;

public class QXExitDialog {
    private Activity activity;
    private Dialog dialog;
    private Handler handler;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    public QXExitDialog(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        initDialog();
    }

    private void initDialog() {
        // The Dialog is created only when the field is null, and the layout is inflated and bound
        // again on each call.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_close_app, null);
        // Both buttons stay null until this bind, so it must come before the listeners are set.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        // The params exist only after setContentView has attached the view, because the view was
        // inflated with a null parent.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is the screen width minus dp2px(70). The height follows the content, unlike
        // the fixed height used by the pay popup.
        layoutParams.width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(70);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 100 and code 101 are the only signals the Handler receives. The dialog
                // dismisses itself after sending either one.
                handler.sendEmptyMessage(100);
                dismissDialog();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(101);
                dismissDialog();
            }
        });
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            initDialog();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            // The isShowing check makes dismissDialog harmless when the dialog is already hidden.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
