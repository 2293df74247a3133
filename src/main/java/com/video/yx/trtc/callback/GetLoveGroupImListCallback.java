/*
 * List result and error each arrive as one String, plus a no-argument complete().
 */
package com.video.yx.trtc.callback;

public interface GetLoveGroupImListCallback {
   void  getLoveGroupImListSuccess(String success);
   void  getLoveGroupImListFail(String error);
   void  complete();
}
