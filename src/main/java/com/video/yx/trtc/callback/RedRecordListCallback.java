/*
 * Same three-method shape as CheckUpdateNameCallback, with identically named success and failure
 * methods taking Strings.
 */
package com.video.yx.trtc.callback;

public interface RedRecordListCallback {
  void checkUpdateSuccess(String success);
  void checkUpdateFail(String error);
  void complete();

}
