/*
 * Models the cart response in three levels: the wrapper with status and msg, obj with a list of
 * seller groups, and inside each group the spec lines the buyer added. The choose flags on groups
 * and on lines, and the same flag on lines, sit next to the server data so a screen can tick goods
 * per seller. Quantities are ints, while prices and postage stay strings. Each line carries its
 * own id next to goodsId and goodsSpeId.
 */
package com.video.yx.shoping.mode;

import java.io.Serializable;
import java.util.List;

/** 购物车：按店铺分组的商品 */
public class ShopCartInfo implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private ObjBean obj;
    public ObjBean getObj() { return obj; }
    public void setObj(ObjBean obj) { this.obj = obj; }

    /**
     * An extra level between the wrapper and the groups; the groups are reached at
     * getObj().getList().
     */
    public static class ObjBean implements Serializable {
        private List<ListBean> list;
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        /**
         * One seller group. Its lines come in goodsCardListVOList in the order they were received.
         */
        public static class ListBean implements Serializable {
            private String sellerId;
            public String getSellerId() { return sellerId; }
            public void setSellerId(String sellerId) { this.sellerId = sellerId; }
            private String sellerName;
            public String getSellerName() { return sellerName; }
            public void setSellerName(String sellerName) { this.sellerName = sellerName; }
            private String remarks;
            public String getRemarks() { return remarks; }
            public void setRemarks(String remarks) { this.remarks = remarks; }
            /**
             * The delivery mode as an int, 0 when absent.
             */
            private int prisongMode;
            public int getPrisongMode() { return prisongMode; }
            public void setPrisongMode(int prisongMode) { this.prisongMode = prisongMode; }
            /**
             * The group's tick is a separate field from each line's choose. Nothing here keeps
             * them in step, so any code that ticks a group has to update its lines too, and the
             * reverse.
             */
            private boolean choose;
            public boolean isChoose() { return choose; }
            public void setChoose(boolean choose) { this.choose = choose; }
            private List<GoodsCardListVOListBean> goodsCardListVOList;
            public List<GoodsCardListVOListBean> getGoodsCardListVOList() { return goodsCardListVOList; }
            public void setGoodsCardListVOList(List<GoodsCardListVOListBean> goodsCardListVOList) { this.goodsCardListVOList = goodsCardListVOList; }

            public static class GoodsCardListVOListBean implements Serializable {
                /**
                 * The cart line id, kept apart from goodsId, the product, and goodsSpeId, the
                 * chosen spec.
                 */
                private String id;
                public String getId() { return id; }
                public void setId(String id) { this.id = id; }
                private String goodsId;
                public String getGoodsId() { return goodsId; }
                public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
                private String goodsName;
                public String getGoodsName() { return goodsName; }
                public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
                private String goodsSpeId;
                public String getGoodsSpeId() { return goodsSpeId; }
                public void setGoodsSpeId(String goodsSpeId) { this.goodsSpeId = goodsSpeId; }
                private String goodsSpeName;
                public String getGoodsSpeName() { return goodsSpeName; }
                public void setGoodsSpeName(String goodsSpeName) { this.goodsSpeName = goodsSpeName; }
                /**
                 * The count is an int, while the price is a string. For example goodsSpeNum 3 with
                 * goodsSpePrice "12.50" gives a line total of 37.50 once the price is parsed.
                 */
                private int goodsSpeNum;
                public int getGoodsSpeNum() { return goodsSpeNum; }
                public void setGoodsSpeNum(int goodsSpeNum) { this.goodsSpeNum = goodsSpeNum; }
                private String goodsSpePrice;
                public String getGoodsSpePrice() { return goodsSpePrice; }
                public void setGoodsSpePrice(String goodsSpePrice) { this.goodsSpePrice = goodsSpePrice; }
                private String goodsPostage;
                public String getGoodsPostage() { return goodsPostage; }
                public void setGoodsPostage(String goodsPostage) { this.goodsPostage = goodsPostage; }
                private boolean choose;
                public boolean isChoose() { return choose; }
                public void setChoose(boolean choose) { this.choose = choose; }
                /**
                 * Like choose, a boolean that is false on each line unless something sets it.
                 */
                private boolean same;
                public boolean isSame() { return same; }
                public void setSame(boolean same) { this.same = same; }
                /**
                 * The spec image is nested: it is read through getGoodsSpeUrl().getImgUrl().
                 */
                private GoodsSpeUrlBean goodsSpeUrl;
                public GoodsSpeUrlBean getGoodsSpeUrl() { return goodsSpeUrl; }
                public void setGoodsSpeUrl(GoodsSpeUrlBean goodsSpeUrl) { this.goodsSpeUrl = goodsSpeUrl; }

                public static class GoodsSpeUrlBean implements Serializable {
                    private String imgUrl;
                    public String getImgUrl() { return imgUrl; }
                    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
                }
            }
        }
    }
}
