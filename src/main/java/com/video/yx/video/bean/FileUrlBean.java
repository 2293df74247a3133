/*
 * Serializable carrier for one server URL string, set in the constructor and publicly writable
 * afterwards.
 */
package com.video.yx.video.bean;

import java.io.Serializable;

/** 一个已上传文件的地址 */
public class FileUrlBean implements Serializable {
    public String serverUrl;

    public FileUrlBean(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
