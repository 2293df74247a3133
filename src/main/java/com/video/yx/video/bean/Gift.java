/*
 * Serializable result holder for a gift query: a status string, a message string, a list of gift
 * entries and a wrapper object. Each gift entry carries display, price and type data, and the
 * wrapper carries a single gift's id and name. Nothing here computes values. Every field is read
 * and written only through its plain getter and setter, so callers see exactly what was stored,
 * including null for unset object fields.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

public class Gift implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }
    private ObjBean obj;
    public ObjBean getObj() { return obj; }
    public void setObj(ObjBean obj) { this.obj = obj; }
    /**
     * One gift entry. Its string fields stay null, and its numeric and boolean fields stay zero or
     * false, until set.
     */
    public static class ListBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        private String iconUrl;
        public String getIconUrl() { return iconUrl; }
        public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
        private String cartoonUrlSvga;
        public String getCartoonUrlSvga() { return cartoonUrlSvga; }
        public void setCartoonUrlSvga(String cartoonUrlSvga) { this.cartoonUrlSvga = cartoonUrlSvga; }
        /**
         * The price is kept as a string, unlike discount and damage, so any numeric use must parse
         * it and handle null.
         */
        private String basicPrice;
        public String getBasicPrice() { return basicPrice; }
        public void setBasicPrice(String basicPrice) { this.basicPrice = basicPrice; }
        private double discount;
        public double getDiscount() { return discount; }
        public void setDiscount(double discount) { this.discount = discount; }
        private double damage;
        public double getDamage() { return damage; }
        public void setDamage(double damage) { this.damage = damage; }
        private String content;
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        /**
         * giftType and buyType are plain ints, so an entry whose value was never set reports 0.
         */
        private int giftType;
        public int getGiftType() { return giftType; }
        public void setGiftType(int giftType) { this.giftType = giftType; }
        private int buyType;
        public int getBuyType() { return buyType; }
        public void setBuyType(int buyType) { this.buyType = buyType; }
        private String banner;
        public String getBanner() { return banner; }
        public void setBanner(String banner) { this.banner = banner; }
        /**
         * Selection flag that starts false and is not linked to any other field.
         */
        private boolean checked;
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
    }
    /**
     * Wraps a single nested gift; getGift returns null until set.
     */
    public static class ObjBean implements Serializable {
        private GiftBean gift;
        public GiftBean getGift() { return gift; }
        public void setGift(GiftBean gift) { this.gift = gift; }
        public static class GiftBean implements Serializable {
            private String id;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            private String name;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
        }
    }
}
