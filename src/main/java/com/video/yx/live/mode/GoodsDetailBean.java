/*
 * Describes one product and its purchasable variants. A response with an int code and a message
 * wraps a data record of title, pictures, price summary and details. That record holds a list of
 * size groups, each with its own list of variant entries carrying colour, image, stock and prices.
 * A chosen variant is reached by two list indexes, first into commbo and then into
 * commodityComboList. Nothing here checks prices or selection.
 */
package com.video.yx.live.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情：基本信息与尺寸、规格组合
 */
public class GoodsDetailBean {
    /**
     * The response status is an int named code here, rather than a status field as in Address or
     * BaseData.
     */
    private int code;
    private String msg;
    private DataBean data;

    public static class DataBean implements Serializable {
        private String goodsId;
        private String title;
        private String shopRoastingPic;
        private List<String> pics;
        /**
         * minPrice and goodsSum are strings at this level, and each variant also keeps its stock
         * in a string goodsSum, so any numeric use needs parsing, which fails on null or
         * non-numeric text.
         */
        private String minPrice;
        private String goodsSum;
        private String value;
        private String details;
        /**
         * CommboBean is declared directly inside GoodsDetailBean, not inside DataBean, so it is
         * referred to as GoodsDetailBean.CommboBean.
         */
        private List<CommboBean> commbo;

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

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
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

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public List<CommboBean> getCommbo() {
            return commbo;
        }

        public void setCommbo(List<CommboBean> commbo) {
            this.commbo = commbo;
        }
    }

    /**
     * The size group and its variants are both Serializable, so a whole group with its variant
     * list can pass through Java serialization, provided the list implementation is serializable
     * too.
     */
    public static class CommboBean implements Serializable {
        private String size;
        /**
         * 1 为选中
         */
        private int type;
        /**
         * Each variant also has its own int type, which is separate from the group's selected flag
         * above and is stored as received.
         */
        private List<CommodityComboListBean> commodityComboList;

        public static class CommodityComboListBean implements Serializable {
            private String id;
            private String colour;
            /**
             * 规格图片
             */
            private String attribute1;
            private String goodsSum;
            /**
             * price and vipPrice are doubles, so a value such as 0.1 is held only approximately,
             * and summing or printing several of them can show stray rounding digits.
             */
            private double price;
            private double vipPrice;
            private int type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getColour() {
                return colour;
            }

            public void setColour(String colour) {
                this.colour = colour;
            }

            public String getAttribute1() {
                return attribute1;
            }

            public void setAttribute1(String attribute1) {
                this.attribute1 = attribute1;
            }

            public String getGoodsSum() {
                return goodsSum;
            }

            public void setGoodsSum(String goodsSum) {
                this.goodsSum = goodsSum;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<CommodityComboListBean> getCommodityComboList() {
            return commodityComboList;
        }

        public void setCommodityComboList(List<CommodityComboListBean> commodityComboList) {
            this.commodityComboList = commodityComboList;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
