/*
 * Holds a parsed reply for an order view: a status and message, plus an obj with a bottom summary
 * and a list of per-goods rows. Callers reach the data through getObj, then getBottomObj for
 * counts, totals and the order state, and getMiddleList for each line's goods, seller, price and
 * return fields. Two getters on the summary replace empty price text with "0". Every other
 * accessor stores and returns its value unchanged.
 */
package com.video.yx.mine.model.bean;

import android.text.TextUtils;

import java.util.List;

public class ShouhouInfo {

    private String status;
    private String msg;
    /**
     * Null until setObj runs, so chains such as getObj().getBottomObj() need a null check at each
     * step.
     */
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private BottomObjBean bottomObj;
        /**
         * May be null or empty because the class builds no default list, so iterating it needs a
         * guard.
         */
        private List<MiddleListBean> middleList;

        public BottomObjBean getBottomObj() {
            return bottomObj;
        }

        public void setBottomObj(BottomObjBean bottomObj) {
            this.bottomObj = bottomObj;
        }

        public List<MiddleListBean> getMiddleList() {
            return middleList;
        }

        public void setMiddleList(List<MiddleListBean> middleList) {
            this.middleList = middleList;
        }

        /**
         * Summary block whose goodNum and orderState are ints that read 0 when never set. Its two
         * price getters never return null or an empty string.
         */
        public static class BottomObjBean {
            private int goodNum;
            private String maxPostPrice;
            private String sumPrice;
            private int orderState;

            public int getGoodNum() {
                return goodNum;
            }

            public void setGoodNum(int goodNum) {
                this.goodNum = goodNum;
            }

            // Empty prices are reported as "0"
            public String getSumPrice() {
                // TextUtils.isEmpty is true for both null and a zero-length string, so both map to
                // "0". A string of spaces is not empty and comes back as is. For example, null
                // gives "0", "" gives "0" and "35.00" gives "35.00".
                return TextUtils.isEmpty(sumPrice) ? "0" : sumPrice;
            }

            public void setSumPrice(String sumPrice) {
                this.sumPrice = sumPrice;
            }

            public String getMaxPostPrice() {
                // Same fallback as getSumPrice. Because these getters call android.text.TextUtils,
                // they need the Android runtime, or a stub of it, to run in tests.
                return TextUtils.isEmpty(maxPostPrice) ? "0" : maxPostPrice;
            }

            public void setMaxPostPrice(String maxPostPrice) {
                this.maxPostPrice = maxPostPrice;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }
        }

        /**
         * One goods row. Unlike the summary prices, its price fields goodsPrice, goodsTotalPrice
         * and sellerPostage have no "0" fallback and can be null, so callers formatting them must
         * guard each one.
         */
        public static class MiddleListBean {

            private String goodsId;
            private String sellerId;

            private String goodsName;
            private String goodsSpeId;
            private String goodsSpeName;
            private String goodsSpeUrl;
            private int goodsSpeNum;
            private String goodsPrice;
            /**
             * remarks, noPassCause and pickCode are typed as Object, so they keep whatever value
             * was set and must be type-checked before being used as text.
             */
            private Object remarks;
            /**
             * The int code fields orderOver, returnAudit, returnStatus and modeTypr hold whatever
             * value is set, with no range check, and read 0 when never set.
             */
            private int orderOver;
            private int returnAudit;
            private Object noPassCause;
            private Object pickCode;
            private int returnStatus;
            private String goodsTotalPrice;
            private int modeTypr;
            private String sellerPostage;
            private String orderNum;
            private String sellerOrderNum;
            private String mySelf;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getSellerId() {
                return sellerId;
            }

            public void setSellerId(String sellerId) {
                this.sellerId = sellerId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsSpeId() {
                return goodsSpeId;
            }

            public void setGoodsSpeId(String goodsSpeId) {
                this.goodsSpeId = goodsSpeId;
            }

            public String getGoodsSpeName() {
                return goodsSpeName;
            }

            public void setGoodsSpeName(String goodsSpeName) {
                this.goodsSpeName = goodsSpeName;
            }

            public String getGoodsSpeUrl() {
                return goodsSpeUrl;
            }

            public void setGoodsSpeUrl(String goodsSpeUrl) {
                this.goodsSpeUrl = goodsSpeUrl;
            }

            public int getGoodsSpeNum() {
                return goodsSpeNum;
            }

            public void setGoodsSpeNum(int goodsSpeNum) {
                this.goodsSpeNum = goodsSpeNum;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public int getOrderOver() {
                return orderOver;
            }

            public void setOrderOver(int orderOver) {
                this.orderOver = orderOver;
            }

            public int getReturnAudit() {
                return returnAudit;
            }

            public void setReturnAudit(int returnAudit) {
                this.returnAudit = returnAudit;
            }

            public Object getNoPassCause() {
                return noPassCause;
            }

            public void setNoPassCause(Object noPassCause) {
                this.noPassCause = noPassCause;
            }

            public Object getPickCode() {
                return pickCode;
            }

            public void setPickCode(Object pickCode) {
                this.pickCode = pickCode;
            }

            public int getReturnStatus() {
                return returnStatus;
            }

            public void setReturnStatus(int returnStatus) {
                this.returnStatus = returnStatus;
            }

            public String getGoodsTotalPrice() {
                return goodsTotalPrice;
            }

            public void setGoodsTotalPrice(String goodsTotalPrice) {
                this.goodsTotalPrice = goodsTotalPrice;
            }

            public int getModeTypr() {
                return modeTypr;
            }

            public void setModeTypr(int modeTypr) {
                this.modeTypr = modeTypr;
            }

            public String getSellerPostage() {
                return sellerPostage;
            }

            public void setSellerPostage(String sellerPostage) {
                this.sellerPostage = sellerPostage;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public String getSellerOrderNum() {
                return sellerOrderNum;
            }

            public void setSellerOrderNum(String sellerOrderNum) {
                this.sellerOrderNum = sellerOrderNum;
            }

            public String getMySelf() {
                return mySelf;
            }

            public void setMySelf(String mySelf) {
                this.mySelf = mySelf;
            }
        }
    }
}
