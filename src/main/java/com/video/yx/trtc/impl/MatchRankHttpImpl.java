/*
 * Sends id and rankType to the matchRank call on Constant.newbaseUrl and lets HttpManager
 * subscribe to it. The class takes no callback, so whoever calls matchRankHttp learns nothing of
 * the response or of a failure.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

public class MatchRankHttpImpl {
    public void matchRankHttp(String id,String rankType){
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).matchRank(RequestUtil.getHeaders(),id,rankType);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {

            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }
}
