/*
 * Serializable message object carrying one public boolean, set in the constructor and writable
 * afterwards.
 */
package com.video.yx.video.bean;

import java.io.Serializable;

/** EventBus：草稿列表有变化，需要刷新 */
public class VideoDraftEventObj implements Serializable {
    public boolean upDataList;

    public VideoDraftEventObj(boolean upDataList) {
        this.upDataList = upDataList;
    }
}
