/*
 * Holds a status, a message and a list of entries each with an id and a name.
 */
package com.video.yx.mine.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商学院分类
 */
public class BussinessCategoryBean {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    /** 一个分类 */
    public static class ObjBean implements Serializable {
        /**
         * The entry class is static and Serializable, so one entry can be serialized alone without
         * the outer wrapper, which does not implement Serializable.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
