/*
 * Serializable message object holding one public boolean, set in the constructor and writable
 * afterwards.
 */
package com.video.yx.video.bean;

import java.io.Serializable;

/** EventBus：关注状态变化（true 为取消关注） */
public class VideoPositionObj implements Serializable {
    public boolean cancelGuanZhu;

    public VideoPositionObj(boolean cancelGuanZhu) {
        this.cancelGuanZhu = cancelGuanZhu;
    }
}
