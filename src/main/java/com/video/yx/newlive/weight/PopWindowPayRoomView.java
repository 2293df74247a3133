/*
 * Popup with one price field, filled at construction and again on each showPopupWindow. Confirming
 * sends the typed text as what 10 to the handler, when there is one, and always dismisses. The
 * text may be empty.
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
 * 付费直播间：输入进入直播间要付的火豆数，确定后以 what 10（obj 为数字串）发给 handler。
 */
public class PopWindowPayRoomView extends PopupWindow {
    private final Handler handler;
    private final EditText etPrice;

    public PopWindowPayRoomView(Activity activity, Handler handler, int huoDouNum) {
        this.handler = handler;
        View view = activity.getLayoutInflater().inflate(R.layout.pop_live_pay_room, null);
        etPrice = view.findViewById(R.id.et_plpr_price);
        TextView tvSure = view.findViewById(R.id.tv_plpr_sure);
        setPrice(huoDouNum);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = 10;
                msg.obj = etPrice.getText().toString();
                // Without a handler the message is simply not sent, and the popup still closes.
                if (PopWindowPayRoomView.this.handler != null) PopWindowPayRoomView.this.handler.sendMessage(msg);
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

    private void setPrice(int huoDouNum) {
        // A price of 0 or less leaves the field empty, so 0 gives "" and 30 gives "30".
        etPrice.setText(huoDouNum > 0 ? String.valueOf(huoDouNum) : "");
    }

    public void showPopupWindow(View anchor, int huoDouNum) {
        setPrice(huoDouNum);
        // When the popup is already showing, only the price refreshes and the popup is not moved.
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
