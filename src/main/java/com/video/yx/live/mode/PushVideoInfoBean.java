/*
 * Response of the video-detail lookup used when a push or share link opens a video, wrapping a
 * status string, a message and one VideoInfoBean.
 */
package com.video.yx.live.mode;

import com.video.yx.video.bean.VideoInfoBean;

/**
 * 推送或分享打开的视频详情（getVideoObjById）
 */
public class PushVideoInfoBean {
    private String status;
    private String msg;
    /**
     * Null when the response has no detail object; callers should check status and this field
     * before reading it.
     */
    private VideoInfoBean obj;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VideoInfoBean getObj() {
        return obj;
    }

    public void setObj(VideoInfoBean obj) {
        this.obj = obj;
    }
}
