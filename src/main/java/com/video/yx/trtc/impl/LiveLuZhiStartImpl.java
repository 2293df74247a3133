/*
 * Tells the server that recording of a lesson is starting. startLuZhi puts lessonId and recordId
 * into a map, turns it into a UTF-8 JSON body, and sends it through createLiveStartRecord on
 * Constant.newbaseUrl with the shared headers. HttpManager subscribes to the Observable, and the
 * anonymous SimpleObserver passes the raw response string, the error message or the completion
 * signal to the callback held since construction.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.LiveLuZhiStartCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveLuZhiStartImpl {
    private LiveLuZhiStartCallback luZhiStartCallback;
    public LiveLuZhiStartImpl(LiveLuZhiStartCallback luZhiStartCallback){
        this.luZhiStartCallback = luZhiStartCallback;
    }

    public void startLuZhi(String lessonId,String recordId){
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("lessonId", lessonId);
        parameters.put("recordId", recordId);
        // HashMap keeps no insertion order, so the key order in the JSON need not be lessonId then
        // recordId.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(parameters));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).createLiveStartRecord(RequestUtil.getHeaders(),body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                if (luZhiStartCallback!=null){
                    luZhiStartCallback.startLuZhiSuccess(o);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Only errorMsg is passed on. The numeric code is dropped here.
                if (luZhiStartCallback!=null){
                    luZhiStartCallback.startLuZhiFail(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (luZhiStartCallback!=null){
                    luZhiStartCallback.complete();
                }
            }
        });
    }
}
