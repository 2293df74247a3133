// Stand-in for Aliyun VOD upload SDK (not served; a server service): only what this app calls.
package com.alibaba.sdk.android.vod.upload.model;

/** One queued file: its path, metadata and the auth/address the app attaches when it starts. */
public class UploadFileInfo {
    private final String filePath;
    private final VodInfo vodInfo;
    String uploadAuth;
    String uploadAddress;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public VodInfo getVodInfo() { return vodInfo; }

    public String getFilePath() { return filePath; }

    public String getUploadAuth() { return uploadAuth; }

    public String getUploadAddress() { return uploadAddress; }

    public void setUploadAuthAndAddress(String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }
}
