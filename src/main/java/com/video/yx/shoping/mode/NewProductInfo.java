/*
 * Holds one product row from the goods list and search responses, plus two fields that only the
 * client writes. Price, sales, distance, stock and coordinates all arrive as strings, so any code
 * that does arithmetic has to parse them first. contributionValue and the two time fields are
 * numeric. currentTime and isSelect are public and have no accessors, so screens set and read them
 * directly.
 */
package com.video.yx.shoping.mode;

import java.io.Serializable;

/**
 * 商城的一件商品：价格、销量、距离、贡献值、店铺与位置、主播直播状态；
 * 抢购商品还有开始价、库存和结束时间（currentTime 为页面上倒计时剩下的毫秒，isSelect 为已设提醒）
 */
public class NewProductInfo implements Serializable {
    private String id;
    private String goodsName;
    /**
     * A nested object, not a URL string: the image address is read through
     * getGoodsImg().getImgUrl().
     */
    private GoodsImgBean goodsImg;
    private String goodsPrice;
    private String goodsPriceStart;
    private String purchaseNum;
    private String distance;
    /**
     * A primitive double, so a value missing from the response reads as 0.0, not null.
     */
    private double contributionValue;
    private String mySelf;
    private String liveUserId;
    private String liveStatus;
    private String sellerId;
    private String sellerName;
    private String sellerAddress;
    private String address;
    private String latitude;
    private String longitude;
    private String goodsSpecStock;
    /**
     * Both are primitive longs that default to 0. Their difference is the span left: for example
     * endTime 1,000,000 and nowTime 940,000 leave 60,000.
     */
    private long nowTime;
    private long endTime;
    /**
     * Public with no getter or setter; the page writes the remaining count straight into this
     * field.
     */
    public long currentTime;
    /**
     * Starts false on each newly created object; the page sets it directly.
     */
    public boolean isSelect;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public GoodsImgBean getGoodsImg() { return goodsImg; }
    public void setGoodsImg(GoodsImgBean goodsImg) { this.goodsImg = goodsImg; }
    public String getGoodsPrice() { return goodsPrice; }
    public void setGoodsPrice(String goodsPrice) { this.goodsPrice = goodsPrice; }
    public String getGoodsPriceStart() { return goodsPriceStart; }
    public void setGoodsPriceStart(String goodsPriceStart) { this.goodsPriceStart = goodsPriceStart; }
    public String getPurchaseNum() { return purchaseNum; }
    public void setPurchaseNum(String purchaseNum) { this.purchaseNum = purchaseNum; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public double getContributionValue() { return contributionValue; }
    public void setContributionValue(double contributionValue) { this.contributionValue = contributionValue; }
    public String getMySelf() { return mySelf; }
    public void setMySelf(String mySelf) { this.mySelf = mySelf; }
    public String getLiveUserId() { return liveUserId; }
    public void setLiveUserId(String liveUserId) { this.liveUserId = liveUserId; }
    public String getLiveStatus() { return liveStatus; }
    public void setLiveStatus(String liveStatus) { this.liveStatus = liveStatus; }
    public String getSellerId() { return sellerId; }
    public void setSellerId(String sellerId) { this.sellerId = sellerId; }
    public String getSellerName() { return sellerName; }
    public void setSellerName(String sellerName) { this.sellerName = sellerName; }
    public String getSellerAddress() { return sellerAddress; }
    public void setSellerAddress(String sellerAddress) { this.sellerAddress = sellerAddress; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getGoodsSpecStock() { return goodsSpecStock; }
    public void setGoodsSpecStock(String goodsSpecStock) { this.goodsSpecStock = goodsSpecStock; }
    public long getNowTime() { return nowTime; }
    public void setNowTime(long nowTime) { this.nowTime = nowTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }

    /** 商品主图 */
    public static class GoodsImgBean implements Serializable {
        private String imgUrl;
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    }
}
