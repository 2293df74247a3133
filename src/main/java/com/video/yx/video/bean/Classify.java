/*
 * Holds a response with a text status, a message and two lists: ObjBean entries of id and name,
 * and SysDictBean entries of label and value, all strings. Both nested classes are static and
 * Serializable, so the whole object can be passed in an Intent if its lists are serializable.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

public class Classify implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<ObjBean> obj;
    public List<ObjBean> getObj() { return obj; }
    public void setObj(List<ObjBean> obj) { this.obj = obj; }
    /**
     * Separate from obj; no field in this class links the two lists.
     */
    private List<SysDictBean> sysDict;
    public List<SysDictBean> getSysDict() { return sysDict; }
    public void setSysDict(List<SysDictBean> sysDict) { this.sysDict = sysDict; }
    public static class ObjBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
    public static class SysDictBean implements Serializable {
        private String label;
        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }
        private String value;
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
}
