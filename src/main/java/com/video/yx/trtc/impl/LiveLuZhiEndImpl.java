/*
 * Tells the server that a recording has ended. endLuZhi puts recordId and the give-up flag into a
 * map, turns it into a JSON body, and posts it through the createLiveEndRecord call on
 * Constant.newbaseUrl with the shared headers. HttpManager subscribes to the returned Observable,
 * and the anonymous SimpleObserver passes the raw response, the error text or the completion
 * signal to the callback set in the constructor.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.LiveLuZhiEndCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveLuZhiEndImpl {
    /**
     * Set once in the constructor and may be null. Every handler checks it, so with null the
     * request still runs and its outcome is dropped.
     */
    private LiveLuZhiEndCallback luZhiEndCallback;
    public LiveLuZhiEndImpl(LiveLuZhiEndCallback luZhiEndCallback){
        this.luZhiEndCallback = luZhiEndCallback;
    }

    public void endLuZhi(String recordId,String tfGiveup){
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("recordId", recordId);
        // The JSON key is spelled tfGiveUp, unlike the parameter name, and that key string is what
        // goes into the body.
        parameters.put("tfGiveUp", tfGiveup);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(parameters));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).createLiveEndRecord(RequestUtil.getHeaders(),body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                if (luZhiEndCallback!=null){
                    luZhiEndCallback.endLuZhiSuccess(o);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (luZhiEndCallback!=null){
                    luZhiEndCallback.endLuZhiFail(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (luZhiEndCallback!=null){
                    luZhiEndCallback.complete();
                }
            }
        });
    }
}
