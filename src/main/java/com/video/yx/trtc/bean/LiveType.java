/*
 * Holds a message, an int status and a list of ObjBean entries. Each entry pairs a label and a
 * value with two icon URL strings and a select flag. The two icon strings are independent fields,
 * and nothing here links either of them to select.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class LiveType implements Serializable {
    private String msg;
    private List<ObjBean> obj;
    private int status;

    public static class ObjBean implements Serializable {
        private String label;
        /**
         * Starts false and changes only through setSelect. It is not tied to label or value, and
         * each entry keeps its own flag.
         */
        private boolean select;
        private String value;
        private String iconUnactiveUrl;
        private String iconUrl;

    
        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getIconUnactiveUrl() {
            return iconUnactiveUrl;
        }

        public void setIconUnactiveUrl(String iconUnactiveUrl) {
            this.iconUnactiveUrl = iconUnactiveUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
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
