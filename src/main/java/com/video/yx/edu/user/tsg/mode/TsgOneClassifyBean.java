/*
 * Holds a response with an int status, a message and a list of id and name pairs. Entries keep
 * whatever order they were set in, duplicates are not removed, and getObj returns null until
 * setObj runs, so callers must handle null and empty lists before reading any pair.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 一级分类（getLabelType）
 */
public class TsgOneClassifyBean {
    private int status;
    private String msg;
    private List<ObjBean> obj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public static class ObjBean {
        private String labelTypeId;
        private String labelTypeName;

        public String getLabelTypeId() {
            return labelTypeId;
        }

        public void setLabelTypeId(String labelTypeId) {
            this.labelTypeId = labelTypeId;
        }

        public String getLabelTypeName() {
            return labelTypeName;
        }

        public void setLabelTypeName(String labelTypeName) {
            this.labelTypeName = labelTypeName;
        }
    }
}
