/*
 * Response listing noble levels, each an ObjBean with a level, name, remarks and price. Both the
 * wrapper and ObjBean implement Serializable.
 */
package com.video.yx.mine.model.bean.respond;

import java.io.Serializable;
import java.util.List;

/**
 * 贵族等级列表
 */
public class NobleList implements Serializable {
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

    /** 一个贵族等级 */
    public static class ObjBean implements Serializable {
        /**
         * An int, unlike the other fields, so it reads as 0 when never set.
         */
        private int nobleLevel;
        private String nobleName;
        private String remarks;
        /**
         * The price arrives as text and must be parsed before any arithmetic.
         */
        private String price;

        public int getNobleLevel() {
            return nobleLevel;
        }

        public String getNobleName() {
            return nobleName;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getPrice() {
            return price;
        }
    }
}
