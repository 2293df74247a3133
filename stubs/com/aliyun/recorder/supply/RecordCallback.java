// Stand-in for Aliyun short-video recorder (not served; a device service): only what this app calls.
package com.aliyun.recorder.supply;

import android.graphics.Bitmap;

/** Recorder events. */
public interface RecordCallback {
    void onInitReady();

    void onDrawReady();

    void onError(int errorCode);

    void onComplete(boolean validClip, long clipDuration);

    void onFinish(String outputPath);

    void onProgress(long duration);

    void onMaxDuration();

    void onPictureBack(Bitmap bitmap);

    void onPictureDataBack(byte[] data);
}
