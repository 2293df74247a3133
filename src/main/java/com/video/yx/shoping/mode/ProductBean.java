/*
 * A flat product row: id, name, price and goodsImg. Here goodsImg is a plain string, not the
 * nested image object used in NewProductInfo.
 */
package com.video.yx.shoping.mode;

import java.io.Serializable;

/** 新品 */
public class ProductBean implements Serializable {
    private String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    private String goodsName;
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    private String goodsImg;
    public String getGoodsImg() { return goodsImg; }
    public void setGoodsImg(String goodsImg) { this.goodsImg = goodsImg; }
    /**
     * The price stays a string, so it has to be parsed before any sum.
     */
    private String goodsPrice;
    public String getGoodsPrice() { return goodsPrice; }
    public void setGoodsPrice(String goodsPrice) { this.goodsPrice = goodsPrice; }
}
