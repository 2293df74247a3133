/*
 * Defines only a nested goods entry type, and the outer class has no fields or methods of its own.
 * Each entry holds an id, a name, two animation URLs, an icon, a banner, a buy type, a price and a
 * count as strings, plus a checked flag. An entry can be built empty and filled by setters, or
 * filled at once by the ten-argument constructor.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class GoodsListInfo implements Serializable {
    public static class ObjBean implements Serializable {
        /**
         * Defaults to false, and isChecked is its bean-style getter.
         */
        private boolean checked;
        private String banner;
        private String buyType;
        private String cartoonUrl;
        private String cartoonUrlSvga;
        private String goodsCount;
        /**
         * The price is text, so parse it before doing arithmetic.
         */
        private String goodsPrice;
        private String iconUrl;
        private String id;
        private String name;

        /**
         * Needed because declaring the ten-argument constructor removes Java's implicit
         * no-argument one. Without this, code that creates an empty entry would stop compiling.
         */
        public ObjBean() {
        }

        /**
         * The parameter order differs from the field order, and nine of the ten parameters are
         * strings. Swapping two string arguments, such as goodsPrice and goodsCount, compiles
         * without error and stores each value in the wrong field.
         */
        public ObjBean(String id, String name, String cartoonUrl, String buyType, String goodsPrice, String cartoonUrlSvga,
                       String goodsCount, String iconUrl, boolean checked, String banner) {
            this.id = id;
            this.name = name;
            this.cartoonUrl = cartoonUrl;
            this.buyType = buyType;
            this.goodsPrice = goodsPrice;
            this.cartoonUrlSvga = cartoonUrlSvga;
            this.goodsCount = goodsCount;
            this.iconUrl = iconUrl;
            this.checked = checked;
            this.banner = banner;
        }

    
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBuyType() {
            return buyType;
        }

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }

        public String getCartoonUrl() {
            return cartoonUrl;
        }

        public void setCartoonUrl(String cartoonUrl) {
            this.cartoonUrl = cartoonUrl;
        }

        public String getCartoonUrlSvga() {
            return cartoonUrlSvga;
        }

        public void setCartoonUrlSvga(String cartoonUrlSvga) {
            this.cartoonUrlSvga = cartoonUrlSvga;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
}
}
