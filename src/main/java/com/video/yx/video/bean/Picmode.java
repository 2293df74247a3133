/*
 * Serializable record of one image: its path string and an int ischoice value, which reads 0 until
 * set.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

/** 选中的一张图片 */
public class Picmode implements Serializable {
    private String path;
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    private int ischoice;
    public int getIschoice() { return ischoice; }
    public void setIschoice(int ischoice) { this.ischoice = ischoice; }
}
