// Stand-in for the CDownload library (com.zero.cdownload), written for this app.
// All callbacks arrive on a download thread, not the main thread.
package com.zero.cdownload.listener;

public interface CDownloadListener {
    void onPreStart();

    /** Bytes written so far and the total size (-1 when the server does not say). */
    void onProgress(long currentLength, long totalLength);

    void onComplete(String localFilePath);

    void onCancel();

    void onError(String message);
}
