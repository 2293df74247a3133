/*
 * CustomDialog subclass with the default style and no sizing, content or behavior of its own.
 */
package com.video.yx.mine.view.dialog;

import android.content.Context;

/**
 * 后台上传视频的提示弹窗
 */
public class UploadVideoNotifyDialog extends CustomDialog {

    public UploadVideoNotifyDialog(Context context) {
        super(context);
    }
}
