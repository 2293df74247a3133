/*
 * Serializable model for one goods item's detail: status and message, the item's id, title, lowest
 * price and postage, its picture URLs, and a list of parameter entries. It also holds a combo
 * wrapper listing size-price options with an int count and a selection flag each. No member
 * computes anything; data reaches callers only through the plain accessors.
 */
package com.video.yx.video.bean;

import com.video.yx.mark.bean.SpJjBean;

import java.io.Serializable;
import java.util.List;

/** 商圈商品详情（app/getShangQuanDetail）：图片、参数、规格组合、运费 */
public class ShangQuanDetailBean implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private String goodsId;
    public String getGoodsId() { return goodsId; }
    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
    private String goodsTitle;
    public String getGoodsTitle() { return goodsTitle; }
    public void setGoodsTitle(String goodsTitle) { this.goodsTitle = goodsTitle; }
    /**
     * Prices and postage are strings, so any arithmetic on them needs parsing and a null check.
     */
    private String minPrice;
    public String getMinPrice() { return minPrice; }
    public void setMinPrice(String minPrice) { this.minPrice = minPrice; }
    private String postage;
    public String getPostage() { return postage; }
    public void setPostage(String postage) { this.postage = postage; }
    /**
     * Picture URLs in stored order; the list is held by reference.
     */
    private List<String> goodsPics;
    public List<String> getGoodsPics() { return goodsPics; }
    public void setGoodsPics(List<String> goodsPics) { this.goodsPics = goodsPics; }
    private List<SpJjBean> goodsParam;
    public List<SpJjBean> getGoodsParam() { return goodsParam; }
    public void setGoodsParam(List<SpJjBean> goodsParam) { this.goodsParam = goodsParam; }
    /**
     * Combo wrapper that is null until set. Its inner list may also be null, so both levels need
     * checking.
     */
    private CommboBean commbo;
    public CommboBean getCommbo() { return commbo; }
    public void setCommbo(CommboBean commbo) { this.commbo = commbo; }
    public static class CommboBean implements Serializable {
        private List<CommodityComboListBean> commodityComboList;
        public List<CommodityComboListBean> getCommodityComboList() { return commodityComboList; }
        public void setCommodityComboList(List<CommodityComboListBean> commodityComboList) { this.commodityComboList = commodityComboList; }
        /**
         * One option: id, size and price strings plus an int goodsSum that reads 0 when never set.
         */
        public static class CommodityComboListBean implements Serializable {
            private String id;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            private String size;
            public String getSize() { return size; }
            public void setSize(String size) { this.size = size; }
            private String price;
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            private int goodsSum;
            public int getGoodsSum() { return goodsSum; }
            public void setGoodsSum(int goodsSum) { this.goodsSum = goodsSum; }
            /**
             * Boxed Boolean starting false. setSelected(null) is accepted, and unboxing a null
             * result in a condition throws NullPointerException.
             */
            private Boolean selected = false;
            public Boolean getSelected() { return selected; }
            public void setSelected(Boolean selected) { this.selected = selected; }
        }
    }
}
