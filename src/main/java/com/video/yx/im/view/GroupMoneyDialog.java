/*
 * Reads a whole number from one field and, on confirm, closes and then passes it to the listener;
 * cancel only closes. The window is sized through DialogUtil.size at the end of onCreate.
 */
package com.video.yx.im.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.video.yx.R;

/**
 * 设置入群费用（火豆）：确定时回调 onMoneyClick，空或 0 为免费
 */
public class GroupMoneyDialog extends Dialog {

    public OnClickListener mListener;
    private final float widthScale;
    private final int gravity;

    public GroupMoneyDialog(Context context, float widthScale, int gravity) {
        super(context, R.style.HB_Dialog);
        this.widthScale = widthScale;
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_money);
        final EditText etMoney = (EditText) findViewById(R.id.et_group_money);
        findViewById(R.id.tv_group_money_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_group_money_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etMoney.getText().toString().trim();
                // Empty or whitespace-only input leaves this at 0, and 0 is what gets passed on.
                int money = 0;
                if (!TextUtils.isEmpty(text)) {
                    try {
                        // parseInt accepts an optional sign, so "+5" gives 5.
                        money = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        // Text that is not an int, such as "1.5" or a value above 2147483647,
                        // leaves the dialog open and skips the callback without any message.
                        return;
                    }
                }
                // Reached only after successful parsing or empty input.
                dismiss();
                if (mListener != null) mListener.onMoneyClick(money);
            }
        });
        DialogUtil.size(this, widthScale, gravity);
    }

    public interface OnClickListener {
        void onMoneyClick(int money);
    }
}
