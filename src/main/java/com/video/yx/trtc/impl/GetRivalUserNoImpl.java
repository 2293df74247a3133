/*
 * Requests a rival user number from the live service's getRivalUserNo endpoint and relays the raw
 * reply to a GetRivalNoCallback. getRivalUserNoHttp sends only the current request headers. Its
 * observer forwards success text, failure message and completion to the callback given at
 * construction.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetRivalNoCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

public class GetRivalUserNoImpl {
    /**
     * Package-private and not final, so classes in this package can read or replace it. Every
     * handler checks it for null.
     */
    GetRivalNoCallback callback;
    public GetRivalUserNoImpl(GetRivalNoCallback callback){
        this.callback = callback;
    }

    public void getRivalUserNoHttp(){
        Observable<String> rivalUserNoHttp = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getRivalUserNo(RequestUtil.getHeaders());
        HttpManager.get()
                .subscriber(rivalUserNoHttp, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Logs the whole body at error level under the devuser tag, then forwards
                        // it unparsed.
                        Log.e("devuser","result数据---=="+result);
                        if(callback != null){
                            callback.getRivalNoSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(callback != null){
                            callback.getRivalNoFail(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(callback != null){
                            callback.complete();
                        }
                    }
                });
    }
}
