/*
 * Fetches the list of discount activities and hands the raw response string to a
 * GetActiviteListCallback. Only the request headers are sent, and the body is not parsed or
 * checked here. Success, failure and completion each go to their own callback method after being
 * logged. A null callback is tolerated.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetActiviteListCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

/**
 * 获取优惠活动列表
 */
public class GetActiviteListImpl{

    /**
     * Set once in the constructor; when null, results are only logged.
     */
    private GetActiviteListCallback activiteListCallback;

    public GetActiviteListImpl(GetActiviteListCallback activiteListCallback) {
        this.activiteListCallback = activiteListCallback;
    }

    /**
     * The caller must parse the result string, since no status check happens here.
     */
    public void getActiviteList(){
        Observable<String> activitelist = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getActiveList( RequestUtil.getHeaders());
        HttpManager.get().subscriber(activitelist, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("RxAndroid", " === getActiviteList == onSuccess ===" + result);
                if (activiteListCallback != null) {
                    activiteListCallback.getActiviteListSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("RxAndroid", " === getActiviteList == onFailure ===" + msg);
                if (activiteListCallback != null) {
                    activiteListCallback.getActiviteListFail(msg);
                }
            }

            // The superclass onComplete runs before the callback's complete().
            @Override
            public void onComplete() {
                super.onComplete();
                if (activiteListCallback != null) {
                    activiteListCallback.complete();
                }
            }
        });
    }
}
