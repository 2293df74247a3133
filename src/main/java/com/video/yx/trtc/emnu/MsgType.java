package com.video.yx.trtc.emnu;

/**
 * Each constant carries the numeric code of a live-room message. The codes are not contiguous.
 */
public enum  MsgType {
    ENUM_OPEN_RENEWAL(-1),
    ENUM_ENTER_LIVE_ROOM(0),//0进入直播间
    ENUM_EXIT_LIVE_ROOM(1),//1退出直播间
    ENUM_REMOVE_BANNED(2),//2 解除禁言
    ENUM_SHUT_UP(3),  //3 禁言
    ENUM_KICKED_OUT_ROOM(6),//6 踢出直播间
    ENUM_SEND_NORMAL_MSG(7),//7,发送普通消息
    ENUM_SEND_GIFT_MSG(8), //8 送礼给主播
    ENUM_FOCUS_HOST(9), //9关注主播
    ENUM_RACHEL(10),  //10 发表无忧帖
    ENUM_TAKE_HEART(11), //11随便心意
    ENUM_SHARE_MSG(12),  //12 送礼分享
    ENUM_PK_START(15),  //15 主播PK开始
    ENUM_PK_END(16),    //16 主播PK结束
    ENUM_PK_COMPEL_EXIT(17),//17 强制退出PK
    ENUM_FANGGUAN_MSG(18), //18 房管
    ENUM_CANCEL_FANGGUAN_MSG(19), //19 取消房管
    ENUM_SEND_JY_MSG(20),//20 禁言
    ENUM_RED_MSG(21),    //21 红包
    ENUM_CHOUJIANG_MSG(22), //22 抽奖
    ENUM_OPEN_MSG(23), //23 开通皇家
    ENUM_RENEWAL_MSG(24), //24 续费皇家
    ENUM_SECOND_ANCHOR(26), //26 开通连麦
    ENUM_SECOND_ANCHOR_LEAVE(27), //27 结束连麦
    ENUM_LOCK_MIC(28), //28 锁麦
    ENUM_MOVE_MIC(29), // 29 抱麦
    ENUM_UN_LOCK(30); // 30 解锁
    private int value;
    /**
     * Returns the first constant whose code equals value. Codes with no constant, such as 4, 5,
     * 13, 14 or 25, give null, so callers must check for null.
     */
    public static MsgType getByValue(int value) {

        for (MsgType nf : MsgType.values()) {
            if (nf.getValue() == value) {
                return nf;
            }
        }
        return null;
    }
    MsgType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
