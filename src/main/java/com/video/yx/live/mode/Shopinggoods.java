/*
 * Goods listed under one category, as a numeric code, a message and a list of DataBean items. Each
 * item carries an id, title, picture, lowest price, goods count and the agent commission value,
 * all kept as strings.
 */
package com.video.yx.live.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 某分类下的商品（code 为 0 表示成功）
 */
public class Shopinggoods {
    private int code;
    private String msg;
    /**
     * Null when the response has no data array, so loop over it only after a null check.
     */
    private List<DataBean> data;

    /**
     * Serializable so one item can be passed to another screen in an Intent or Bundle.
     */
    public static class DataBean implements Serializable {
        private String goodsId;
        private String title;
        private String shopRoastingPic;
        /**
         * minPrice and goodsSum are strings, so any sort or sum by price or count must parse them
         * first.
         */
        private String minPrice;
        private String goodsSum;
        /**
         * 代理提成比例（%）
         */
        private String value;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShopRoastingPic() {
            return shopRoastingPic;
        }

        public void setShopRoastingPic(String shopRoastingPic) {
            this.shopRoastingPic = shopRoastingPic;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getGoodsSum() {
            return goodsSum;
        }

        public void setGoodsSum(String goodsSum) {
            this.goodsSum = goodsSum;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
