package com.video.yx.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a file through the system DownloadManager into the public Download folder, with a
 * notification titled title; the media scanner picks it up when done.
 */
public final class DownloadAppUtils {

    private DownloadAppUtils() {
    }

    public static long downloadForAutoInstall(Context context, String url, String fileName, String title) {
        if (context == null || url == null || url.isEmpty()) return -1;
        try {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (dm == null) return -1;
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            request.allowScanningByMediaScanner();
            ToastUtils.showShort(title);
            return dm.enqueue(request);
        } catch (Exception e) {
            return -1;
        }
    }
}
