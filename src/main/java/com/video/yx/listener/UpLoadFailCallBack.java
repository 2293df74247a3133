package com.video.yx.listener;

/**
 * Called when a file of an upload failed (see util.PhotoUploadUtils).
 */
public interface UpLoadFailCallBack {
    void onFailCallBack();
}
