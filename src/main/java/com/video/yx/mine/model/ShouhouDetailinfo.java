/*
 * Response for one after-sale record: a status, a message and an obj with request data, audit
 * fields, amounts, reason and proof text, times, buyer and seller logistics, buyer contact data
 * and a list of goods. Each good has a name, a spec name, count and price, and an image object
 * whose imgUrl is the picture. Reading an image means going through getObj,
 * getOrderGoodsListVOList, an element and getGoodsSpeImg, and any step can be null. All classes
 * have only getters.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 售后详情：类型、审核状态、金额、原因、凭证、寄回物流、商品
 */
public class ShouhouDetailinfo {
    private String status;
    private String msg;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * Two ids: afterNumber for this after-sale record and orderNum for the order it belongs
         * to.
         */
        private String afterNumber;
        private String orderNum;
        /**
         * Both are Strings, so status checks compare text, not numbers.
         */
        private String returnStatus;
        private String returnAudit;
        /**
         * The amount is a String while returnNum below is an int, so only the count can be used in
         * arithmetic directly.
         */
        private String returnPrice;
        private int returnNum;
        private String returnMsg;
        private String returnDes;
        /**
         * One String, even if the payload packs several items into it; splitting is up to the
         * caller.
         */
        private String returnImg;
        private String sellerMsg;
        /**
         * Both are longs; auditTime is 0 when the payload does not provide it.
         */
        private long createTime;
        private long auditTime;
        /**
         * The first pair is the buyer's shipment, the seller pair the shipment sent back; either
         * may be null.
         */
        private String logisticsName;
        private String logisticsNum;
        private String sellerLogisticsName;
        private String sellerLogisticsNum;
        private String buyerName;
        private String buyerTel;
        private String buyerAddress;
        /**
         * Goods in this after-sale request; it may be null or empty.
         */
        private List<OrderGoodsListVOListBean> orderGoodsListVOList;

        public String getAfterNumber() {
            return afterNumber;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getReturnStatus() {
            return returnStatus;
        }

        public String getReturnAudit() {
            return returnAudit;
        }

        public String getReturnPrice() {
            return returnPrice;
        }

        public int getReturnNum() {
            return returnNum;
        }

        public String getReturnMsg() {
            return returnMsg;
        }

        public String getReturnDes() {
            return returnDes;
        }

        public String getReturnImg() {
            return returnImg;
        }

        public String getSellerMsg() {
            return sellerMsg;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public String getLogisticsNum() {
            return logisticsNum;
        }

        public String getSellerLogisticsName() {
            return sellerLogisticsName;
        }

        public String getSellerLogisticsNum() {
            return sellerLogisticsNum;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerTel() {
            return buyerTel;
        }

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public List<OrderGoodsListVOListBean> getOrderGoodsListVOList() {
            return orderGoodsListVOList;
        }

        /** 一件售后商品 */
        public static class OrderGoodsListVOListBean {
            /**
             * Spec name, count and price describe the chosen variant; price is a String and count
             * an int.
             */
            private String goodsName;
            private String goodsSpeName;
            private int goodsSpeNum;
            private String goodsSpePrice;
            /**
             * An object, not a URL String, so the image is read through
             * getGoodsSpeImg().getImgUrl(), which fails if the object is null.
             */
            private GoodsSpeImgBean goodsSpeImg;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsSpeName() {
                return goodsSpeName;
            }

            public int getGoodsSpeNum() {
                return goodsSpeNum;
            }

            public String getGoodsSpePrice() {
                return goodsSpePrice;
            }

            public GoodsSpeImgBean getGoodsSpeImg() {
                return goodsSpeImg;
            }

            public static class GoodsSpeImgBean {
                /**
                 * The only field of the wrapper; it is null when the payload has no image.
                 */
                private String imgUrl;

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }
}
