/*
 * Posts a liveRecId and a type as JSON to saveLiveConcern. It forwards the raw response text, the
 * failure message and completion to a LiveConcernHttpCallback. It writes no log lines, so outcomes
 * are visible only through the callback.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.LiveConcernHttpCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveConcernHttpImpl {

    /**
     * May be null. In that case results are discarded without any log line or toast.
     */
    private LiveConcernHttpCallback concernHttpCallback;

    public LiveConcernHttpImpl(LiveConcernHttpCallback concernHttpCallback) {
        this.concernHttpCallback = concernHttpCallback;
    }

    public void saveLiveConcern(String liveRecId,String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveRecId", liveRecId);
        map.put("type", type);
        // For liveRecId "5" and type "1", the body holds the liveRecId and type fields with those
        // values, in HashMap iteration order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).saveLiveConcern(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if (concernHttpCallback != null) {
                    concernHttpCallback.liveConcernSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (concernHttpCallback != null) {
                    concernHttpCallback.liveConcernFail(errorMessage);
                }
            }

            @Override
            public void onComplete() {
                // super runs first, so base completion handling ends before complete() is
                // reported.
                super.onComplete();
                if (concernHttpCallback != null) {
                    concernHttpCallback.complete();
                }
            }
        });

    }
}
