/*
 * Mirrors JinYanOrTiChuOperationHttpCallback's String success, String failure and complete()
 * hooks, under remove-prefixed method names.
 */
package com.video.yx.trtc.callback;

public interface RemoveJinYanOrTiChuOperationHttpCallback {

    void removeJinYanOrTiChuOperationHttpSuccess(String success);

    void removeJinYanOrTiChuOperationHttpFail(String error);

    void complete();
}
