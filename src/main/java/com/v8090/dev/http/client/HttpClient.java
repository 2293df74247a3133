/*
 * Lazily builds and caches one OkHttpClient from mutable settings: timeout, optional cache dir,
 * common headers and logging. Any setter that changes a value drops the cached client, so the next
 * getClient rebuilds it with the new settings. Clients already handed out keep their old
 * configuration.
 */
package com.v8090.dev.http.client;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp 客户端配置：超时、缓存目录、公共 Head、日志
 */
public class HttpClient {

    /**
     * In seconds, applied alike to the connect, read and write timeouts.
     */
    private int TIME_OUT = 30;
    private String cacheDir;
    private Map<String, String> headMap = new HashMap<>();
    private boolean enableLog = true;
    private OkHttpClient client;

    public OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS);
            if (cacheDir != null) {
                // The cache size is 10 * 1024 * 1024 = 10485760 bytes, that is 10 MB.
                builder.cache(new Cache(new File(cacheDir), 10 * 1024 * 1024));
            }
            // The interceptor keeps the map object itself, so later edits made through getHeadMap
            // change the headers sent without a rebuild.
            final Map<String, String> heads = headMap;
            if (heads != null && !heads.isEmpty()) {
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder rb = chain.request().newBuilder();
                        for (Map.Entry<String, String> e : heads.entrySet()) {
                            // header() replaces any value of the same name already on the request
                            // rather than adding a second one.
                            rb.header(e.getKey(), e.getValue());
                        }
                        return chain.proceed(rb.build());
                    }
                });
            }
            if (enableLog) {
                HttpLoggingInterceptor log = new HttpLoggingInterceptor();
                // BASIC level logs only request and response lines, without headers or bodies.
                log.setLevel(HttpLoggingInterceptor.Level.BASIC);
                builder.addInterceptor(log);
            }
            client = builder.build();
        }
        return client;
    }

    public int getTIME_OUT() {
        return TIME_OUT;
    }

    public void setTimeOut(int timeOut) {
        // Non-positive or unchanged values are ignored, and the current client is kept.
        if (timeOut > 0 && timeOut != TIME_OUT) {
            TIME_OUT = timeOut;
            client = null;
        }
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public void setCacheDir(String cacheDir) {
        if (cacheDir != null && !cacheDir.equals(this.cacheDir)) {
            this.cacheDir = cacheDir;
            client = null;
        }
    }

    public Map<String, String> getHeadMap() {
        return headMap;
    }

    public void setHeadMap(Map<String, String> headMap) {
        // The maps are compared by reference, so passing the same map object, even after editing
        // it, does not rebuild the client.
        if (headMap != this.headMap) {
            this.headMap = headMap;
            client = null;
        }
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public void enableLog(boolean enableLog) {
        if (enableLog != this.enableLog) {
            this.enableLog = enableLog;
            client = null;
        }
    }
}
