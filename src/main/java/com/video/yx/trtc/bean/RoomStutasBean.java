/*
 * Holds msg, an int status and an obj typed as RoomListInfo.ObjBean from the imported uikit
 * package, whose fields are defined there.
 */
package com.video.yx.trtc.bean;

import com.tencent.qcloud.uikit.livebean.RoomListInfo;

import java.io.Serializable;
public class RoomStutasBean implements Serializable {
    private String msg;
    /**
     * Serializing this object also serializes obj, so a non-null obj must itself be Serializable.
     */
    private RoomListInfo.ObjBean obj;
    private int status;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RoomListInfo.ObjBean getObj() {
        return obj;
    }

    public void setObj(RoomListInfo.ObjBean obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
