/*
 * Sends a request about an IM group for a live room and passes each stage of the response to a
 * callback. applyGroup posts imGroupId, roomId and statue as JSON. The observer logs success and
 * failure and forwards both, and it also forwards stream completion as a separate complete() call.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.ApplyGroupCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApplyGroupImpl {

    private ApplyGroupCallback applyGroupCallback;

    public ApplyGroupImpl(ApplyGroupCallback applyGroupCallback) {
        this.applyGroupCallback = applyGroupCallback;
    }

    public void applyGroup(String imGroupId, String lessonId, String statue) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("imGroupId", imGroupId);
        // The lessonId argument is sent under the key roomId, and statue under the key statue
        // exactly as spelled.
        jsonParams.put("roomId", lessonId);
        jsonParams.put("statue", statue);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(jsonParams));

        Observable<String> login = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .applyImGroup(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(login, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String info) {
                // Both outcomes are written to the error log under the RxAndroid tag, with the raw
                // text.
                Log.e("RxAndroid", " === applyGroup == onSuccess ===" + info);
                if (applyGroupCallback != null) {
                    applyGroupCallback.applyGroupSuccess(info);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("RxAndroid", " === applyGroup == onFailure ===" + msg);
                if (applyGroupCallback != null) {
                    applyGroupCallback.applyGroupFail(msg);
                }
            }

            @Override
            public void onComplete() {
                // The base behaviour runs first; the callback then hears that the stream finished,
                // with no payload.
                super.onComplete();
                if (applyGroupCallback != null) {
                    applyGroupCallback.complete();
                }
            }
        });
    }
}
