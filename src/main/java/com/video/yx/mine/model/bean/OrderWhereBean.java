/*
 * Pairs a tab index with the goodsState string that tab filters orders by, both fixed once the
 * constructor has run.
 */
package com.video.yx.mine.model.bean;

/**
 * 订单页签：序号与订单状态条件
 */
public class OrderWhereBean {
    private int index;
    private String goodsState;

    public OrderWhereBean(int index, String goodsState) {
        this.index = index;
        this.goodsState = goodsState;
    }

    public int getIndex() {
        return index;
    }

    public String getGoodsState() {
        return goodsState;
    }
}
