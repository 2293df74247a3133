// Stand-in for Aliyun OSS SDK (a server service): only what this app calls.
package com.alibaba.sdk.android.oss.common.auth;

/** An access key id/secret pair, kept as given. */
public class OSSPlainTextAKSKCredentialProvider {
    private final String accessKeyId;
    private final String accessKeySecret;

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}
