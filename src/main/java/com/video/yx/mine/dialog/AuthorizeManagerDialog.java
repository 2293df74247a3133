/*
 * Shows a centered confirmation Dialog whose message and confirm label are set on each show, and
 * reports the user's choice to a callback. The constructor builds the dialog once. showDialog
 * fills in the texts and shows it. Each button click calls back with the stored position and a 0
 * or 1 code, then dismisses.
 */
package com.video.yx.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;

public class AuthorizeManagerDialog implements View.OnClickListener {

    private Activity activity;
    private Dialog dialog;
    private TextView tvOk;
    private AuthorizeManagerInterface confirmRequestInterface;
    /**
     * Stays -1 until setPosition is called, and the callback receives whatever value is held at
     * click time.
     */
    private int position = -1;
    private TextView tv_damC_content;

    public AuthorizeManagerDialog(Activity activity, AuthorizeManagerInterface confirmRequestInterface) {
        this.activity = activity;
        this.confirmRequestInterface = confirmRequestInterface;
        initDialog();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private void initDialog() {
        if (null == dialog) {
            dialog = new Dialog(activity,R.style.BottomDialog);
        }
        View viewDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_authorize_manager_confirm, null);
        // The content view must be set before the layout params are read below, because a view
        // inflated with a null parent has none until the window adds it.
        dialog.setContentView(viewDialog);
        tvOk = (TextView) viewDialog.findViewById(R.id.tv_damC_ok);
        TextView tvCancel = (TextView) viewDialog.findViewById(R.id.tv_damC_cancel);
        tv_damC_content = (TextView) viewDialog.findViewById(R.id.tv_damC_content);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        //获取dialog窗口的Layout对象,设置显示的大小
        ViewGroup.LayoutParams lp = viewDialog.getLayoutParams();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Sizes the content to 80% of the screen width, truncated; a 1080 px wide screen gives 864
        // px.
        lp.width = (int) ((double) width * 0.8);
        viewDialog.setLayoutParams(lp);
        //此处可以设置dialog显示的位置
        dialog.getWindow().setGravity(Gravity.CENTER);
        //设置dialog弹出时的动画效果
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //点击区域外取消
        dialog.setCanceledOnTouchOutside(true);


    }

    public void showDialog(String content,String ok) {
        tv_damC_content.setText(content);
        tvOk.setText(ok);
        // The texts are updated even when the dialog is already visible, but show is skipped then.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowDialog() {
        if (null != dialog) {
            return dialog.isShowing();
        }
        return false;
    }

    public void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // Cancel reports 0 and OK reports 1, each with the current position; a touch outside
        // dismisses the dialog without reaching this handler, so no callback fires then.
        switch (v.getId()) {
            case R.id.tv_damC_cancel:
                if (confirmRequestInterface!=null){
                    confirmRequestInterface.authorizeManager(position,0);
                }
                dismissDialog();
                break;
            case R.id.tv_damC_ok:
                if (confirmRequestInterface!=null){
                    confirmRequestInterface.authorizeManager(position,1);
                }
                dismissDialog();
                break;
            default:
        }
    }


    /**
     * Implemented by the caller; it is invoked while the dialog is still showing, since dismissal
     * follows the call.
     */
    public interface AuthorizeManagerInterface {

        void authorizeManager(int position, int isCancel);

    }
}
