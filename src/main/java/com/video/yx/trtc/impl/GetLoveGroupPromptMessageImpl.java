/*
 * Fetches content from the live service's getContentByType endpoint and delivers the raw reply to
 * a GetLoveGroupPromptMessageCallback. getPromptMessage sends its message argument with the
 * current headers. The subscribed observer logs each outcome and relays success, failure and
 * completion to the callback set in the constructor.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetLoveGroupPromptMessageCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//获取提示信息
public class GetLoveGroupPromptMessageImpl {
    /**
     * May be null. Each handler checks it, so a null callback still sends the request but discards
     * the results.
     */
    private GetLoveGroupPromptMessageCallback promptMessageCallback;

    public GetLoveGroupPromptMessageImpl(GetLoveGroupPromptMessageCallback callback) {
        this.promptMessageCallback = callback;
    }

    /**
     * message is sent unchecked, and every call builds and subscribes a new request.
     */
    public void getPromptMessage(String message) {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getContentByType(RequestUtil.getHeaders(), message);
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The reply is logged and forwarded without parsing.
                        Log.e("RxAndroid", " === getPromptMessage == onSuccess ===" + result);
                        if (promptMessageCallback != null) {
                            promptMessageCallback.getPromptMessageSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.e("RxAndroid", " === getPromptMessage == onFailure ===" + msg);
                        if (promptMessageCallback != null) {
                            promptMessageCallback.getPromptMessageFail(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The callback's complete() runs after the base observer's own completion.
                        super.onComplete();
                        if (promptMessageCallback != null) {
                            promptMessageCallback.complete();
                        }
                    }
                });
    }
}
