/*
 * Success and failure each pass one String; complete() is a separate no-argument hook.
 */
package com.video.yx.trtc.callback;

public interface CheckUpdateNameCallback {
   void checkUpdateSuccess(String success);
   void checkUpdateFail(String error);
   void complete();
}
