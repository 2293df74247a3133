// Stand-in for Aliyun VOD upload SDK (not served; a server service): only what this app calls.
package com.alibaba.sdk.android.vod.upload.model;

/** The video's metadata sent with an upload, kept as set. */
public class VodInfo {
    private String title;
    private String desc;
    private boolean isProcess;
    private int cateId;
    private String coverUrl;
    private int priority;

    public void setTitle(String title) { this.title = title; }
    public void setDesc(String desc) { this.desc = desc; }
    public void setIsProcess(boolean isProcess) { this.isProcess = isProcess; }
    public void setCateId(int cateId) { this.cateId = cateId; }
    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
    public void setPriority(int priority) { this.priority = priority; }
}
