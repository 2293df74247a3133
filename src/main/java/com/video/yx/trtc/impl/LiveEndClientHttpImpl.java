/*
 * Calls getUserOverLive with a room id, a user id and the shared headers. It forwards the raw
 * response text, the failure message and completion to a LiveEndClientHttpCallback, and logs both
 * outcomes under the liveLog tag.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.LiveEndClientHttpCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//用户结束观看
public class LiveEndClientHttpImpl {
    /**
     * May be null. Each handler checks it, so a null callback leaves only the log lines.
     */
    private LiveEndClientHttpCallback liveEndClientHttpCallback;

    public LiveEndClientHttpImpl(LiveEndClientHttpCallback liveEndClientHttpCallback) {
        this.liveEndClientHttpCallback = liveEndClientHttpCallback;
    }

    public void liveEndClientHttp(String  roomId,String userId) {
        // roomId and userId are passed in this order after the headers. Both are Strings, so
        // swapped arguments at a call site compile without any error.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getUserOverLive(RequestUtil.getHeaders(), roomId,userId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("liveLog","result---success-liveEndClientHttp=="+result);
                if (liveEndClientHttpCallback != null) {
                    liveEndClientHttpCallback.liveEndClientHttpSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // errorCode is dropped; only the message reaches the callback.
                Log.e("liveLog","result---fail-liveEndClientHttp=="+errorMessage);
                if (liveEndClientHttpCallback != null) {
                    liveEndClientHttpCallback.liveEndClientHttpFail(errorMessage);
                }
            }

            @Override
            public void onComplete() {
                // super runs before complete(), so base completion handling finishes first.
                super.onComplete();
                if (liveEndClientHttpCallback != null) {
                    liveEndClientHttpCallback.complete();
                }
            }
        });

    }
}
