/*
 * Serializable response holder: a string status, a message and a list of VideoInfoBean entries.
 * The list is stored exactly as set, with no copy or checks.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

public class SearchTopVideoBean implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<VideoInfoBean> list;
    public List<VideoInfoBean> getList() { return list; }
    public void setList(List<VideoInfoBean> list) { this.list = list; }
}
