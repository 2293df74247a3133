/*
 * Requests the list for a given lgGroupId from the live service. It relays the raw response text,
 * the failure message and completion to a JoinLgListCallback, and logs both outcomes.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.JoinLgListCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

public class JoinLgListImpl {
    /**
     * Set at construction and may be null. Every handler checks it before calling.
     */
    private JoinLgListCallback lgListCallback;

    public JoinLgListImpl(JoinLgListCallback lgListCallback) {
        this.lgListCallback = lgListCallback;
    }

    public void getLgList(String lgGroupId) {
        // lgGroupId is handed to getAddLgGroupList unchecked; null or empty values are not
        // filtered here.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getAddLgGroupList(RequestUtil.getHeaders(), lgGroupId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("RxAndroid", " === getLgList == onSuccess ===" + result);
                if (lgListCallback != null) {
                    lgListCallback.getJoinLgListSuccess(result);
                }
            }

            // Only errorMessage is logged and forwarded. errorCode is dropped, so the callback
            // cannot branch on it.
            @Override
            public void onFailure(int errorCode, String errorMessage) {                Log.e("RxAndroid", " === getLgList == onFailure ===" + errorMessage);
                if (lgListCallback != null) {
                    lgListCallback.getJoinLgListFail(errorMessage);
                }
            }

            @Override
            public void onComplete() {
                // Base completion handling runs before complete(), so the callback sees completion
                // last.
                super.onComplete();
                if (lgListCallback != null) {
                    lgListCallback.complete();
                }
            }
        });

    }
}
