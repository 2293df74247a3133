/*
 * Success and failure each carry one String, alongside a parameterless complete().
 */
package com.video.yx.trtc.callback;

public interface LiveEndAuthorHttpCallback {
    void liveEndAuthorHttpSuccess(String success);

    void liveEndAuthorHttpFail(String error);

    void complete();
}
