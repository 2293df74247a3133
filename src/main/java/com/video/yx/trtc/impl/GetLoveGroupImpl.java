/*
 * Requests group details through the live service's getGroupListByGroupId endpoint and passes the
 * raw reply to a GetLoveGroupCallback. getLiveGroup sends a uid and an int type with the current
 * headers. The observer logs each outcome and forwards success, failure and completion to the
 * callback set in the constructor.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetLoveGroupCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//住持群详情
public class GetLoveGroupImpl {
    /**
     * Nullable. Every handler tests it first, so a null callback silences the results but not the
     * request.
     */
    private GetLoveGroupCallback loveGroupCallback;

    public GetLoveGroupImpl(GetLoveGroupCallback callback) {
        this.loveGroupCallback = callback;
    }

    /**
     * uid and type are sent as given with no local check, and each call subscribes a new request.
     */
    public void getLiveGroup(String uid, int type) {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getGroupListByGroupId(RequestUtil.getHeaders(), uid, type);
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("RxAndroid", " === getLiveGroup == onSuccess ===" + result);
                        if (loveGroupCallback != null) {
                            loveGroupCallback.getLoveGroupSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.e("RxAndroid", " === getLiveGroup == onFailure ===" + msg);
                        if (loveGroupCallback != null) {
                            loveGroupCallback.getLoveGroupFail(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The callback's complete() comes after the base completion handling.
                        super.onComplete();
                        if (loveGroupCallback != null) {
                            loveGroupCallback.complete();
                        }
                    }
                });
    }
}
