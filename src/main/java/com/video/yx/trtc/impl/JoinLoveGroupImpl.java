/*
 * Posts a join request to joinLgGroup, carrying lgGroupId, roomId, setmealLgId and userId as a
 * JSON body. It then relays the raw response text, the failure message and completion to a
 * JoinLoveGroupCallback. Both outcomes are logged under the getLoveGroupInfo label.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.JoinLoveGroupCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JoinLoveGroupImpl {
    /**
     * May be null. Each handler checks it, so without a callback the request still goes out and
     * only the log lines remain.
     */
    private JoinLoveGroupCallback joinLoveGroupCallback;

    public JoinLoveGroupImpl(JoinLoveGroupCallback joinLoveGroupCallback) {
        this.joinLoveGroupCallback = joinLoveGroupCallback;
    }

    public void joinLoveGroupInfo(String lgGroupId, String roomId,String setmealLgId,String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("lgGroupId", lgGroupId);
        map.put("roomId", roomId);
        map.put("setmealLgId", setmealLgId);
        map.put("userId", userId);
        // Each argument becomes one JSON field under its own name, such as
        // {"lgGroupId":"7","roomId":"9",...}. HashMap iteration decides the field order, and null
        // arguments are still put into the map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));

        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).joinLgGroup(RequestUtil.getHeaders(),body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("RxAndroid", " === getLoveGroupInfo == onSuccess ===" + result);
                if (joinLoveGroupCallback != null) {
                    joinLoveGroupCallback.joinLoveGroupSuccess(result);
                }
            }

            // errorCode is not forwarded; the callback gets only the message text.
            @Override
            public void onFailure(int errorCode, String errorMessage) {                Log.e("RxAndroid", " === getLoveGroupInfo == onFailure ===" + errorMessage);
                if (joinLoveGroupCallback != null) {
                    joinLoveGroupCallback.joinLoveGroupFail(errorMessage);
                }
            }

            @Override
            public void onComplete() {
                // super goes first, so base completion handling finishes before the callback is
                // told.
                super.onComplete();
                if (joinLoveGroupCallback != null) {
                    joinLoveGroupCallback.complete();
                }
            }
        });

    }
}
