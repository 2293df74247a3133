/*
 * Centered dialog for entering a label name. showDialog builds the view and wires both buttons.
 * The sure button passes the trimmed name to the listener, and the cancel button just closes the
 * dialog.
 */
package com.video.yx.mine.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.video.yx.R;
import com.video.yx.util.ToastUtils;

/**
 * 添加标签：输入标签名，“确定”回调 OnSureClickListener。
 */
public class AddlableDialog implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    private EditText etName;
    private OnSureClickListener sureListener;

    public AddlableDialog(Activity activity) {
        this.activity = activity;
        // Uses the BottomDialog style, but showDialog later forces the window to the center.
        dialog = new Dialog(activity, R.style.BottomDialog);
    }

    public void setSureListener(OnSureClickListener sureListener) {
        this.sureListener = sureListener;
    }

    public void showDialog() {
        // The view is inflated again on each call, and etName is only assigned here, so it stays
        // null until the first showDialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_lable, null);
        dialog.setContentView(view);
        etName = view.findViewById(R.id.et_dal_name);
        view.findViewById(R.id.tv_dal_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_dal_cancel).setOnClickListener(this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The width is 80% of the screen: on a 1080-pixel-wide display the dialog is 864 pixels
        // wide.
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dal_sure) {
            String name = etName.getText().toString().trim();
            // Blank input, including spaces only once trimmed, shows a toast and keeps the dialog
            // open.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(activity.getString(R.string.str_lable_empty));
                return;
            }
            // The dialog is dismissed before the callback runs, and the callback is skipped when
            // no listener is set.
            dialog.dismiss();
            if (sureListener != null) {
                sureListener.onSureClick(name);
            }
        } else {
            // Only the sure and cancel buttons carry this listener, so this branch handles cancel.
            dialog.dismiss();
        }
    }

    public interface OnSureClickListener {
        void onSureClick(String lableName);
    }
}
