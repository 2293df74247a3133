/*
 * Loads the reward ranking that getPkRewardListTop3 returns for a PK. getPKRewardTop3 passes id
 * and pkId to that call on Constant.newbaseUrl with the shared headers, and HttpManager
 * subscribes. The anonymous SimpleObserver passes the raw response, the error message or
 * completion to the callback from the constructor, and does nothing when it is null.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.PKGetRewardTopHttpCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

public class PKGetRewardTopHttpImpl {
    private PKGetRewardTopHttpCallback pkGetRewardTopHttpCallback;
    public PKGetRewardTopHttpImpl(PKGetRewardTopHttpCallback pkGetRewardTopHttpCallback){
        this.pkGetRewardTopHttpCallback = pkGetRewardTopHttpCallback;
    }
    public void getPKRewardTop3(String id, String pkId){
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getPkRewardListTop3(RequestUtil.getHeaders(),id,pkId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                if (pkGetRewardTopHttpCallback!=null){
                    pkGetRewardTopHttpCallback.getRewardTopSuccess(o);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Failure is logged before the null check, so it is recorded even without a
                // callback. Success is not logged at all.
                Log.e("liveHttp","result----fail--startLiveHttp=="+errorMsg);
                if (pkGetRewardTopHttpCallback!=null){
                    pkGetRewardTopHttpCallback.getRewardTopFail(errorMsg);
                }
            }

            // complete() is a separate notice from success and failure. Whether it follows a
            // failure as well as a success is decided by SimpleObserver, not here.
            @Override
            public void onComplete() {
                super.onComplete();
                if (pkGetRewardTopHttpCallback!=null){
                    pkGetRewardTopHttpCallback.complete();
                }
            }
        });
    }
}
