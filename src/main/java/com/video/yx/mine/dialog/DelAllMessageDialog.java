/*
 * Shows a centered yes/no Dialog with a caller-supplied message and reports the choice to a
 * callback as a single 0 or 1 code. The constructor builds the views once. showDialog sets the
 * message and shows the dialog. A click on either button calls back and then dismisses it.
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

public class DelAllMessageDialog implements View.OnClickListener {

    private Activity activity;
    private Dialog dialog;
    private DeleteAllMsgInterface deleteAllMsgInterface;
    /**
     * Stored and exposed only through the getter and setter; the click handler does not pass it to
     * the callback.
     */
    private int position = -1;
    private TextView tv_delMsg_content;

    public DelAllMessageDialog(Activity activity, DeleteAllMsgInterface deleteAllMsgInterface) {
        this.activity = activity;
        this.deleteAllMsgInterface = deleteAllMsgInterface;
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
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_all_msg, null);
        // The content view must be set first so that the inflated view has layout params to read
        // below.
        dialog.setContentView(view);
        TextView tvOK = (TextView) view.findViewById(R.id.tv_delMsg_ok);
        TextView cancel = (TextView) view.findViewById(R.id.tv_delMsg_cancel);
       tv_delMsg_content = (TextView) view.findViewById(R.id.tv_delMsg_content);
        tvOK.setOnClickListener(this);
        cancel.setOnClickListener(this);

        //获取dialog窗口的Layout对象,设置显示的大小
        ViewGroup.LayoutParams mLayoutParams = view.getLayoutParams();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Sets the content to 70% of the screen width, truncated; a 1080 px wide screen gives 756
        // px.
        mLayoutParams.width = (int) ((double) screenWidth * 0.7);
        view.setLayoutParams(mLayoutParams);
        //此处可以设置dialog显示的位置
        dialog.getWindow().setGravity(Gravity.CENTER);
        //设置dialog弹出时的动画效果
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //点击区域外取消
        dialog.setCanceledOnTouchOutside(true);


    }

    public void showDialog(String content) {
        tv_delMsg_content.setText(content);
        // The message is replaced on every call, but show only runs when the dialog is hidden.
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
        // Cancel sends 0 and OK sends 1; a touch outside cancels the dialog without reaching this
        // handler, so no callback fires then.
        switch (v.getId()) {
            case R.id.tv_delMsg_cancel:
                if (deleteAllMsgInterface!=null){
                    deleteAllMsgInterface.delAllMsg(0);
                }
                dismissDialog();
                break;
            case R.id.tv_delMsg_ok:
                if (deleteAllMsgInterface!=null){
                    deleteAllMsgInterface.delAllMsg(1);
                }
                dismissDialog();
                break;
            default:
        }
    }


    public interface DeleteAllMsgInterface {

        void delAllMsg(int isCancel);

    }
}
