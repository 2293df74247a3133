/*
 * Fetches a gift count for one id through the live service's countLgGift endpoint and hands the
 * raw string reply to a GetLgGiftCountCallback. getLgGiftCount pairs the id with the current
 * request headers. The subscribed observer logs each outcome and forwards success, failure and
 * completion to the callback given at construction.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetLgGiftCountCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//爱意礼物总数
public class GetLgGiftCountImpl {
    /**
     * Set only in the constructor. When it is null, the request still runs and all three handlers
     * skip delivery.
     */
    private GetLgGiftCountCallback giftCountCallback;

    public GetLgGiftCountImpl(GetLgGiftCountCallback giftCountCallback) {
        this.giftCountCallback = giftCountCallback;
    }

    public void getLgGiftCount(String id) {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .countLgGift(RequestUtil.getHeaders(), id);
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The count is not parsed here: the full body is logged and passed on as
                        // text.
                        Log.e("RxAndroid", " === getLgGiftCount == onSuccess ===" + result);
                        if (giftCountCallback != null) {
                            giftCountCallback.getLgGiftCountSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure passes msg alone, and code is ignored.
                        Log.e("RxAndroid", " === getLgGiftCount == onFailure ===" + msg);
                        if (giftCountCallback != null) {
                            giftCountCallback.getLgGiftCountFail(msg);
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(giftCountCallback != null){
                            giftCountCallback.complete();
                        }
                    }
                });
    }
}
