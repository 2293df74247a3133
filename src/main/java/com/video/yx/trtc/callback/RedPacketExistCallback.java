/*
 * Single hook receiving an integer count; no failure or completion method is declared.
 */
package com.video.yx.trtc.callback;

public interface RedPacketExistCallback {

      /*用户检测当前主播是否有可参与的红包*/
   void redPacketExistNum(int  redPacketExist);
}
