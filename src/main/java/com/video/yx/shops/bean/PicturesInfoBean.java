package com.video.yx.shops.bean;

import java.io.Serializable;

/**
 * A picture shown in an upload grid: its full URL.
 */
public class PicturesInfoBean implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
