/*
 * Wraps the shop recommendations: status and msg, plus a list of sellers. Each seller has an id, a
 * name and a list of goods previews, each with a goods id, a name and an image URL. The image here
 * is a flat string, unlike the nested image object in NewProductInfo.
 */
package com.video.yx.shoping.mode;

import java.io.Serializable;
import java.util.List;

/** 店铺推荐：店铺和它的几件商品 */
public class ShopTuijianInfo implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<ObjBean> obj;
    public List<ObjBean> getObj() { return obj; }
    public void setObj(List<ObjBean> obj) { this.obj = obj; }

    public static class ObjBean implements Serializable {
        private String sellerId;
        public String getSellerId() { return sellerId; }
        public void setSellerId(String sellerId) { this.sellerId = sellerId; }
        private String sellerName;
        public String getSellerName() { return sellerName; }
        public void setSellerName(String sellerName) { this.sellerName = sellerName; }
        private List<SellerGoodsVOListBean> sellerGoodsVOList;
        public List<SellerGoodsVOListBean> getSellerGoodsVOList() { return sellerGoodsVOList; }
        public void setSellerGoodsVOList(List<SellerGoodsVOListBean> sellerGoodsVOList) { this.sellerGoodsVOList = sellerGoodsVOList; }

        /**
         * A preview only: it carries goodsId, goodsName and imgUrl, but no price or stock.
         */
        public static class SellerGoodsVOListBean implements Serializable {
            private String goodsId;
            public String getGoodsId() { return goodsId; }
            public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
            private String goodsName;
            public String getGoodsName() { return goodsName; }
            public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
            private String imgUrl;
            public String getImgUrl() { return imgUrl; }
            public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
        }
    }
}
