// Stand-in for Aliyun VOD upload SDK (not served; a server service): only what this app calls.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues files. start() takes each queued file, reports onUploadStarted (where the app attaches
 * auth and address), puts its bytes at that address of the video store (the folder of the app's
 * server, setting yx.server, that the published video URLs name) and reports onUploadProgress and
 * onUploadSucceed; a file that can't be read or stored gets onUploadFailed.
 */
public class VODUploadClientImpl {
    public static final String NO_SERVER = "NoServer";

    private final Context context;
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback;
    private long partSize;
    private String uploadAuth;

    public VODUploadClientImpl(Context context) {
        this.context = context;
    }

    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    public void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath, vodInfo));
    }

    public void start() {
        List<UploadFileInfo> files = new ArrayList<>(queue);
        queue.clear();
        for (UploadFileInfo info : files) {
            if (callback == null) continue;
            callback.onUploadStarted(info);
            try {
                byte[] bytes = java.nio.file.Files.readAllBytes(new java.io.File(info.getFilePath()).toPath());
                put(info, bytes);
                callback.onUploadProgress(info, bytes.length, bytes.length);
                callback.onUploadSucceed(info);
            } catch (Exception e) {
                callback.onUploadFailed(info, NO_SERVER, String.valueOf(e.getMessage()));
            }
        }
    }

    private static void put(UploadFileInfo info, byte[] bytes) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("yx.server", "http://127.0.0.1:8090/") + info.getUploadAddress()).openConnection();
        c.setRequestMethod("PUT");
        c.setRequestProperty("uploadAuth", String.valueOf(info.getUploadAuth()));
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(bytes);
        }
        if (c.getResponseCode() != 200) throw new java.io.IOException("HTTP " + c.getResponseCode());
        c.disconnect();
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        if (info != null) info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    public void resumeWithAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }
}
