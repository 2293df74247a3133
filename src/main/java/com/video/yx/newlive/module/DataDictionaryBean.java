/*
 * Carries a data-dictionary reply: status and message strings plus a list of SysDictBean entries,
 * each with an id, a display label and a stored value.
 */
package com.video.yx.newlive.module;

import java.util.List;

/**
 * 数据字典（selectBySysDict），例如课程类型 lesson_type
 */
public class DataDictionaryBean extends BaseEntityObj {
    private String status;
    private String msg;
    /**
     * getSysDict returns this same list object, so changes made through it affect this bean. It is
     * null until set, and finding the label for a value means scanning the entries in order.
     */
    private List<SysDictBean> sysDict;

    public static class SysDictBean extends BaseEntityObj {
        private String id;
        private String label;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<SysDictBean> getSysDict() {
        return sysDict;
    }

    public void setSysDict(List<SysDictBean> sysDict) {
        this.sysDict = sysDict;
    }
}
