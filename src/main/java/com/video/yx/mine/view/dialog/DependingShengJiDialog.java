/*
 * Shows a centered notice that the user cannot dismiss by outside tap or back. showDialog(state)
 * picks the description from a string array and a matching image for states 2 to 6. Pressing OK
 * sends empty message 10 to the caller's Handler, if one is set, and then closes the dialog.
 */
package com.video.yx.mine.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.newlive.util.LKScreenUtil;

/**
 * 代理升级弹窗
 */
public class DependingShengJiDialog implements View.OnClickListener {
    private Activity activity;
    private Handler mHandler;
    private Dialog dialog;
    private TextView tv_ddnJ_managerDesc;
    private ImageView iv_ddnJ_managerImg;
    /**
     * Loaded once in the constructor; showDialog reads indexes 0 to 4, so the array needs at least
     * five entries.
     */
    private String[] managerStr;

    public DependingShengJiDialog(Activity mActivity, Handler handler) {
        this.activity = mActivity;
        this.mHandler = handler;
        managerStr = APP.getContext().getResources().getStringArray(R.array.str_dsd_array_dl);
        initDialog();
    }


    private void initDialog() {

        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_depend_now_jx, null);
        dialog.setContentView(dialogView);

        tv_ddnJ_managerDesc = (TextView) dialogView.findViewById(R.id.tv_ddnJ_managerDesc);
        iv_ddnJ_managerImg = (ImageView) dialogView.findViewById(R.id.iv_ddnJ_managerImg);

        RelativeLayout rl_ddnJ_Ok = (RelativeLayout) dialogView.findViewById(R.id.rl_ddnJ_Ok);
        rl_ddnJ_Ok.setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        // The width is 80% of the screen width, truncated to int; a 1080 px wide screen gives 864
        // px. The height is fixed at 225dp.
        layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        layoutParams.height = LKScreenUtil.dp2px(225);
        dialogView.setLayoutParams(layoutParams);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // With both outside touch and cancel off, the user can close the dialog only by pressing
        // OK.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }


    public void showDialog(int state) {
        if (dialog != null) {
            // When the dialog is already showing, the call is ignored, including its new state.
            if (!dialog.isShowing()) {
                // State n uses array index n - 2; for example, state 4 shows managerStr[2]. Any
                // other state leaves the text and image from the previous call, or the layout's
                // own defaults on the first show.
                switch (state) {
                    case 6:
                        tv_ddnJ_managerDesc.setText(managerStr[4]);
                        iv_ddnJ_managerImg.setImageResource(R.mipmap.icon_depen_dia_hhr_new);
                        break;
                    case 5:
                        tv_ddnJ_managerDesc.setText(managerStr[3]);
                        iv_ddnJ_managerImg.setImageResource(R.mipmap.icon_depen_dia_lhcsr_new);
                        break;
                    case 4:
                        tv_ddnJ_managerDesc.setText(managerStr[2]);
                        iv_ddnJ_managerImg.setImageResource(R.mipmap.icon_depen_dia_csfws_new);
                        break;
                    case 3:
                        tv_ddnJ_managerDesc.setText(managerStr[1]);
                        iv_ddnJ_managerImg.setImageResource(R.mipmap.icon_depen_dia_spdz_new);
                        break;
                    case 2:
                        tv_ddnJ_managerDesc.setText(managerStr[0]);
                        iv_ddnJ_managerImg.setImageResource(R.mipmap.icon_depen_dia_mndz_new);
                        break;
                }
                dialog.show();
            }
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_ddnJ_Ok:
                // The message is sent before dismissDialog, so the Handler receives it even though
                // the dialog closes right after.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(10);
                }
                dismissDialog();
                break;
        }

    }

}
