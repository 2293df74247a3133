/*
 * Fetches PK information for a match id from the live service's getPkInfo endpoint and hands the
 * raw reply to a GetPKInfoCallback. The callback is set in the constructor and receives only
 * success text and failure messages. Completion is left to the base SimpleObserver.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetPKInfoCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//pk信息
public class GetPKTimeObjHttpImpl {
    /**
     * May be null; both handlers check it first.
     */
    private GetPKInfoCallback callback;

    public GetPKTimeObjHttpImpl(GetPKInfoCallback callback){
        this.callback = callback;
    }

    /**
     * matchId is sent with the current headers, and each call builds and subscribes a new request.
     */
    public void matchRankDataHttpList(String matchId){
        Observable<String> voiceLiveRankListHttp = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getPkInfo(RequestUtil.getHeaders(), matchId);
        HttpManager.get()
                .subscriber(voiceLiveRankListHttp, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.getPKInfoSuccess(result);
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (callback != null) {
                            callback.getPKInfoFail(msg);
                        }
                    }
                });
    }
}
