/*
 * Collects one line of text. On confirm it closes and passes the text, trimmed, to the listener;
 * cancel only closes. No length or content check is made, so blank input reaches the listener as
 * an empty string. The window is sized by DialogUtil.size at the end of onCreate.
 */
package com.video.yx.im.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.video.yx.R;

/**
 * 设置入群密码：确定时回调 onPasswordClick（空表示不要密码）
 */
public class GroupPasswordDialog extends Dialog {

    /**
     * Public and read when confirm is clicked, so it may be set after construction; if it is null,
     * confirm just closes.
     */
    public OnClickListener mListener;
    private final float widthScale;
    private final int gravity;

    public GroupPasswordDialog(Context context, float widthScale, int gravity) {
        super(context, R.style.HB_Dialog);
        this.widthScale = widthScale;
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_password);
        final EditText etPassword = (EditText) findViewById(R.id.et_group_password);
        findViewById(R.id.tv_group_password_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_group_password_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) mListener.onPasswordClick(etPassword.getText().toString().trim());
            }
        });
        DialogUtil.size(this, widthScale, gravity);
    }

    public interface OnClickListener {
        void onPasswordClick(String password);
    }
}
