/*
 * Holds a reply made of a message, an int status and a list of id-and-name pairs. It has the same
 * shape as EducationNameListInfo but is a separate type, so an instance of one cannot be assigned
 * to the other.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class EduGroupInfo implements Serializable {
    private String msg;
    /**
     * Null until set. getObj returns the stored list itself, so callers must check for null before
     * iterating.
     */
    private List<ObjBean> obj;
    private int status;

    public static class ObjBean implements Serializable {
        private String id;
        private String name;

    
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
}

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
