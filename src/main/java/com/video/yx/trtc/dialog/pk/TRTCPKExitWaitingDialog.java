/*
 * Centered notice dialog with a main text and an optional group showing a minute value. showDialog
 * sets the texts on every call but shows the dialog only if it is not already visible, so calling
 * it again while open updates what is shown.
 */
package com.video.yx.trtc.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.yx.R;

/**
 * pk退出等待
 */
public class TRTCPKExitWaitingDialog {
    private Activity activity;
    /**
     * Caller-held value read and written through getPosition and setPosition; -1 until set.
     */
    private int position = -1;
    private Dialog dialog;
    private TextView tv_pkExit_one;
    private LinearLayout ll_pkExit_qz;
    private TextView tv_pkExit_min;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public TRTCPKExitWaitingDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pk_exit_waiting, null);
        dialog.setContentView(view);
        tv_pkExit_one = view.findViewById(R.id.tv_pkExit_one);
        ll_pkExit_qz = view.findViewById(R.id.ll_pkExit_qz);
        tv_pkExit_min = view.findViewById(R.id.tv_pkExit_min);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Unlike the confirm dialog, this one closes on a touch outside it.
        dialog.setCanceledOnTouchOutside(true);
    }

    public void showDialog(String content,String minute,int isShow) {
        // Only isShow equal to 1 shows the group and sets the minute text; any other value hides
        // the group and leaves the earlier minute text in place.
        if (isShow==1){
            ll_pkExit_qz.setVisibility(View.VISIBLE);
            tv_pkExit_min.setText(minute);
        }else {
            ll_pkExit_qz.setVisibility(View.GONE);
        }
        tv_pkExit_one.setText(content);
        if (dialog != null && !dialog.isShowing()) {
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
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
