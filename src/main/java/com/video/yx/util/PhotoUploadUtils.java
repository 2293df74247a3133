package com.video.yx.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.video.yx.APP;
import com.video.yx.listener.UpLoadFailCallBack;
import com.video.yx.listener.UpLoadSuccessCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Uploads local files to the app's OSS bucket (APP.oss, set up with the keys from getAliKey) on a
 * background thread. When all have arrived, getSuccessPath() holds their object keys in the order
 * given (shown through Constant.IMGURL + key) and the success callback runs on the main thread; the
 * first failure runs the fail callback instead.
 */
public class PhotoUploadUtils {

    public static final String BUCKET = "yx-app";

    private final List<String> successPath = new ArrayList<>();
    private UpLoadSuccessCallBack successCallBack;
    private UpLoadFailCallBack failCallBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setSuccessCallBack(UpLoadSuccessCallBack successCallBack) {
        this.successCallBack = successCallBack;
    }

    public void setFailCallBack(UpLoadFailCallBack failCallBack) {
        this.failCallBack = failCallBack;
    }

    public List<String> getSuccessPath() {
        return successPath;
    }

    /** Each file gets a unique name under dir. */
    public void uploadFiles(String dir, List<String> paths) {
        upload(dir, paths, true);
    }

    /** Same as uploadFiles, for videos and their covers. */
    public void uploadFilesVideo(String dir, List<String> paths) {
        upload(dir, paths, true);
    }

    /** Same as uploadFiles (used by the study pages). */
    public void ossUpload(String dir, List<String> paths) {
        upload(dir, paths, true);
    }

    /**
     * Chat/group files: with renameFile false each file keeps its name inside a new folder under
     * dir, and the success path is that folder.
     */
    public void uploadFilesIm(String dir, List<String> paths, boolean renameFile) {
        upload(dir, paths, renameFile);
    }

    private void upload(final String dir, final List<String> paths, final boolean renameFile) {
        final List<String> local = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> keys = new ArrayList<>();
                try {
                    if (APP.oss == null) throw new IllegalStateException("OSS client not set up");
                    for (String path : local) {
                        File file = new File(path);
                        String folder = trim(dir);
                        String key;
                        String shown;
                        if (renameFile) {
                            String name = file.getName();
                            int dot = name.lastIndexOf('.');
                            String ext = dot >= 0 ? name.substring(dot) : "";
                            key = (folder.isEmpty() ? "" : folder + "/") + System.currentTimeMillis()
                                    + UUID.randomUUID().toString().substring(0, 8) + ext;
                            shown = key;
                        } else {
                            shown = (folder.isEmpty() ? "" : folder + "/") + System.currentTimeMillis();
                            key = shown + "/" + file.getName();
                        }
                        APP.oss.putObject(new PutObjectRequest(BUCKET, key, path));
                        keys.add(shown);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            successPath.clear();
                            successPath.addAll(keys);
                            if (successCallBack != null) successCallBack.onSuccessCallBack();
                        }
                    });
                } catch (Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failCallBack != null) failCallBack.onFailCallBack();
                        }
                    });
                }
            }
        }).start();
    }

    private static String trim(String dir) {
        if (dir == null) return "";
        String d = dir;
        while (d.endsWith("/")) d = d.substring(0, d.length() - 1);
        while (d.startsWith("/")) d = d.substring(1);
        return d;
    }
}
