/*
 * Calls getAnchorOverLive with a room id and the shared headers. It forwards the raw response
 * text, the failure message and completion to a LiveEndAuthorHttpCallback, and logs both outcomes
 * under the liveLog tag.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.LiveEndAuthorHttpCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//直播结束主播接口
public class LiveEndAuthorHttpImpl {
    /**
     * Set at construction and may be null. Every handler checks it first.
     */
    private LiveEndAuthorHttpCallback liveEndAuthorHttpCallback;

    public LiveEndAuthorHttpImpl(LiveEndAuthorHttpCallback liveEndAuthorHttpCallback) {
        this.liveEndAuthorHttpCallback = liveEndAuthorHttpCallback;
    }

    public void liveEndAuthorHttp(String  roomId) {
        // roomId goes to the service call as given; no blank or null check is made here.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getAnchorOverLive(RequestUtil.getHeaders(), roomId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("liveLog","result---success-liveEndAuthorHttp=="+result);
                // The result is raw text; any status field in it is left for the callback to read.
                if (liveEndAuthorHttpCallback != null) {
                    liveEndAuthorHttpCallback.liveEndAuthorHttpSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Log.e("liveLog","result---fail-liveEndAuthorHttp=="+errorMessage);
                if (liveEndAuthorHttpCallback != null) {
                    liveEndAuthorHttpCallback.liveEndAuthorHttpFail(errorMessage);
                }
            }

            @Override
            public void onComplete() {
                // Base completion handling runs before the callback's complete().
                super.onComplete();
                if (liveEndAuthorHttpCallback != null) {
                    liveEndAuthorHttpCallback.complete();
                }
            }
        });

    }
}
