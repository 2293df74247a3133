/*
 * Confirmation dialog with a message, a cancel button and an OK button, sized as a fraction of the
 * screen width. The constructor only stores settings. onCreate inflates the layout, wires both
 * buttons and applies width and gravity to the window. Because the buttons read the listener at
 * click time, setClickListener may be called any time before a press.
 */
package com.tencent.qcloud.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.video.yx.R;

/**
 * 确认对话框：一段提示，取消 / 确定
 * widthScale 为对话框宽度占屏幕宽度的比例，gravity 为对话框在屏幕上的位置
 */
public class SureDialog extends Dialog {

    private final float widthScale;
    private final int gravity;
    private final String content;
    private OnClickListener clickListener;

    public SureDialog(Context context, float widthScale, int gravity, String content) {
        super(context);
        this.widthScale = widthScale;
        this.gravity = gravity;
        this.content = content;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.uikit_dialog_sure);
        ((TextView) findViewById(R.id.uikit_sure_content)).setText(content);
        findViewById(R.id.uikit_sure_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss first and then notify; with a null listener the dialog just
                // closes.
                dismiss();
                if (clickListener != null) clickListener.onCancelClick();
            }
        });
        findViewById(R.id.uikit_sure_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) clickListener.onSureClick();
            }
        });
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: widthScale 0.8 on a 1080-pixel-wide screen gives 864 pixels; the int cast
            // drops any fraction.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale);
            lp.gravity = gravity;
            window.setAttributes(lp);
        }
    }

    public interface OnClickListener {
        void onSureClick();

        void onCancelClick();
    }
}
