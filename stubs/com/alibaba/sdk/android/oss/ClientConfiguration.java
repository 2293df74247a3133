// Stand-in for Aliyun OSS SDK (a server service): only what this app calls.
package com.alibaba.sdk.android.oss;

/** Client settings, kept as given. */
public class ClientConfiguration {
    private int connectionTimeout = 60 * 1000;
    private int socketTimeout = 60 * 1000;
    private int maxConcurrentRequest = 5;
    private int maxErrorRetry = 2;

    public void setConnectionTimeout(int ms) { connectionTimeout = ms; }
    public void setSocketTimeout(int ms) { socketTimeout = ms; }
    public void setMaxConcurrentRequest(int n) { maxConcurrentRequest = n; }
    public void setMaxErrorRetry(int n) { maxErrorRetry = n; }
}
