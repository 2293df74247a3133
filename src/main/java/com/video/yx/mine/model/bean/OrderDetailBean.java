/*
 * Holds a status, a message and one object split into three parts: a top part with buyer details,
 * a type and three long times; a middle list of seller entries, each with its own goods list; and
 * a bottom part with order totals, state and four long times. Only the middle entries and their
 * goods implement Serializable, so the top and bottom parts and the wrapper cannot go through Java
 * serialization. Every class is static and exposes getters only, so fields are filled by
 * reflection or keep their defaults.
 */
package com.video.yx.mine.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情：收件人（top）、商家与商品（middle）、订单信息（bottom）
 */
public class OrderDetailBean {
    private String status;
    private String msg;
    /**
     * Null when the response had no obj; getObj().getTopObj() would then throw
     * NullPointerException.
     */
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
        private TopObjBean topObj;
        /**
         * A list, so one detail can hold several seller entries, each with its own sellerOrderNum
         * and goods; the bottom part still holds a sellerOrderNum of its own.
         */
        private List<MiddleListBean> middleList;
        private BottomObjBean bottomObj;

        public TopObjBean getTopObj() {
            return topObj;
        }

        public List<MiddleListBean> getMiddleList() {
            return middleList;
        }

        public BottomObjBean getBottomObj() {
            return bottomObj;
        }

        public static class TopObjBean {
            private String buyerName;
            private String buyerPhone;
            private String totalAddressDetail;
            private String goodsType;
            /**
             * nowTime, orderEndTime and signTime are longs that read 0 when never filled, so a
             * zero time cannot be told from a missing one.
             */
            private long nowTime;
            private long orderEndTime;
            private long signTime;

            public String getBuyerName() {
                return buyerName;
            }

            public String getBuyerPhone() {
                return buyerPhone;
            }

            public String getTotalAddressDetail() {
                return totalAddressDetail;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public long getNowTime() {
                return nowTime;
            }

            public long getOrderEndTime() {
                return orderEndTime;
            }

            public long getSignTime() {
                return signTime;
            }
        }

        /** 一个商家 */
        public static class MiddleListBean implements Serializable {
            private String sellerName;
            private String sellerPhone;
            private String sellerOrderNum;
            /**
             * An int that reads 0 when never filled; it is set per seller entry, not per goods
             * item.
             */
            private int modeTypr;
            private List<GoodsCardListVOListBean> goodsCardListVOList;

            public String getSellerName() {
                return sellerName;
            }

            public String getSellerPhone() {
                return sellerPhone;
            }

            public String getSellerOrderNum() {
                return sellerOrderNum;
            }

            public int getModeTypr() {
                return modeTypr;
            }

            public List<GoodsCardListVOListBean> getGoodsCardListVOList() {
                return goodsCardListVOList;
            }

            /** 一件商品 */
            public static class GoodsCardListVOListBean implements Serializable {
                private String goodsId;
                private String goodsName;
                private String goodsSpeName;
                private String goodsSpeUrl;
                /**
                 * goodsPrice and sellerPostage are strings while goodsSpeNum is an int, so
                 * arithmetic mixing them needs parsing first; for example "2.50" and 3 give 7.50
                 * only after the string is parsed.
                 */
                private String goodsPrice;
                private int goodsSpeNum;
                private String sellerPostage;
                private String orderNum;
                private String pickCode;
                private String imgUrl;
                /**
                 * returnStatus, returnAudit and orderOver are per goods item here, as ints that
                 * read 0 when never filled; OrderBean carries same-named ints per order entry.
                 */
                private int returnStatus;
                private int returnAudit;
                private int orderOver;

                public String getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsSpeName() {
                    return goodsSpeName;
                }

                public String getGoodsSpeUrl() {
                    return goodsSpeUrl;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public int getGoodsSpeNum() {
                    return goodsSpeNum;
                }

                public String getSellerPostage() {
                    return sellerPostage;
                }

                public String getOrderNum() {
                    return orderNum;
                }

                public String getPickCode() {
                    return pickCode;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public int getReturnStatus() {
                    return returnStatus;
                }

                public int getReturnAudit() {
                    return returnAudit;
                }

                public int getOrderOver() {
                    return orderOver;
                }
            }
        }

        public static class BottomObjBean {
            private String orderNum;
            private String sellerOrderNum;
            /**
             * An int here but a string in OrderBean, so code shared between the two must convert.
             */
            private int orderStatus;
            private String payType;
            private int goodsCountNum;
            /**
             * goodsCountPrice is a string while goodsCountNum is an int.
             */
            private String goodsCountPrice;
            /**
             * The four times are longs that read 0 when never filled, so a 0 payTime cannot be
             * told from a missing one.
             */
            private long orderTime;
            private long payTime;
            private long sendTime;
            /**
             * signTime also appears in the top part; the two fields are separate, and nothing here
             * keeps them equal.
             */
            private long signTime;

            public String getOrderNum() {
                return orderNum;
            }

            public String getSellerOrderNum() {
                return sellerOrderNum;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getPayType() {
                return payType;
            }

            public int getGoodsCountNum() {
                return goodsCountNum;
            }

            public String getGoodsCountPrice() {
                return goodsCountPrice;
            }

            public long getOrderTime() {
                return orderTime;
            }

            public long getPayTime() {
                return payTime;
            }

            public long getSendTime() {
                return sendTime;
            }

            public long getSignTime() {
                return signTime;
            }
        }
    }
}
