/*
 * Builds a centered popup with a single clickable text view and reports that click to the caller
 * through the given Handler. The constructor builds the whole dialog at once: it inflates the
 * layout, binds the text view with ButterKnife, sizes the view and sets the click listener. After
 * that, showDialog and dismissDialog only open and close the same Dialog instance.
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

public class GoToPayServiceDialog {
    private Dialog dialog;
    private Handler handler;
    private Activity activity;
    @BindView(R.id.tv_dcpH_goTo)
    TextView tvDcpHGoTo;

    public GoToPayServiceDialog(Activity activity, Handler handler){
        this.activity = activity;
        this.handler = handler;
        initDialog();
    }

    private void initDialog() {
        // The dialog is created only while the field is null, so a second call reuses the existing
        // window.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_pay_hb, null);
        // Binding has to happen before the listener is set below, because tvDcpHGoTo stays null
        // until it does.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        // The layout params are read only after setContentView has attached the view, because a
        // view inflated with a null parent has no params of its own.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is the screen width minus dp2px(70), so the popup is narrower than the screen.
        // The height is a fixed dp2px(140).
        layoutParams.width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(70);
        layoutParams.height = LKScreenUtil.dp2px(140);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        tvDcpHGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message carries only the what code 100 and no data. The owner of the Handler
                // decides what it means.
                handler.sendEmptyMessage(100);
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
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
