/*
 * Serializable item with a text label, an int type and a rangeSelect flag. The type reads 0 and
 * the flag false until set, and nothing links them.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

/** 可见范围的一项 */
public class VisualRangeObj implements Serializable {
    private String msgStr;
    public String getMsgStr() { return msgStr; }
    public void setMsgStr(String msgStr) { this.msgStr = msgStr; }
    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    private boolean rangeSelect;
    public boolean isRangeSelect() { return rangeSelect; }
    public void setRangeSelect(boolean rangeSelect) { this.rangeSelect = rangeSelect; }
}
