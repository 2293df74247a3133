/*
 * Holds a reply whose payload is a single string, next to an int status that reads 0 until set.
 * Both have plain accessors.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class ChouJiangRen implements Serializable {
    private String obj;
    private int status;


    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
