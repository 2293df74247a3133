/*
 * Holds a single title string, null until setTitle is called.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class LoveGroupByManageInfo implements Serializable {
    private String title;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
