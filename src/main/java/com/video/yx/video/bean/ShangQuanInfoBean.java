/*
 * Serializable response holder for a list of goods entries plus status and message strings. Each
 * entry carries an id, title, description, type and picture. It also carries a video with cover
 * and size, current and original lowest prices, a purchase count and three time values. Everything
 * is a plain stored value reached through getters and setters; nothing is parsed or derived.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

public class ShangQuanInfoBean implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }
    /**
     * One goods entry; its strings are null and its numbers 0 until set.
     */
    public static class ListBean implements Serializable {
        private String goodsId;
        public String getGoodsId() { return goodsId; }
        public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
        private String goodsTitle;
        public String getGoodsTitle() { return goodsTitle; }
        public void setGoodsTitle(String goodsTitle) { this.goodsTitle = goodsTitle; }
        private String describ;
        public String getDescrib() { return describ; }
        public void setDescrib(String describ) { this.describ = describ; }
        /**
         * The type is a string, so comparisons must use string equality, not numeric checks.
         */
        private String goodsType;
        public String getGoodsType() { return goodsType; }
        public void setGoodsType(String goodsType) { this.goodsType = goodsType; }
        private String goodsPic;
        public String getGoodsPic() { return goodsPic; }
        public void setGoodsPic(String goodsPic) { this.goodsPic = goodsPic; }
        private String goodsVideoUrl;
        public String getGoodsVideoUrl() { return goodsVideoUrl; }
        public void setGoodsVideoUrl(String goodsVideoUrl) { this.goodsVideoUrl = goodsVideoUrl; }
        private String goodsVideoIcon;
        public String getGoodsVideoIcon() { return goodsVideoIcon; }
        public void setGoodsVideoIcon(String goodsVideoIcon) { this.goodsVideoIcon = goodsVideoIcon; }
        /**
         * Video width and height are strings and need parsing before any aspect-ratio math.
         */
        private String goodsVideoWidth;
        public String getGoodsVideoWidth() { return goodsVideoWidth; }
        public void setGoodsVideoWidth(String goodsVideoWidth) { this.goodsVideoWidth = goodsVideoWidth; }
        private String goodsVideoHeight;
        public String getGoodsVideoHeight() { return goodsVideoHeight; }
        public void setGoodsVideoHeight(String goodsVideoHeight) { this.goodsVideoHeight = goodsVideoHeight; }
        /**
         * Both prices are strings, and either may be null, so comparing them to show a discount
         * requires parsing first.
         */
        private String minPrice;
        public String getMinPrice() { return minPrice; }
        public void setMinPrice(String minPrice) { this.minPrice = minPrice; }
        private String minOriginalPrice;
        public String getMinOriginalPrice() { return minOriginalPrice; }
        public void setMinOriginalPrice(String minOriginalPrice) { this.minOriginalPrice = minOriginalPrice; }
        /**
         * Plain int count that reads 0 when never set.
         */
        private int purchaseNum;
        public int getPurchaseNum() { return purchaseNum; }
        public void setPurchaseNum(int purchaseNum) { this.purchaseNum = purchaseNum; }
        /**
         * The three times are longs with no unit conversion in this class. An unset value reads 0,
         * which looks the same as a real 0.
         */
        private long goodsBeginTime;
        public long getGoodsBeginTime() { return goodsBeginTime; }
        public void setGoodsBeginTime(long goodsBeginTime) { this.goodsBeginTime = goodsBeginTime; }
        private long goodsEndTime;
        public long getGoodsEndTime() { return goodsEndTime; }
        public void setGoodsEndTime(long goodsEndTime) { this.goodsEndTime = goodsEndTime; }
        /**
         * Stored on its own and never computed from begin and end, so it can disagree with them.
         */
        private long goodsCountdownTime;
        public long getGoodsCountdownTime() { return goodsCountdownTime; }
        public void setGoodsCountdownTime(long goodsCountdownTime) { this.goodsCountdownTime = goodsCountdownTime; }
    }
}
