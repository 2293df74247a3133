// Stand-in for Aliyun VOD upload SDK (not served; a server service): only what this app calls.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues files. There is no VOD/OSS server: start() takes each queued file, reports
 * onUploadStarted (where the app attaches auth and address), then onUploadFailed with code
 * NO_SERVER and message "no OSS server". Nothing is ever reported as uploaded.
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
            callback.onUploadFailed(info, NO_SERVER, "no OSS server");
        }
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        if (info != null) info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    public void resumeWithAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }
}
