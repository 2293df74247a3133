/*
 * Groups one seller's goods for an order: the seller id, the delivery type, the buyer's remarks
 * and a list of spec lines to buy. Each SellerGoodsBean pairs a spec id with its quantity and
 * postage.
 */
package com.video.yx.shoping.mode;

import java.io.Serializable;
import java.util.List;

/** 下单时一家店铺的信息 */
public class OrderInfo implements Serializable {
    private String sellerId;
    public String getSellerId() { return sellerId; }
    public void setSellerId(String sellerId) { this.sellerId = sellerId; }
    /**
     * The delivery choice as an int; an unset value reads as 0.
     */
    private int sendType;
    public int getSendType() { return sendType; }
    public void setSendType(int sendType) { this.sendType = sendType; }
    private String remarks;
    public String getRemarks() { return remarks; }
    public void setRemarks(String remarks) { this.remarks = remarks; }
    private List<SellerGoodsBean> sellerGoods;
    public List<SellerGoodsBean> getSellerGoods() { return sellerGoods; }
    public void setSellerGoods(List<SellerGoodsBean> sellerGoods) { this.sellerGoods = sellerGoods; }

    /**
     * One line per chosen spec. goodsSpeNum is the count as an int, and goodsPostage stays a
     * string as sent.
     */
    public static class SellerGoodsBean implements Serializable {
        private String goodsSpeId;
        public String getGoodsSpeId() { return goodsSpeId; }
        public void setGoodsSpeId(String goodsSpeId) { this.goodsSpeId = goodsSpeId; }
        private int goodsSpeNum;
        public int getGoodsSpeNum() { return goodsSpeNum; }
        public void setGoodsSpeNum(int goodsSpeNum) { this.goodsSpeNum = goodsSpeNum; }
        private String goodsPostage;
        public String getGoodsPostage() { return goodsPostage; }
        public void setGoodsPostage(String goodsPostage) { this.goodsPostage = goodsPostage; }
    }
}
