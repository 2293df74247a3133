/*
 * Three hooks: createRoomSuccess and createRoomFail take Strings, and complete() takes nothing.
 */
package com.video.yx.trtc.callback;

public interface CreateRoomHttpCallback {
   void createRoomSuccess(String success);
   void complete();
   void createRoomFail(String error);
}
