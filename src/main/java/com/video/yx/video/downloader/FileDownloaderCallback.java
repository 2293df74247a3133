/*
 * Empty hooks for download start, progress, finish and error; a caller subclasses it and overrides
 * only the events it needs, since each default does nothing.
 */
package com.video.yx.video.downloader;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * 下载进度回调，按需覆写
 */
public class FileDownloaderCallback {

    public void onStart(int downloadId, long soFarBytes, long totalBytes, int preProgress) {
    }

    public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {
    }

    public void onFinish(int downloadId, String path) {
    }

    public void onError(BaseDownloadTask task, Throwable e) {
    }
}
