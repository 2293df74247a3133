/*
 * Retrieves the love group list from the live service's getLoverList endpoint and relays the raw
 * reply to a GetLoveGroupListCallback. getLiveGroupList needs only the current request headers.
 * The observer it subscribes logs each outcome and forwards success text, failure message and
 * completion to the callback set by the constructor.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetLoveGroupListCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//住持群列表
public class GetLoveGroupListImpl {
    /**
     * Null is allowed: the request is still sent and the handlers skip delivery.
     */
    private GetLoveGroupListCallback loveGroupListCallback;

    public GetLoveGroupListImpl(GetLoveGroupListCallback callback) {
        this.loveGroupListCallback = callback;
    }

    public void getLiveGroupList() {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getLoverList(RequestUtil.getHeaders());
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The full body is logged at error level and passed on unparsed for the
                        // callback to decode.
                        Log.e("RxAndroid", " === getLiveGroupList == onSuccess ===" + result);
                        if (loveGroupListCallback != null) {
                            loveGroupListCallback.getLoveGroupListSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Forwards msg only; the code is dropped.
                        Log.e("RxAndroid", " === getLiveGroupList == onFailure ===" + msg);
                        if (loveGroupListCallback != null) {
                            loveGroupListCallback.getLoveGroupListFail(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Base completion runs first, then the callback's complete().
                        super.onComplete();
                        if (loveGroupListCallback != null) {
                            loveGroupListCallback.complete();
                        }
                    }
                });
    }
}
