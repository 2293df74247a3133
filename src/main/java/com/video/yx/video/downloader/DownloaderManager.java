/*
 * Downloads a URL to a local path with FileDownloader and, on completion, records the model in
 * shared preferences for later lookup by effect type. startTask starts one task per call and
 * relays start, progress, finish and error to the callback, ignoring pending, paused and warn.
 * DbController keeps the records as one JSON array under the key "list". Each read or save parses
 * the whole array.
 */
package com.video.yx.video.downloader;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.video.yx.APP;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源下载（FileDownloader），下载完成的记录存在本地，下次直接用本地文件
 */
public class DownloaderManager {

    /**
     * Eagerly created single instance, so every caller shares one DbController.
     */
    private static final DownloaderManager INSTANCE = new DownloaderManager();
    private final DbController dbController = new DbController();

    public static DownloaderManager getInstance() {
        return INSTANCE;
    }

    public DbController getDbController() {
        return dbController;
    }

    /** 下载 model.getUrl() 到 model.getPath()，完成后记下这条记录 */
    public void startTask(Context context, final FileDownloaderModel model, final FileDownloaderCallback callback) {
        // Setup runs on every call, with the application context rather than the passed context.
        FileDownloader.setup(context.getApplicationContext());
        FileDownloader.getImpl().create(model.getUrl()).setPath(model.getPath()).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void started(BaseDownloadTask task) {
                // Reports byte counts at start, with 0 always passed as the final argument.
                callback.onStart(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes(), 0);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Multiplies in long so large files don't overflow int. For example, 512 of 2048
                // bytes gives 25, and a total of 0 or less gives 0.
                int progress = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
                callback.onProgress(task.getId(), soFarBytes, totalBytes, task.getSpeed(), progress);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // The record is saved before onFinish, so the callback can already find it through
                // getResourceByType.
                dbController.save(model);
                callback.onFinish(task.getId(), task.getTargetFilePath());
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // A failed download saves no record.
                callback.onError(task, e);
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        }).start();
    }

    /** 下载记录 */
    public static class DbController {
        private static final String SP = "downloader_records";

        private SharedPreferences sp() {
            return APP.getContext().getSharedPreferences(SP, Context.MODE_PRIVATE);
        }

        public synchronized List<FileDownloaderModel> getResourceByType(int type) {
            List<FileDownloaderModel> out = new ArrayList<>();
            for (FileDownloaderModel m : all()) {
                if (m.getEffectType() == type) {
                    out.add(m);
                }
            }
            return out;
        }

        /**
         * Walks backwards so removing an index leaves the unvisited ones in place. It drops
         * records sharing the effect type and download value, then appends the new one and writes
         * the whole list back.
         */
        synchronized void save(FileDownloaderModel model) {
            List<FileDownloaderModel> list = all();
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getEffectType() == model.getEffectType()
                        && String.valueOf(list.get(i).getDownload()).equals(model.getDownload())) {
                    list.remove(i);
                }
            }
            list.add(model);
            sp().edit().putString("list", new Gson().toJson(list)).apply();
        }

        private List<FileDownloaderModel> all() {
            String json = sp().getString("list", null);
            if (json == null) {
                return new ArrayList<>();
            }
            List<FileDownloaderModel> list = new Gson().fromJson(json, new TypeToken<List<FileDownloaderModel>>() {
            }.getType());
            // A stored JSON null parses to null, so an empty list is returned instead.
            return list == null ? new ArrayList<FileDownloaderModel>() : list;
        }
    }
}
