/*
 * Holds an upload credential response: a text status, a message and one ObjBean with a video id,
 * title, upload address and upload auth, all kept as strings.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

/** 视频上传凭证 */
public class AliLicence implements Serializable {
    /**
     * Text, unlike the int status in the comment beans, so compare it as a string.
     */
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private ObjBean obj;
    public ObjBean getObj() { return obj; }
    public void setObj(ObjBean obj) { this.obj = obj; }
    /**
     * Values are held as received; nothing here decodes or checks them.
     */
    public static class ObjBean implements Serializable {
        private String videoId;
        public String getVideoId() { return videoId; }
        public void setVideoId(String videoId) { this.videoId = videoId; }
        private String title;
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        private String uploadAddress;
        public String getUploadAddress() { return uploadAddress; }
        public void setUploadAddress(String uploadAddress) { this.uploadAddress = uploadAddress; }
        private String uploadAuth;
        public String getUploadAuth() { return uploadAuth; }
        public void setUploadAuth(String uploadAuth) { this.uploadAuth = uploadAuth; }
    }
}
