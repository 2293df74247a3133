/*
 * Centered two-button confirmation dialog. showDialog picks one of three fixed sets of texts by a
 * numeric case and shows the dialog. Either button closes it, then calls clickOk or clickCancel on
 * the PKExitConfirmInterface passed to the constructor.
 */
package com.video.yx.trtc.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;

/**
 * pk退出确认框
 */
public class TRTCPKExitConfirmDialog implements View.OnClickListener {
    private Activity activity;
    /**
     * Caller-held value read and written through getPosition and setPosition; -1 until set.
     */
    private int position = -1;
    private Dialog dialog;
    private TextView tvCancel;
    private TextView tvOk;
    private TextView tv_pkExit_desc, tv_pkExit_otherContent;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private PKExitConfirmInterface pkExitConfirmInterface;

    public TRTCPKExitConfirmDialog(Activity activity, PKExitConfirmInterface pkExitConfirmInterface) {
        this.activity = activity;
        this.pkExitConfirmInterface = pkExitConfirmInterface;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pk_exit_confirm, null);
        dialog.setContentView(view);
        tvOk = view.findViewById(R.id.tv_pkExit_ok);
        tvCancel = view.findViewById(R.id.tv_pkExit_cancel);
        tv_pkExit_desc = view.findViewById(R.id.tv_pkExit_desc);
        tv_pkExit_otherContent = view.findViewById(R.id.tv_pkExit_otherContent);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width is 70% of the screen, for example 756 px on a 1080 px wide display; the params are
        // read only after setContentView has supplied them.
        layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog(int mPosition) {
        // While the dialog is already showing the call does nothing, so its texts do not change
        // under the user.
        if (dialog != null && !dialog.isShowing()) {
            // Cases 3, 4 and 5 each set all four texts; any other value keeps the texts left by
            // the previous call or by the layout. Cases 3 and 4 differ only in the description,
            // and case 5 has its own labels for both buttons.
            switch (mPosition){
                case 3:
                    tv_pkExit_desc.setText(APP.getContext().getString(R.string.str_pk_exit_desc));
                    tv_pkExit_otherContent.setText(APP.getContext().getString(R.string.str_pk_exit_confirm));
                    tvOk.setText(APP.getContext().getString(R.string.str_mga_ok));
                    tvCancel.setText(APP.getContext().getString(R.string.str_mga_cancel));
                    break;
                case 4:
                    tv_pkExit_desc.setText(APP.getContext().getString(R.string.str_pk_exit_wait_qztc));
                    tv_pkExit_otherContent.setText(APP.getContext().getString(R.string.str_pk_exit_confirm));
                    tvOk.setText(APP.getContext().getString(R.string.str_mga_ok));
                    tvCancel.setText(APP.getContext().getString(R.string.str_mga_cancel));
                    break;
                case 5:
                    tv_pkExit_desc.setText(APP.getContext().getString(R.string.str_pk_other_tishi));
                    tv_pkExit_otherContent.setText(APP.getContext().getString(R.string.str_pk_is_tongyi));
                    tvOk.setText(APP.getContext().getString(R.string.str_cma_agree));
                    tvCancel.setText(APP.getContext().getString(R.string.str_cma_not_agree));
                default:
                    break;
            }
            dialog.show();
        }
    }

    public boolean isShowDialog() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void dismissDialog() {
        // Once the hosting activity is destroyed nothing is dismissed, so no window call runs on a
        // torn-down activity.
        if (activity.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pkExit_ok://确定
                // The dialog is closed before the callback runs, so the callback can show it
                // again; showDialog would ignore the call while it is still showing.
                dismissDialog();
                if (pkExitConfirmInterface != null) {
                    pkExitConfirmInterface.clickOk();
                }
                break;
            case R.id.tv_pkExit_cancel://取消
                dismissDialog();
                if (pkExitConfirmInterface != null) {
                    pkExitConfirmInterface.clickCancel();
                }
                break;
        }
    }

    /**
     * Receives the user's choice; each button tap calls one of the two methods.
     */
    public interface PKExitConfirmInterface {
        void clickOk();

        void clickCancel();
    }
}
