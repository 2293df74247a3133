// Stand-in for the CDownload library (com.zero.cdownload), written for this app.
// create(url, listener) registers the listener, start(url) downloads the url with
// HttpURLConnection on the pool into <diskCachePath>/<md5(url)><ext>. A finished file already
// on disk is reported as complete without downloading again. Listeners run on the pool thread.
package com.zero.cdownload;

import com.zero.cdownload.config.CDownloadConfig;
import com.zero.cdownload.config.ConnectConfig;
import com.zero.cdownload.config.ThreadPoolConfig;
import com.zero.cdownload.listener.CDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CDownload {
    private static final CDownload INSTANCE = new CDownload();

    private final Map<String, CDownloadListener> listeners = new ConcurrentHashMap<>();
    private final Set<String> running = ConcurrentHashMap.newKeySet();
    private CDownloadConfig config = CDownloadConfig.build();
    private ThreadPoolExecutor executor;

    private CDownload() { }

    public static CDownload getInstance() {
        return INSTANCE;
    }

    public synchronized void init(CDownloadConfig config) {
        if (config != null) this.config = config;
        if (executor != null) executor.shutdown();
        executor = null;
    }

    /** Registers the listener for url; a later call for the same url replaces it. */
    public void create(String url, CDownloadListener listener) {
        if (url == null) return;
        if (listener == null) listeners.remove(url);
        else listeners.put(url, listener);
    }

    /** Starts downloading url unless it is already being downloaded. */
    public void start(final String url) {
        if (url == null || !running.add(url)) return;
        try {
            pool().execute(() -> {
                try {
                    download(url);
                } finally {
                    running.remove(url);
                }
            });
        } catch (RejectedExecutionException e) {
            running.remove(url);
            CDownloadListener l = listeners.remove(url);
            if (l != null) l.onError("too many downloads: " + e.getMessage());
        }
    }

    private synchronized ThreadPoolExecutor pool() {
        if (executor == null) {
            ThreadPoolConfig p = config.getIoThreadPoolConfig();
            int max = Math.max(1, p.getMaximumPoolSize());
            int core = Math.max(0, Math.min(p.getCorePoolSize(), max));
            executor = new ThreadPoolExecutor(core, max, p.getKeepAliveTime(), TimeUnit.SECONDS,
                    new SynchronousQueue<>());
        }
        return executor;
    }

    private void download(String url) {
        cb(url).onPreStart();
        File dir = new File(config.getDiskCachePath());
        File target = new File(dir, fileName(url));
        if (target.isFile() && target.length() > 0) {
            cb(url).onProgress(target.length(), target.length());
            finish(url, target);
            return;
        }
        File tmp = new File(dir, target.getName() + ".tmp");
        HttpURLConnection conn = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
            ConnectConfig c = config.getConnectConfig();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout((int) c.getConnectTimeOut());
            conn.setReadTimeout((int) c.getReadTimeOut());
            conn.setInstanceFollowRedirects(true);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) throw new java.io.IOException("HTTP " + code);
            long total = conn.getContentLengthLong();
            long done = 0;
            long lastReport = 0;
            byte[] buf = new byte[16 * 1024];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        cb(url).onProgress(done, total);
                    }
                }
            }
            if (total > 0 && done != total) throw new java.io.IOException("incomplete: " + done + "/" + total);
            cb(url).onProgress(done, total < 0 ? done : total);
            if (target.exists()) target.delete();
            if (!tmp.renameTo(target)) throw new java.io.IOException("cannot move " + tmp + " to " + target);
            finish(url, target);
        } catch (Exception e) {
            tmp.delete();
            CDownloadListener l = listeners.remove(url);
            if (l != null) l.onError(e.getMessage() == null ? e.toString() : e.getMessage());
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private void finish(String url, File file) {
        CDownloadListener l = listeners.remove(url);
        if (l != null) l.onComplete(file.getAbsolutePath());
    }

    /** The listener currently registered for url; callers may replace it mid-download. */
    private CDownloadListener cb(String url) {
        CDownloadListener l = listeners.get(url);
        return l != null ? l : SILENT;
    }

    /** md5 of the url plus the extension of the (decoded) url path, e.g. "3f2a....mp4". */
    static String fileName(String url) {
        String ext = "";
        try {
            String path = new URL(URLDecoder.decode(url, "UTF-8")).getPath();
            String last = path.substring(path.lastIndexOf('/') + 1);
            int dot = last.lastIndexOf('.');
            if (dot >= 0 && last.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) ext = last.substring(dot);
        } catch (Exception ignored) {
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb + ext;
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode()) + ext;
        }
    }

    private static final CDownloadListener SILENT = new CDownloadListener() {
        @Override public void onPreStart() { }
        @Override public void onProgress(long currentLength, long totalLength) { }
        @Override public void onComplete(String localFilePath) { }
        @Override public void onCancel() { }
        @Override public void onError(String message) { }
    };
}
