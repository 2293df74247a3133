/*
 * Answers a download-complete broadcast by reporting progress 1 and then completion to a static
 * listener. Any other action, or no listener, does nothing.
 */
package com.video.yx.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 系统下载（DownloadAppUtils 交给 DownloadManager 的视频下载）结束时，通知正在显示下载进度的页面。
 * 页面在 onCreate 里把自己设为 mListener。
 */
public class UpdateAppReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance shares one listener. The last page to set it gets the
     * callbacks.
     */
    public static GenerateListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the action is checked, so any completed download triggers the callbacks.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()) && mListener != null) {
            mListener.onProgress(1f);
            mListener.onComplete();
        }
    }

    public interface GenerateListener {
        /** progress 为 0~1 */
        void onProgress(float progress);

        void onComplete();
    }
}
