// Stand-in for the CDownload library (com.zero.cdownload), written for this app.
package com.zero.cdownload.config;

public class CDownloadConfig {
    private String diskCachePath = System.getProperty("java.io.tmpdir");
    private ConnectConfig connectConfig = ConnectConfig.build();
    private ThreadPoolConfig ioThreadPoolConfig = ThreadPoolConfig.build();

    public static CDownloadConfig build() {
        return new CDownloadConfig();
    }

    /** Folder the downloaded files are written to. */
    public CDownloadConfig setDiskCachePath(String diskCachePath) {
        this.diskCachePath = diskCachePath;
        return this;
    }

    public CDownloadConfig setConnectConfig(ConnectConfig connectConfig) {
        if (connectConfig != null) this.connectConfig = connectConfig;
        return this;
    }

    public CDownloadConfig setIoThreadPoolConfig(ThreadPoolConfig ioThreadPoolConfig) {
        if (ioThreadPoolConfig != null) this.ioThreadPoolConfig = ioThreadPoolConfig;
        return this;
    }

    public String getDiskCachePath() { return diskCachePath; }

    public ConnectConfig getConnectConfig() { return connectConfig; }

    public ThreadPoolConfig getIoThreadPoolConfig() { return ioThreadPoolConfig; }
}
