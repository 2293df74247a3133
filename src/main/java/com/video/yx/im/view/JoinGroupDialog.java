/*
 * Shows a dialog for joining a group in one of two modes chosen by type. With type 1 it states the
 * charge in peas and hides the password field; with any other value it asks for a password. The
 * sure button dismisses the dialog and then notifies mListener, a public field the caller sets
 * after construction. If mListener is null, the result is dropped without error.
 */
package com.video.yx.im.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.util.ToastUtils;

/**
 * 加入收费群或有密码的群：type 1 显示入群费用，确定付费回调 onPayClick；
 * type 0 输入入群密码，确定回调 onPwdClick(密码)
 */
public class JoinGroupDialog extends Dialog {

    public OnPayClickListener mListener;
    private final int chargePeas;
    /**
     * Only 1 selects the paying mode; any other value, not just 0, selects the password mode.
     */
    private final int type;

    public JoinGroupDialog(Context context, int chargePeas, int type) {
        super(context, R.style.HB_Dialog);
        this.chargePeas = chargePeas;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_join_group_im);
        TextView tvContent = (TextView) findViewById(R.id.tv_join_content);
        final EditText etPwd = (EditText) findViewById(R.id.et_join_password);
        if (type == 1) {
            tvContent.setText(APP.getContext().getString(R.string.str_jgd_need_pay) + chargePeas + APP.getContext().getString(R.string.str_gda_huo_dou));
            etPwd.setVisibility(View.GONE);
        } else {
            tvContent.setText(APP.getContext().getString(R.string.str_jgd_input_password));
            etPwd.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tv_join_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_join_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // The dialog is dismissed before onPayClick runs, so it is already closing
                    // when the listener reacts.
                    dismiss();
                    if (mListener != null) mListener.onPayClick();
                } else {
                    // The password is trimmed, so an entry of only spaces counts as empty. It
                    // keeps the dialog open with a toast instead of calling onPwdClick.
                    String pwd = etPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_jgd_input_password));
                        return;
                    }
                    dismiss();
                    if (mListener != null) mListener.onPwdClick(pwd);
                }
            }
        });
    }

    public interface OnPayClickListener {
        void onPayClick();

        void onPwdClick(String pwd);
    }
}
