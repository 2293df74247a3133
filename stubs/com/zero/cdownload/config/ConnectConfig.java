// Stand-in for the CDownload library (com.zero.cdownload), written for this app.
package com.zero.cdownload.config;

/** Connection timeouts in milliseconds. */
public class ConnectConfig {
    private long connectTimeOut = 10_000;
    private long readTimeOut = 20_000;

    public static ConnectConfig build() {
        return new ConnectConfig();
    }

    public ConnectConfig setConnectTimeOut(long millis) {
        this.connectTimeOut = millis;
        return this;
    }

    public ConnectConfig setReadTimeOut(long millis) {
        this.readTimeOut = millis;
        return this;
    }

    public long getConnectTimeOut() { return connectTimeOut; }

    public long getReadTimeOut() { return readTimeOut; }
}
