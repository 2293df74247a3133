/*
 * Shows a one-field dialog in the HB_Dialog style. Cancel only closes it. Confirm closes it and
 * then passes the trimmed text to the listener, if one was set.
 */
package com.video.yx.im.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.video.yx.R;

/**
 * 加好友时填写验证消息：确定后把输入的文字交给 OnSureClickListener（可以为空，调用处再补默认文字）
 */
public class AddFriendDialog extends Dialog {

    /**
     * Read at click time, so it may be set before or after show(); if it is null, confirm just
     * closes.
     */
    private OnSureClickListener onSureClickListener;

    public AddFriendDialog(Context context) {
        super(context, R.style.HB_Dialog);
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        this.onSureClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_friend);
        // Declared final so the anonymous click listener below can read it.
        final EditText etWording = (EditText) findViewById(R.id.et_add_friend_wording);
        findViewById(R.id.tv_add_friend_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_add_friend_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSureClickListener != null) {
                    // Whitespace-only input becomes an empty string here, and no emptiness check
                    // is made before calling back.
                    onSureClickListener.onSureClick(etWording.getText().toString().trim());
                }
            }
        });
    }

    public interface OnSureClickListener {
        void onSureClick(String des);
    }
}
