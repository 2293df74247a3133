/*
 * Serializable record for one download: an effect type number, a download string, the remote url
 * and the local path, kept as plain getters and setters with no checks.
 */
package com.video.yx.video.downloader;

import java.io.Serializable;

/**
 * 一条下载记录：资源类型（音乐为 5）、资源 id、地址与本地路径
 */
public class FileDownloaderModel implements Serializable {
    private int effectType;
    private String download;
    private String url;
    /**
     * Stays null until setPath is called; nothing in this class derives it from the url.
     */
    private String path;

    public int getEffectType() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
