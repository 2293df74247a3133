/*
 * Asks the host to confirm ending a live session, showing the session's like count in a centred
 * dialog 70% of the screen wide. Either button closes the dialog; only the confirm button then
 * calls CallBack.exit, and only if setCallBack supplied one.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.Constant;
import com.video.yx.R;

/**
 * 结束直播确认框（主播端 Constant.LIVE_PUSH）：显示本场点赞数，“确定”回调 CallBack.exit()。
 */
public class LiveCloseDialog implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    private int type;
    private String liveId;
    private int likeNum;
    private String recordId;
    private CallBack callBack;

    public LiveCloseDialog(Activity activity, int type, String liveId, int likeNum, String recordId) {
        this.activity = activity;
        this.type = type;
        this.liveId = liveId;
        this.likeNum = likeNum;
        this.recordId = recordId;
        dialog = new Dialog(activity, R.style.BottomDialog);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void showDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_live_close, null);
        dialog.setContentView(view);
        TextView tvContent = view.findViewById(R.id.tv_dlc_content);
        // The push type picks the broadcaster's message and any other type the viewer's; both
        // format likeNum into the string.
        tvContent.setText(activity.getString(type == Constant.LIVE_PUSH ? R.string.str_live_close_push : R.string.str_live_close_pull, likeNum));
        view.findViewById(R.id.btn_dlc_sure).setOnClickListener(this);
        view.findViewById(R.id.btn_dlc_cancel).setOnClickListener(this);
        // Params are read after setContentView, which gives the inflated view its layout params;
        // the width becomes 70% of the screen, e.g. 756px of 1080.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7);
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismiss() {
        // Guarded so calling dismiss when not shown, or twice, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The cancel button ends here after dismiss, with no callback.
        if (v.getId() == R.id.btn_dlc_sure && callBack != null) {
            callBack.exit();
        }
    }

    public interface CallBack {
        void exit();
    }
}
