/*
 * Listener for audience-side results, delivered mostly as typed beans: banner entries, pull-stream
 * data, like count, room status, password check, mute status, class types with a page number, and
 * live room lists with a code. Pull-stream and live-list failures have their own hooks, and
 * quitRoom is a plain notice.
 */
package com.video.yx.trtc.callback;

import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.video.yx.trtc.bean.CheckPwdInfo;
import com.video.yx.trtc.bean.LiveBannerInfo;
import com.video.yx.trtc.bean.LiveType;
import com.video.yx.trtc.bean.PullLiveInfo;
import com.video.yx.trtc.bean.RoomstatusInfo;

import java.util.List;

public interface AudienceCallback {


    void getBanner(List<LiveBannerInfo.DataBean> banner);

    void PullLiveUrl(PullLiveInfo.ObjBean response);

    /**
     * Takes no arguments, so a pull failure reaches the implementer with no detail about its
     * cause.
     */
    void PullLiveUrlError();
    void addLike(int addLike);

    void checkMoney(RoomstatusInfo.ObjBean line);

    void checkPwd(CheckPwdInfo.ObjBean obj);

    void checkShutup(int status);

    void quitRoom();

    void getClassType(List<LiveType.ObjBean> typebeans, int pageNum);

    void getLivelist(List<RoomListInfo.ObjBean> response, int code);

    void getLivelistError();

}
