// Stand-in for the CDownload library (com.zero.cdownload), written for this app.
package com.zero.cdownload.config;

/** Sizing of the download thread pool; keep-alive time in seconds. */
public class ThreadPoolConfig {
    private int corePoolSize = 4;
    private int maximumPoolSize = 16;
    private long keepAliveTime = 60;

    public static ThreadPoolConfig build() {
        return new ThreadPoolConfig();
    }

    public ThreadPoolConfig setCorePoolSize(int corePoolSize) {
        this.corePoolSize = corePoolSize;
        return this;
    }

    public ThreadPoolConfig setMaximumPoolSize(int maximumPoolSize) {
        this.maximumPoolSize = maximumPoolSize;
        return this;
    }

    public ThreadPoolConfig setKeepAliveTime(long seconds) {
        this.keepAliveTime = seconds;
        return this;
    }

    public int getCorePoolSize() { return corePoolSize; }

    public int getMaximumPoolSize() { return maximumPoolSize; }

    public long getKeepAliveTime() { return keepAliveTime; }
}
