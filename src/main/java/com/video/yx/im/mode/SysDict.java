/*
 * Holds a list of dictionary entries, each with a text id, label, value and type, together with
 * the response fields. Every member is a plain accessor with no lookup or filtering, so finding an
 * entry by type or value is left to the caller.
 */
package com.video.yx.im.mode;

import java.io.Serializable;
import java.util.List;

/** 数据字典（群类型、群标签、视频分类...） */
public class SysDict implements Serializable {
    /**
     * state and status are separate fields, and nothing here copies one into the other, so a
     * reader must know which one is filled.
     */
    private String state;
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<SysDictBean> sysDict;
    public List<SysDictBean> getSysDict() { return sysDict; }
    public void setSysDict(List<SysDictBean> sysDict) { this.sysDict = sysDict; }

    public static class SysDictBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String label;
        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }
        private String value;
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        private String type;
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
    }
}
