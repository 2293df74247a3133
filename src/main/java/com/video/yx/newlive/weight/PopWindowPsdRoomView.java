/*
 * Popup with one password field, filled with the given text at construction and again on each
 * showPopupWindow. Confirming sends the field's text as typed, as what 11, to the handler and
 * always dismisses.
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
 * 密码直播间：输入 6 位房间密码，确定后以 what 11（obj 为密码）发给 handler。
 */
public class PopWindowPsdRoomView extends PopupWindow {
    private final Handler handler;
    private final EditText etPsd;

    public PopWindowPsdRoomView(Activity activity, Handler handler, String inputPsdStr) {
        this.handler = handler;
        View view = activity.getLayoutInflater().inflate(R.layout.pop_live_psd_room, null);
        etPsd = view.findViewById(R.id.et_plpsr_psd);
        TextView tvSure = view.findViewById(R.id.tv_plpsr_sure);
        // The field starts with the caller's text, so an earlier entry can be shown again.
        etPsd.setText(inputPsdStr);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = 11;
                msg.obj = etPsd.getText().toString();
                // Without a handler the message is not sent, but the popup still closes.
                if (PopWindowPsdRoomView.this.handler != null) PopWindowPsdRoomView.this.handler.sendMessage(msg);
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

    public void showPopupWindow(View anchor, String inputPsdStr) {
        etPsd.setText(inputPsdStr);
        // When the popup is already showing, only the text refreshes and the popup stays in place.
        if (!isShowing()) {
            showAsDropDown(anchor);
        }
    }

    public void popDisMiss() {
        if (isShowing()) {
            dismiss();
        }
    }
}
