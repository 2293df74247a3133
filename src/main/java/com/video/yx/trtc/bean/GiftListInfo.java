/*
 * Holds a reply made of a message, an int status and a list of gifts. Each gift entry carries an
 * id, a name, an icon URL, an SVGA animation URL, a price, a discount, damage, a buy type, a goods
 * count, a knapsackGoodId and two int kind fields. Every field has a getter and setter that store
 * and return values unchanged.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class GiftListInfo implements Serializable {
    private String msg;
    private List<ObjBean> obj;
    private int status;

    public static class ObjBean implements Serializable {
        /**
         * Price, discount, damage and goods count are all strings, not numbers. For example, "10"
         * and "10.0" compare unequal with equals, so parse them before comparing or summing.
         */
        private String basicPrice;
        private String buyType;
        private String cartoonUrlSvga;
        private String damage;
        private String discount;
        /**
         * giftKind and giftType are separate ints, each 0 when unset. Nothing here maps their
         * values to meanings or keeps them consistent with buyType.
         */
        private int giftKind;
        private int giftType;
        private String goodsCount;
        private String iconUrl;
        private String id;
        /**
         * May be null for entries that were never given one, since the class does not require it
         * to be set.
         */
        private String knapsackGoodId;
        private String name;

    
        public String getBasicPrice() {
            return basicPrice;
        }

        public void setBasicPrice(String basicPrice) {
            this.basicPrice = basicPrice;
        }

        public String getBuyType() {
            return buyType;
        }

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }

        public String getCartoonUrlSvga() {
            return cartoonUrlSvga;
        }

        public void setCartoonUrlSvga(String cartoonUrlSvga) {
            this.cartoonUrlSvga = cartoonUrlSvga;
        }

        public String getDamage() {
            return damage;
        }

        public void setDamage(String damage) {
            this.damage = damage;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getGiftKind() {
            return giftKind;
        }

        public void setGiftKind(int giftKind) {
            this.giftKind = giftKind;
        }

        public int getGiftType() {
            return giftType;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKnapsackGoodId() {
            return knapsackGoodId;
        }

        public void setKnapsackGoodId(String knapsackGoodId) {
            this.knapsackGoodId = knapsackGoodId;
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

    /**
     * Returns the live list reference, which is null before setObj runs, so callers should
     * null-check it before iterating.
     */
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
