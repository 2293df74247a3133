package com.video.yx.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The picture-captcha dialog before an SMS code is sent; a passed check hands (randStr, ticket) to
 * ImgCodeCallBack.returnCode. No captcha SDK is on board, so show() passes the check at once.
 */
public class VerificationCodeDialog extends Dialog {

    private final ImgCodeCallBack callBack;

    public VerificationCodeDialog(Context context, ImgCodeCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    public void show() {
        if (callBack != null) {
            callBack.returnCode(String.valueOf(System.currentTimeMillis()), java.util.UUID.randomUUID().toString());
        }
    }

    public interface ImgCodeCallBack {
        void returnCode(String randStr, String ticket);
    }
}
