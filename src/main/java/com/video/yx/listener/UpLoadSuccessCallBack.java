package com.video.yx.listener;

/**
 * Called when every file of an upload has arrived (see util.PhotoUploadUtils).
 */
public interface UpLoadSuccessCallBack {
    void onSuccessCallBack();
}
