/*
 * Carries a message, a status string and a list of DataBean entries that each hold one adveIcon
 * string. The data list is stored and returned as the same reference, so changes made through
 * getData() reach this object.
 */
package com.video.yx.trtc.bean;

import java.util.List;

import java.io.Serializable;
public class LiveBannerInfo implements Serializable {
    private List<DataBean> data;
    private String msg;
    private String status;

    public static class DataBean implements Serializable {
        private String adveIcon;

    
        public String getAdveIcon() {
            return adveIcon;
        }

        public void setAdveIcon(String adveIcon) {
            this.adveIcon = adveIcon;
        }
}

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
