/*
 * Asks the live service's getNumberOne endpoint for the top entry of a group and returns the raw
 * reply through a GetGroupFirstCallback. getGroupFirst sends the groupId with the current request
 * headers. The observer relays success text, failure message and completion to the callback stored
 * by the constructor.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetGroupFirstCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//获取第一名
public class GetGroupFirstImpl {
    private GetGroupFirstCallback firstCallback;

    public GetGroupFirstImpl(GetGroupFirstCallback callback) {
        this.firstCallback = callback;
    }

    /**
     * groupId is passed through unchecked, and each call builds and subscribes a new request.
     */
    public void getGroupFirst(String groupId) {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getNumberOne(RequestUtil.getHeaders(), groupId);
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("RxAndroid", " === getGroupFirst == onSuccess ===" + result);
                        if (firstCallback != null) {
                            firstCallback.getGroupFirstSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only msg is logged and passed to the callback; the numeric code is not
                        // passed on.
                        Log.e("RxAndroid", " === getGroupFirst == onFailure ===" + msg);
                        if (firstCallback != null) {
                            firstCallback.getGroupFirstFail(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // complete() follows the base onComplete, so the callback hears of
                        // completion only after the base observer's own handling.
                        super.onComplete();
                        if(firstCallback != null){
                            firstCallback.complete();
                        }
                    }
                });
    }
}
