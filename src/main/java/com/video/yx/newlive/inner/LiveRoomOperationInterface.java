/*
 * Callbacks a live room implementer receives: a boolean state flag, a room object to join, an int
 * type code, a close click, and stream-pull success or failure with a code and message.
 */
package com.video.yx.newlive.inner;

import com.video.yx.live.mode.LiveRoom;

/**
 * 直播间 连麦状态 操作
 */
public interface LiveRoomOperationInterface {

    void lianMaiState(boolean isLianMai);

    void joinOtherRoom(LiveRoom.ObjBean objBean);

    void laHeiOrTiChuRoom(int type);

    void clickFragmentCloseRoomView();

    void pullLiveFail(int i, String msg);

    void pullLiveSuccess();


}
