/*
 * Contract of a String success hook, a String failure hook, and complete().
 */
package com.video.yx.trtc.callback;

public interface JinYanOrTiChuOperationHttpCallback {
    void jinYanOrTiChuOperationHttpSuccess(String success);

    void jinYanOrTiChuOperationHttpFail(String error);

    void complete();
}
