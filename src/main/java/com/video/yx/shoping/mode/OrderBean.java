/*
 * One ordered item for display: picture, title, price, the chosen spec text in combo and the
 * quantity in goodsSum. The price stays a string, while goodsSum is an int that reads as 0 when
 * unset.
 */
package com.video.yx.shoping.mode;

import java.io.Serializable;

/** 订单里的一件商品 */
public class OrderBean implements Serializable {
    private String goodsPic;
    public String getGoodsPic() { return goodsPic; }
    public void setGoodsPic(String goodsPic) { this.goodsPic = goodsPic; }
    private String goodsTitle;
    public String getGoodsTitle() { return goodsTitle; }
    public void setGoodsTitle(String goodsTitle) { this.goodsTitle = goodsTitle; }
    private String price;
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    private String combo;
    public String getCombo() { return combo; }
    public void setCombo(String combo) { this.combo = combo; }
    /**
     * Quantity as an int; a value missing from the data reads as 0.
     */
    private int goodsSum;
    public int getGoodsSum() { return goodsSum; }
    public void setGoodsSum(int goodsSum) { this.goodsSum = goodsSum; }
}
