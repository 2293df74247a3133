/*
 * Holds a status, a message and a two-level list: order entries, each with order numbers, seller,
 * state fields, a price string, counts and a list of goods items that each hold one image object.
 * Some state fields are strings and others ints, so checks must match each field's type. The
 * nested classes are static and Serializable, so one order entry with its goods and images can be
 * serialized without the outer wrapper.
 */
package com.video.yx.mine.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 买家订单列表
 */
public class OrderBean {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    /** 一个商家订单 */
    public static class ObjBean implements Serializable {
        private String totalOrderNum;
        private String sellerOrderNum;
        private String sellerName;
        private String orderStatus;
        private String goodsType;
        /**
         * Kept as a string, so totals across entries need parsing before any sum.
         */
        private String orderPrice;
        private int goodsNum;
        /**
         * returnAudit, returnStatus and orderOver are ints that read 0 when never filled, while
         * auditStatus and orderStatus are strings that read null, so a missing value looks
         * different per field.
         */
        private int returnAudit;
        private int returnStatus;
        private String auditStatus;
        private String sendType;
        private String logisticsNum;
        private int orderOver;
        /**
         * Serializing an entry also serializes this list and its items, which works only if the
         * list object is itself serializable.
         */
        private List<GoodsListBean> goodsList;

        public String getTotalOrderNum() {
            return totalOrderNum;
        }

        public String getSellerOrderNum() {
            return sellerOrderNum;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getReturnAudit() {
            return returnAudit;
        }

        public int getReturnStatus() {
            return returnStatus;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getSendType() {
            return sendType;
        }

        public String getLogisticsNum() {
            return logisticsNum;
        }

        public int getOrderOver() {
            return orderOver;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /** 一件商品 */
        public static class GoodsListBean implements Serializable {
            private String goodsId;
            private String goodsName;
            private String goodsSpeName;
            private int goodsSpeNum;
            private String goodsSpeUrl;
            /**
             * goodsSpeUrl and this nested object with its own imgUrl are separate fields, and
             * nothing here keeps them in step.
             */
            private GoodsSpeImgBean goodsSpeImg;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsSpeName() {
                return goodsSpeName;
            }

            public int getGoodsSpeNum() {
                return goodsSpeNum;
            }

            public String getGoodsSpeUrl() {
                return goodsSpeUrl;
            }

            public GoodsSpeImgBean getGoodsSpeImg() {
                return goodsSpeImg;
            }

            public static class GoodsSpeImgBean implements Serializable {
                private String imgUrl;

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }
}
