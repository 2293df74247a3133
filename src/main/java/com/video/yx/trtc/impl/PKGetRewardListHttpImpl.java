/*
 * Loads the reward list for a PK. getPKRewardList passes roomId and the numeric pkId to the
 * getPkRewardList call on Constant.newbaseUrl with the shared headers, and HttpManager subscribes
 * to the Observable. The anonymous SimpleObserver passes the raw response string, the error
 * message or completion to the callback from the constructor.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.PKGetRewardListHttpCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

public class PKGetRewardListHttpImpl {
    private PKGetRewardListHttpCallback pkGetRewardListHttpCallback;

    public PKGetRewardListHttpImpl(PKGetRewardListHttpCallback pkGetRewardListHttpCallback){
        this.pkGetRewardListHttpCallback = pkGetRewardListHttpCallback;
    }

    /**
     * pkId is an int here, while the other PK requests in this package take it as a String, so a
     * caller holding a string id has to convert it first.
     */
    public void getPKRewardList(String roomId,int pkId){
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getPkRewardList(RequestUtil.getHeaders(),roomId,pkId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                if (pkGetRewardListHttpCallback!=null){
                    pkGetRewardListHttpCallback.getRewardListSuccess(o);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Only errorMsg reaches the callback. The numeric code is dropped.
                if (pkGetRewardListHttpCallback!=null){
                    pkGetRewardListHttpCallback.getRewardListFail(errorMsg);
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                if (pkGetRewardListHttpCallback!=null){
                    pkGetRewardListHttpCallback.complete();
                }
            }
        });
    }

}
