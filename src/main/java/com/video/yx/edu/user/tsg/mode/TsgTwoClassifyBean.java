/*
 * Holds one response of the second-level label lookup: a status code, a message, and obj as a list
 * of ObjBean entries, each a label id, display text and icon string. The class has no logic; each
 * accessor only reads or writes its field.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 二级分类（getBookLabelByTypeId）
 */
public class TsgTwoClassifyBean {
    private int status;
    private String msg;
    /**
     * Null until set, so callers that iterate it must check first.
     */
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

    /**
     * One label entry; all three fields are strings, including the id.
     */
    public static class ObjBean {
        private String bookLabelId;
        private String label;
        private String icon;

        public String getBookLabelId() {
            return bookLabelId;
        }

        public void setBookLabelId(String bookLabelId) {
            this.bookLabelId = bookLabelId;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
