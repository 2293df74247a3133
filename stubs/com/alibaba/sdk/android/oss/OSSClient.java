// Stand-in for Aliyun OSS SDK (not served; a server service): only what this app calls.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

/** Holds endpoint, credentials and settings. The app makes no requests through it. */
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
}
