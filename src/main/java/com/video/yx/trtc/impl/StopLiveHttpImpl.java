/*
 * Closes a live room on the server and reports the outcome to a StopLiveHttpCallback. stopLiveHttp
 * sends the like count and the record id as a UTF-8 JSON body, built from a map by FireGsonUtil,
 * with the shared headers from RequestUtil. The observer logs both success and failure before
 * forwarding the text to the callback, and it also forwards completion.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.StopLiveHttpCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 关闭直播间
 */
public class StopLiveHttpImpl {

    /**
     * May be null, and each hook checks it before calling.
     */
    private StopLiveHttpCallback stopLiveHttpCallback;

    public StopLiveHttpImpl(StopLiveHttpCallback stopLiveHttpCallback1) {
        this.stopLiveHttpCallback = stopLiveHttpCallback1;
    }

    /**
     * likeNum is a String, so the count reaches the server as the caller's text, such as "128",
     * with no numeric check.
     */
    public void stopLiveHttp(String likeNum, String recordId) {
        Map<String, Object> map = new HashMap<>();
        map.put("likeNum", likeNum);
        map.put("recordId", recordId);


        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map)
        );

        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .stopLive(RequestUtil.getHeaders(), body);


        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The full response body is logged before the callback receives it.
                        Log.e("LiveHttp", "result---success-stopLiveHttp==" + result);

                        if (null != stopLiveHttpCallback) {
                            stopLiveHttpCallback.stopLiveSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        Log.e("LiveHttp", "result----fail--stopLiveHttp==" + message);

                        if (null != stopLiveHttpCallback) {
                            stopLiveHttpCallback.stopLiveFail(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // complete() follows the base completion and is the only call this hook
                        // makes to the callback.
                        if (null != stopLiveHttpCallback) {
                            stopLiveHttpCallback.complete();
                        }
                    }
                });
    }

}
