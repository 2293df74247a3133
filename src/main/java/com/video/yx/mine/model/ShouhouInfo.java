/*
 * Holds a parsed response in three levels: a status and message, a list of entries, and under each
 * entry a list of goods items that each carry one image object. There are only getters, so the
 * private fields are filled by reflection or keep their defaults, null for strings and lists and 0
 * for the int count. The nested classes are static and implement Serializable, so one entry with
 * its goods can be serialized without the outer wrapper, which does not implement it.
 */
package com.video.yx.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 买家售后单列表
 */
public class ShouhouInfo {
    private String status;
    private String msg;
    /**
     * Null if never filled, so check it before iterating.
     */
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

    /** 一张售后单 */
    public static class ObjBean implements Serializable {
        private String id;
        private String sellerName;
        private String logisticsNum;
        private String auditStatus;
        private String returnStatus;
        private String returnPrice;
        /**
         * An int, so a missing count reads as 0 and cannot be told from an explicit zero.
         */
        private int returnGoodNum;
        private String totalOrderNum;
        private String sellerOrderNum;
        /**
         * Serializing an entry also serializes this list, which works only if the list object is
         * itself serializable.
         */
        private List<OrderReturnListVosBean> orderReturnListVos;

        public String getId() {
            return id;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getLogisticsNum() {
            return logisticsNum;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getReturnStatus() {
            return returnStatus;
        }

        public String getReturnPrice() {
            return returnPrice;
        }

        public int getReturnGoodNum() {
            return returnGoodNum;
        }

        public String getTotalOrderNum() {
            return totalOrderNum;
        }

        public String getSellerOrderNum() {
            return sellerOrderNum;
        }

        public List<OrderReturnListVosBean> getOrderReturnListVos() {
            return orderReturnListVos;
        }

        /** 一件售后商品 */
        public static class OrderReturnListVosBean implements Serializable {
            private String goodsName;
            private String goodsSpeName;
            private int goodsSpeNum;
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
