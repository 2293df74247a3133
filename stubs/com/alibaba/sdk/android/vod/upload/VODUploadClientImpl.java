// Stand-in for Aliyun VOD upload SDK (not served; a server service): only what this app calls.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues files. start() takes each queued file, reports onUploadStarted (where the app attaches
 * auth and address), keeps its bytes in memory (the VOD store, like the OSS stand-in's bucket) and
 * reports onUploadProgress and onUploadSucceed; a file that can't be read gets onUploadFailed.
 */
public class VODUploadClientImpl {
    public static final String NO_SERVER = "NoServer";

    /** file path -> content of every video uploaded in this process. */
    public static final java.util.Map<String, byte[]> STORE = new java.util.concurrent.ConcurrentHashMap<>();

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
                STORE.put(info.getFilePath(), bytes);
                callback.onUploadProgress(info, bytes.length, bytes.length);
                callback.onUploadSucceed(info);
            } catch (Exception e) {
                callback.onUploadFailed(info, NO_SERVER, String.valueOf(e.getMessage()));
            }
        }
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        if (info != null) info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    public void resumeWithAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }
}
