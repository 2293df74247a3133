/*
 * Success delivers a parsed LiveUserInfo object rather than a String; failure gives an error
 * String; complete() takes nothing.
 */
package com.video.yx.trtc.callback;

import com.video.yx.trtc.bean.LiveUserInfo;

public interface LiveUserInfoCallback {
    void getUserInfoSuccess(LiveUserInfo info);
    void getUserInfoFail(String error);
    void complete();
}
