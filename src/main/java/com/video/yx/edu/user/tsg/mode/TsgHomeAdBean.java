/*
 * Holds a response with an int status, a message and a list of entries, each an icon String and a
 * link String. Accessors store and return values unchanged, so a null list or a null icon reaches
 * the caller as is and must be handled before display.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 广告（getAdvetiseByType）
 */
public class TsgHomeAdBean {
    private int status;
    private String msg;
    private List<ObjBean> obj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        private String adveIcon;
        private String adveUrl;

        public String getAdveIcon() {
            return adveIcon;
        }

        public void setAdveIcon(String adveIcon) {
            this.adveIcon = adveIcon;
        }

        public String getAdveUrl() {
            return adveUrl;
        }

        public void setAdveUrl(String adveUrl) {
            this.adveUrl = adveUrl;
        }
    }
}
