// Stand-in for Aliyun OSS SDK (a server service): only what this app calls.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds endpoint, credentials and settings. putObject puts the uploaded bytes in the picture store of the app's
 * server (setting yx.server, the folder img/ that Constant.IMGURL names) under the object's key, and keeps a note
 * of them here.
 */
public class OSSClient {
    private final Context context;
    private final String endpoint;
    private final OSSPlainTextAKSKCredentialProvider credentials;
    private final ClientConfiguration conf;

    public OSSClient(Context context, String endpoint, OSSPlainTextAKSKCredentialProvider credentials,
                     ClientConfiguration conf) {
        this.context = context;
        this.endpoint = endpoint;
        this.credentials = credentials;
        this.conf = conf;
    }

    /** bucket/key -> content of every object uploaded in this process. */
    public static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    /** Uploads the request's file under its key (synchronously, as the SDK's putObject). */
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        if (credentials == null) throw new ServiceException("no credentials");
        File file = new File(request.getUploadFilePath());
        if (!file.isFile()) throw new ClientException("file not found: " + request.getUploadFilePath());
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            put(request.getObjectKey(), bytes);
            OBJECTS.put(request.getBucketName() + "/" + request.getObjectKey(), bytes);
            return new PutObjectResult(Integer.toHexString(java.util.Arrays.hashCode(bytes)));
        } catch (java.io.IOException e) {
            throw new ClientException(e.getMessage());
        }
    }

    private static void put(String key, byte[] bytes) throws java.io.IOException, ServiceException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("yx.server", "http://127.0.0.1:8090/") + "img/" + key).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(bytes);
        }
        int code = c.getResponseCode();
        c.disconnect();
        if (code != 200) throw new ServiceException("HTTP " + code);
    }
}
