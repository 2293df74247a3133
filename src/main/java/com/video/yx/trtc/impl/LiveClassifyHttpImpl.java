/*
 * Fetches the live category list and passes the raw response text to a LiveClassifyHttpCallback,
 * forwarding failures and completion as well. Results are logged under the liveLog tag before the
 * callback runs, and the request carries only the shared headers.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.LiveClassifyHttpCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

public class LiveClassifyHttpImpl {
    /**
     * Fixed at construction and may be null. Each handler skips the call when it is null.
     */
    private LiveClassifyHttpCallback liveClassifyHttpCallback;

    public LiveClassifyHttpImpl(LiveClassifyHttpCallback liveClassifyHttpCallback) {
        this.liveClassifyHttpCallback = liveClassifyHttpCallback;
    }

    public void getLiveClassifyHttp() {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveKindList(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("liveLog","result---success-getLiveClassifyHttp=="+result);
                if (liveClassifyHttpCallback != null) {
                    // The body arrives as an unparsed String, so reading its status and list is
                    // left to the callback.
                    liveClassifyHttpCallback.liveClassifySuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Log.e("liveLog","result---fail-getLiveClassifyHttp=="+errorMessage);
                if (liveClassifyHttpCallback != null) {
                    liveClassifyHttpCallback.liveClassifyFail(errorMessage);
                }
            }

            @Override
            public void onComplete() {
                // Base handling runs before complete() is forwarded.
                super.onComplete();
                if (liveClassifyHttpCallback != null) {
                    liveClassifyHttpCallback.complete();
                }
            }
        });

    }
}
