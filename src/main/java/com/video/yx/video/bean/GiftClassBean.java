/*
 * Serializable holder for a status, a message and a list of id-name entries. All accessors are
 * plain getters and setters with no checks, so unset values read as null.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

public class GiftClassBean implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }
    /**
     * Each entry is just an id and a name, both strings.
     */
    public static class ListBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
