/*
 * Popup with a price field and a password field, filled at construction and again on each
 * showPopupWindow. Confirming sends two messages in order, what 10 with the price text and what 11
 * with the password text, and then dismisses. Both are sent as typed strings, which may be empty.
 */
package com.video.yx.newlive.weight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.yx.R;

/**
 * 付费 + 密码直播间：同时输入火豆数和 6 位密码，确定后发 what 10（火豆数）和 what 11（密码）给 handler。
 */
public class PopWindowAllRoomView extends PopupWindow {
    private final Handler handler;
    private final EditText etPrice;
    private final EditText etPsd;

    public PopWindowAllRoomView(Activity activity, Handler handler, int huoDouNum, String inputPsdStr) {
        this.handler = handler;
        View view = activity.getLayoutInflater().inflate(R.layout.pop_live_all_room, null);
        etPrice = view.findViewById(R.id.et_plar_price);
        etPsd = view.findViewById(R.id.et_plar_psd);
        TextView tvSure = view.findViewById(R.id.tv_plar_sure);
        setValues(huoDouNum, inputPsdStr);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no handler, nothing is sent, but the popup still closes.
                if (PopWindowAllRoomView.this.handler != null) {
                    // Each Message carries one obj, so the two values go in separate messages.
                    // They are queued in order, so the price is handled before the password.
                    Message price = Message.obtain();
                    price.what = 10;
                    price.obj = etPrice.getText().toString();
                    PopWindowAllRoomView.this.handler.sendMessage(price);
                    Message psd = Message.obtain();
                    psd.what = 11;
                    psd.obj = etPsd.getText().toString();
                    PopWindowAllRoomView.this.handler.sendMessage(psd);
                }
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void setValues(int huoDouNum, String inputPsdStr) {
        // A price of 0 or less shows an empty field, so 0 gives "" and 50 gives "50".
        etPrice.setText(huoDouNum > 0 ? String.valueOf(huoDouNum) : "");
        etPsd.setText(inputPsdStr);
    }

    public void showPopupWindow(View anchor, int huoDouNum, String inputPsdStr) {
        setValues(huoDouNum, inputPsdStr);
        // If the popup is already showing, only the field values refresh and its position stays
        // the same.
        if (!isShowing()) {
            showAsDropDown(anchor);
        }
    }

    public void popDisMiss() {
        // Does nothing when the popup is not showing.
        if (isShowing()) {
            dismiss();
        }
    }
}
