/*
 * Room-level actions the live view exposes: joining another room given its room bean, closing from
 * the fragment, a status-coded removal hook, play success or failure with an error code, and
 * hiding a waiting animation.
 */
package com.video.yx.trtc.callback;

import com.tencent.qcloud.uikit.livebean.RoomListInfo;

public interface LiveRoomOperationInterface {
    void joinOtherRoom(RoomListInfo.ObjBean roomBean);
    void clickFragmentCloseRoomView();
    //观众 主播 kd禁言踢出房间
    void laHeiOrTiChuRoom (int status);
    //播放成功
    void pullLiveSuccess ();
    //播放失败
    void pullLiveFail (String errorCode);
    void closeWaitingAnim();//隐藏观众连麦者等待动画
}
