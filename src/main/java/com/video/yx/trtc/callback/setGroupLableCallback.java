/*
 * Type name starts lowercase; its success and failure hooks take Strings, and complete() takes
 * nothing.
 */
package com.video.yx.trtc.callback;

public interface setGroupLableCallback {
   void setGroupLableSuccess(String success);
   void setGroupLableFail(String error);
   void complete();
}
