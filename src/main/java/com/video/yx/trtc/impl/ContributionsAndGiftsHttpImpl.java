/*
 * Fetches the gift and reward data for one live record and hands the raw response string to a
 * ContributionsAndGiftsHttpCallback. The class adds no parsing or status checks, so interpreting
 * the body is left to the callback. Success, failure and completion are each logged and forwarded
 * to the callback. The callback may be null, in which case the outcomes are only logged.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.ContributionsAndGiftsHttpCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

/**
 * Holds one callback for the object's lifetime, so each request started from the same instance
 * reports to the same receiver.
 */
public class ContributionsAndGiftsHttpImpl {

    private ContributionsAndGiftsHttpCallback contributionsAndGiftsHttpCallback;

    public ContributionsAndGiftsHttpImpl(ContributionsAndGiftsHttpCallback contributionsAndGiftsHttpCallback) {
        this.contributionsAndGiftsHttpCallback = contributionsAndGiftsHttpCallback;
    }

    /**
     * liveRecId and type are passed unchanged as request parameters alongside the headers. type is
     * not checked here, so any int value is sent as it is.
     */
    public void getContributionsAndGiftsHttp(String liveRecId,int type){
        Observable<String> liveGiftAndReward = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveGiftAndReward(RequestUtil.getHeaders(),liveRecId,type);
        HttpManager.get().subscriber(liveGiftAndReward, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("LiveHttp", "result---success-getContributionsAndGiftsHttp==" + result);
                if (contributionsAndGiftsHttpCallback != null) {
                    contributionsAndGiftsHttpCallback.contributionsAndGiftsSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("LiveHttp", "result---fail-getContributionsAndGiftsHttp==" + msg);
                if (contributionsAndGiftsHttpCallback != null) {
                    contributionsAndGiftsHttpCallback.contributionsAndGiftsFail(msg);
                }
            }

            // complete() is forwarded after the superclass onComplete has run, so the callback can
            // end a loading state there.
            @Override
            public void onComplete() {
                super.onComplete();
                if (contributionsAndGiftsHttpCallback != null) {
                    contributionsAndGiftsHttpCallback.complete();
                }
            }
        });
    }
}
