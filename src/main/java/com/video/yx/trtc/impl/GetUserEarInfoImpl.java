/*
 * Fetches the current user's ear info from the live service and hands the raw response text to a
 * GetUserEarInfoCallback. The callback is fixed at construction. getUserEarInfo() builds the
 * LiveService call with the shared request headers against Constant.newbaseUrl, subscribes through
 * HttpManager, and routes success, failure and completion to the matching callback methods.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetUserEarInfoCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

public class GetUserEarInfoImpl {
    /**
     * May be null. Every handler checks it, so a null callback only drops results after the log
     * line is written.
     */
    private GetUserEarInfoCallback earInfoCallback;

    public GetUserEarInfoImpl(GetUserEarInfoCallback earInfoCallback) {
        this.earInfoCallback = earInfoCallback;
    }

    public void getUserEarInfo() {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getUserEarInfo(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("RxAndroid", " === getUserEarInfo == onSuccess ===" + result);
                if (earInfoCallback != null) {
                    earInfoCallback.getUserEarInfoSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Log.e("RxAndroid", " === getUserEarInfo == onFailure ===" + errorMessage);
                if (earInfoCallback != null) {
                    earInfoCallback.getUserEarInfoFail(errorMessage);
                }
            }

            @Override
            public void onComplete() {
                // super runs first, so the base observer finishes its own completion handling
                // before complete() is reported to the callback.
                super.onComplete();
                if (earInfoCallback != null) {
                    earInfoCallback.complete();
                }
            }
        });
    }


}
