/*
 * List result arrives as a raw String; failure passes an error String; complete() takes nothing.
 */
package com.video.yx.trtc.callback;

public interface GetActiviteListCallback {
    void getActiviteListSuccess(String success);
    void complete();
    void getActiviteListFail(String error);
}
