package com.video.yx.trtc.emnu;

/**
 * Type strings of the messages broadcast in the site-wide group (GloabMsgInfo.type).
 */
public enum BroadcastMsg {
    GLOBAL_GIFT("global_gift"),   //全站礼物
    RED_BAG_MSG("red_bag_msg"),   //全站红包
    OUT_MEMBER("out_member");     //踢出直播间
    private String value;

    BroadcastMsg(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
