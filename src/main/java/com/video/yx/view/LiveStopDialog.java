/*
 * Shows a centered confirm dialog for pausing a live broadcast. Confirming posts a MessageEvent of
 * type 10000 on the default EventBus, shows a toast and closes the dialog; cancelling only closes
 * it.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.video.yx.R;
import com.video.yx.util.MyToast;
import com.video.yx.wxapi.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class LiveStopDialog implements View.OnClickListener {

    private Activity activity;
    private Dialog dialog;

    public LiveStopDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.BottomDialog);
    }

    /**
     * Inflates a fresh layout on each call. The width is 70% of the screen, for example 1080 px ×
     * 0.7 = 756 px, and the height comes from the layout.
     */
    public void showDialog() {


        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_stop_live, null);
        dialog.setContentView(inflate);

        Button btn_sure, btn_cancel;
        btn_sure = inflate.findViewById(R.id.btn_sure);
        btn_cancel = inflate.findViewById(R.id.btn_cancel);
        btn_sure.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        ViewGroup.LayoutParams params = inflate.getLayoutParams();
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7); //宽度
        inflate.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    public void cancel() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Subscribers to the default EventBus receive type 10000. The toast and dismissal
            // follow the post whether or not anyone handles it.
            case R.id.btn_sure:
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(10000);
                EventBus.getDefault().post(messageEvent);
                MyToast.show(activity, "暂停直播");
                cancel();
                break;
            case R.id.btn_cancel:
                cancel();
                break;
        }
    }
}
