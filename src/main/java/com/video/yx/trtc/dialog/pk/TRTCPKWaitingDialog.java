/*
 * Shows a small centred dialog from a fixed layout while waiting for a PK match. It carries no
 * data and makes no requests. It is built once in the constructor and then shown or dismissed on
 * demand. Both calls do nothing once the activity has been destroyed.
 */
package com.video.yx.trtc.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.newlive.util.LKScreenUtil;

public class TRTCPKWaitingDialog{
    private Activity activity;
    private Dialog dialog;

    public TRTCPKWaitingDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_living_pk_wating, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Fixed at 195 by 132 dp instead of the full screen width used by the bottom sheets. The
        // params are readable here only because setContentView has just attached the view.
        layoutParams.width = LKScreenUtil.dp2px(195f);
        layoutParams.height = LKScreenUtil.dp2px(132f);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // A tap outside the box cancels the dialog without calling dismissDialog.
        dialog.setCanceledOnTouchOutside(true);
    }

    public void showDialog(){
        // Returning early avoids showing a window on a destroyed activity.
        if(activity.isDestroyed()){
            return;
        }
        if(dialog != null){
            dialog.show();
        }else{
            initDialog();
        }
    }

    public void dismissDialog(){
        if(activity.isDestroyed()){
            return;
        }
        if(dialog != null){
            // The isShowing check makes repeated dismiss calls harmless.
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }
}
