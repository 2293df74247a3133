package com.video.yx.view;

import android.app.Activity;

/**
 * The reply box of a friend-circle post (circleId): a typed reply goes to CallBack.sendMsg(content,
 * circleId); the screen posts it and calls setSendSuccessData, which empties the box and closes it.
 */
public class CommendDynamicDialog extends BaseCommendDialog {

    private final String circleId;
    private CallBack callBack;

    public CommendDynamicDialog(Activity activity, String circleId) {
        super(activity);
        this.circleId = circleId;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onShow() {
        titleView.setText("回复");
    }

    @Override
    protected void send(String text) {
        if (callBack != null) callBack.sendMsg(text, circleId);
    }

    @Override
    public void setSendSuccessData() {
        super.setSendSuccessData();
        if (dialog != null) dialog.dismiss();
    }

    public interface CallBack {
        void sendMsg(String content, String circleId);
    }
}
