// Stand-in for Aliyun Player SDK (not served; a renderer service): only what this app calls.
package com.aliyun.player.bean;

/** An info event: its code and value (for CurrentPosition, the position in ms). */
public class InfoBean {
    private InfoCode code;
    private long extraValue;

    public InfoCode getCode() { return code; }
    public void setCode(InfoCode code) { this.code = code; }
    public long getExtraValue() { return extraValue; }
    public void setExtraValue(long extraValue) { this.extraValue = extraValue; }
}
