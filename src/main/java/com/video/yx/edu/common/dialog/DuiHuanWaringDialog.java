/*
 * Shows a fixed-width centered notice dialog whose content comes entirely from its layout. It
 * binds no fields and sets no click handlers, so it closes only by a touch outside or a
 * dismissDialog call.
 */
package com.video.yx.edu.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.newlive.util.LKScreenUtil;

public class DuiHuanWaringDialog {

    private Dialog dialog;
    private Activity activity;
    private Handler handler;
    private int type;

    public DuiHuanWaringDialog(Activity activity, Handler handler, int type) {
        super();
        this.activity = activity;
        this.handler = handler;
        this.type = type;
        initDialog();
    }

    /**
     * 初始化
     */
    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edu_adv_waring, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // 设置宽度
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The width is a fixed 231dp rather than the screen width minus a margin; for example,
        // density 2 gives 462px.
        lp.width = LKScreenUtil.dp2px(231);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        view.setLayoutParams(lp);
        // 设置居中
        dialog.getWindow().setGravity(Gravity.CENTER);
        // 设置动画
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // 设置点击外围消失
        dialog.setCanceledOnTouchOutside(true);
    }


    /**
     * 弹窗展示dialog
     */
    public void showDialog() {
        // Shows the dialog only when it is hidden; if it is already showing, the layout is
        // inflated and set again instead.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        } else {
            initDialog();
        }
    }

    /**
     * 弹窗消失dialog
     */
    public void dismissDialog() {
        // Has no effect unless the dialog is currently showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
