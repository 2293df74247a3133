/*
 * Shows a confirmation dialog whose text and cancel button depend on whether a message was passed
 * to the constructor. With no message it shows a default resource string and both buttons. With a
 * message it shows that text and hides cancel. Confirm always closes the dialog and then calls the
 * listener if one is set.
 */
package com.video.yx.im.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;

/**
 * 拜师确认框：确定时回调 ClickSureListener.onClickSure()；
 * 带 message 构造时只显示这段提示和一个知道了按钮
 */
public class BaishiDialog extends Dialog {

    private ClickSureListener listener;
    /**
     * null selects the default text and a visible cancel button; any non-null value, even an empty
     * one, hides cancel.
     */
    private final String message;

    /**
     * Delegates with a null message, which gives the two-button form.
     */
    public BaishiDialog(Context context) {
        this(context, null);
    }

    public BaishiDialog(Context context, String message) {
        super(context, R.style.HB_Dialog);
        this.message = message;
    }

    public void setOnSureClickListener(ClickSureListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baishi);
        TextView content = (TextView) findViewById(R.id.tv_baishi_content);
        View cancel = findViewById(R.id.tv_baishi_cancel);
        content.setText(message == null ? APP.getContext().getString(R.string.str_baishi_sure) : message);
        cancel.setVisibility(message == null ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_baishi_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onClickSure();
            }
        });
    }

    public interface ClickSureListener {
        void onClickSure();
    }
}
