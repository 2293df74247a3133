/*
 * Asks the server whether the current user's nickname needs updating and forwards the raw response
 * string, unparsed, to the CheckUpdateNameCallback given to the constructor. Success passes the
 * body, failure passes the error message, and completion is forwarded as complete(). Each result
 * is also written to the log, and every callback use tolerates a null callback.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.CheckUpdateNameCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

/**
 * 检查是否更新昵称
 */
public class CheckUpdateNameImpl {

    /**
     * Set once in the constructor; it may be null, and then results are only logged.
     */
    private CheckUpdateNameCallback updateNameCallback;

    public CheckUpdateNameImpl(CheckUpdateNameCallback updateNameCallback) {
        this.updateNameCallback = updateNameCallback;
    }

    /**
     * Sends only the request headers. The caller must parse the result string itself, since no
     * status check is done here.
     */
    public void checkUpdataName(){
        Observable<String> updateName = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).checkUpdateName( RequestUtil.getHeaders());
        HttpManager.get().subscriber(updateName, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("RxAndroid", " === checkUpdataName == onSuccess ===" + result);
                if (updateNameCallback != null) {
                    updateNameCallback.checkUpdateSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("RxAndroid", " === checkUpdataName == onFailure ===" + msg);
                if (updateNameCallback != null) {
                    updateNameCallback.checkUpdateFail(msg);
                }
            }

            // The superclass onComplete runs first, then the callback's complete() is called.
            @Override
            public void onComplete() {
                super.onComplete();
                if (updateNameCallback != null) {
                    updateNameCallback.complete();
                }
            }
        });
    }
}
