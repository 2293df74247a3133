/*
 * Holds a msg string, an int status and a list of strings in obj; the list is stored and returned
 * as the same reference, so a change through either side shows in both.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class PromptInfo implements Serializable {
    private String msg;
    private List<String> obj;
    private int status;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public List<String> getObj() {
        return obj;
    }

    public void setObj(List<String> obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
