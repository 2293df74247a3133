/*
 * Asks the server for the combined fire totals of two PK rivals and passes the outcome to a
 * PKGetTotalFireNumCallback. The callback is fixed at construction. getTotalFireHttp builds the
 * request from the two live record ids plus the shared headers from RequestUtil. It then
 * subscribes a SimpleObserver whose three hooks forward the success text, the failure message and
 * completion to that callback.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.PKGetTotalFireNumCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//双方PK火花数
public class PKGetTotalFireNumHttpImpl {
    /**
     * May be null. Each hook checks it before use, so with a null callback the response is simply
     * ignored.
     */
    private PKGetTotalFireNumCallback pkGetTotalFireNumCallback;

    public PKGetTotalFireNumHttpImpl(PKGetTotalFireNumCallback pkGetTotalFireNumCallback) {
        this.pkGetTotalFireNumCallback = pkGetTotalFireNumCallback;
    }

    /**
     * The response body reaches the callback as raw text, and no parsing happens here.
     */
    public void getTotalFireHttp(String myLiveRecordId, String rivalLiveRecordId) {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getBothFireTotal(
                        RequestUtil.getHeaders(),
                        myLiveRecordId,
                        rivalLiveRecordId
                );

        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (null != pkGetTotalFireNumCallback) {
                            pkGetTotalFireNumCallback.getTotalFireNumSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        // The numeric status is dropped, so only the message reaches the callback.
                        if (null != pkGetTotalFireNumCallback) {
                            pkGetTotalFireNumCallback.getTotalFireNumFail(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        // complete() is sent only after the base observer's own onComplete has
                        // run.
                        if (null != pkGetTotalFireNumCallback) {
                            pkGetTotalFireNumCallback.complete();
                        }

                    }
                });
    }

}
