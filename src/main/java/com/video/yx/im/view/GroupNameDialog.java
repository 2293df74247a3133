/*
 * Asks for one non-empty line of text under a title chosen by type, then closes and hands the text
 * to the listener. Unlike the other dialogs here, cancel also notifies the listener, through
 * onCancelClick. The window is sized by DialogUtil.size at the end of onCreate.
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
 * 输入群名称（type 1）或我在群里的昵称（type 2）；确定时回调 onTextClick，取消时 onCancelClick
 */
public class GroupNameDialog extends Dialog {

    public OnClickListener mListener;
    private final float widthScale;
    private final int gravity;
    /**
     * Only 2 selects the nickname title; every other value, including 1 and 0, shows the group
     * name title.
     */
    private final int type;

    public GroupNameDialog(Context context, float widthScale, int gravity, int type) {
        super(context, R.style.HB_Dialog);
        this.widthScale = widthScale;
        this.gravity = gravity;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_name);
        ((TextView) findViewById(R.id.tv_group_name_title)).setText(APP.getContext().getString(type == 2 ? R.string.str_gnd_my_nickname : R.string.str_gnd_group_name));
        final EditText etName = (EditText) findViewById(R.id.et_group_name);
        findViewById(R.id.tv_group_name_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Called after dismiss(), and only when a listener is set.
                if (mListener != null) mListener.onCancelClick();
            }
        });
        findViewById(R.id.tv_group_name_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etName.getText().toString().trim();
                // Blank input shows a toast and returns without closing, so the user can retry;
                // the listener is not called.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gnd_input_name));
                    return;
                }
                dismiss();
                // Receives the trimmed text, so "  Team  " arrives as "Team".
                if (mListener != null) mListener.onTextClick(text);
            }
        });
        DialogUtil.size(this, widthScale, gravity);
    }

    public interface OnClickListener {
        void onTextClick(String text);

        void onCancelClick();
    }
}
