/*
 * Holds one selection of two int indexes, a quantity and a price string. The indexes are not
 * range-checked, so a caller must test them against the lists they index before use.
 */
package com.video.yx.live.mode;

/**
 * 规格弹窗选定的结果：尺寸位置、规格位置、数量、单价
 */
public class InputGoods {
    private int tindex;
    private int gindex;
    private int number;
    private String price;

    public int getTindex() {
        return tindex;
    }

    public void setTindex(int tindex) {
        this.tindex = tindex;
    }

    public int getGindex() {
        return gindex;
    }

    public void setGindex(int gindex) {
        this.gindex = gindex;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
