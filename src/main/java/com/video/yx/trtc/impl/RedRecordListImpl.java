/*
 * Fetches a user's order list by user id and passes the raw response text or the failure message
 * to a RedRecordListCallback. getRedRecordList builds the request with the shared headers and
 * subscribes an observer that forwards each outcome unchanged.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.RedRecordListCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

public class RedRecordListImpl {
    private RedRecordListCallback redRecordListCallback;

    public RedRecordListImpl(RedRecordListCallback redRecordListCallback) {
        this.redRecordListCallback = redRecordListCallback;
    }

    public void getRedRecordList(int uimUserid) {
        // The int id becomes its decimal string through concatenation, so 42 is sent as "42".
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getUimOrderListByUserId(RequestUtil.getHeaders(),uimUserid+"");
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        redRecordListCallback.checkUpdateSuccess(result);
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        // The numeric status is dropped, so only the message is passed on.
                        redRecordListCallback.checkUpdateFail(message);
                    }

                    // Completion sends nothing to the callback; only success and failure reach it.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

}
