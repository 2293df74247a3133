/*
 * Shows the given tips text with cancel and confirm buttons, then sizes its window through
 * DialogUtil.size to a share of the screen width at the requested gravity. Cancel only closes;
 * confirm closes and then calls the listener if one is assigned.
 */
package com.video.yx.im.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.video.yx.R;

/**
 * 提示确认框：一段提示，取消 / 确定；确定时回调 mListener.onSureClick()
 */
public class CommonTipsDialog extends Dialog {

    /**
     * A public field read when confirm is clicked, so it can be assigned after construction.
     */
    public OnClickListener mListener;
    private final float widthScale;
    private final int gravity;
    private final String tips;

    public CommonTipsDialog(Context context, float widthScale, int gravity, String tips) {
        super(context, R.style.HB_Dialog);
        this.widthScale = widthScale;
        this.gravity = gravity;
        this.tips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tips);
        ((TextView) findViewById(R.id.tv_tips_content)).setText(tips);
        findViewById(R.id.tv_tips_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_tips_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) mListener.onSureClick();
            }
        });
        // Runs at the end of onCreate. For example, a widthScale of 0.8 on a 1080-pixel-wide
        // screen gives a width of 864 pixels.
        DialogUtil.size(this, widthScale, gravity);
    }

    public interface OnClickListener {
        void onSureClick();
    }
}
