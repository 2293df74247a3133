/*
 * Response with a status, a message and a list of goods, each with an id, name, photo, link, a
 * flag and a price range.
 */
package com.video.yx.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的商品
 */
public class GoodsList {
    private String status;
    private String msg;
    /**
     * The list is under obj; it may be null if the payload omits it.
     */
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

    /** 一件商品 */
    public static class ObjBean implements Serializable {
        /**
         * ObjBean implements Serializable while the outer GoodsList does not, so single items can
         * be serialized on their own; all its fields are Strings or primitives.
         */
        private String id;
        private String goodsName;
        private String goodsPhoto;
        private String goodsLink;
        /**
         * An int flag rather than a boolean, so callers compare it with a specific numeric value.
         */
        private int delFlag;
        /**
         * Max and min together give a range; when both are equal, for example 9.9 and 9.9, there
         * is a single price.
         */
        private double goodsPriceMax;
        private double goodsPriceMin;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPhoto() {
            return goodsPhoto;
        }

        public String getGoodsLink() {
            return goodsLink;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public double getGoodsPriceMax() {
            return goodsPriceMax;
        }

        public double getGoodsPriceMin() {
            return goodsPriceMin;
        }
    }
}
