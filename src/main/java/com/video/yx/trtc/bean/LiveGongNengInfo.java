/*
 * Holds one entry of an operation type, a title and picImg. picImg is an int, so it cannot carry
 * text and reads 0 until set.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class LiveGongNengInfo implements Serializable {
    private int operaType;
    private int picImg;
    private String title;


    public int getOperaType() {
        return operaType;
    }

    public void setOperaType(int operaType) {
        this.operaType = operaType;
    }

    public int getPicImg() {
        return picImg;
    }

    public void setPicImg(int picImg) {
        this.picImg = picImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
