/*
 * Fetches the IM group list from the live service's getImGroupList endpoint and relays the raw
 * reply to a GetLoveGroupImListCallback. getLiveGroupImList sends nothing beyond the current
 * request headers. Its observer logs each outcome and forwards success text, failure message and
 * completion to the single callback set in the constructor.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetLoveGroupImListCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//获取IM群列表
public class GetLoveGroupImListImpl {
    /**
     * Held for the object's life. A null value lets requests run, but every result is dropped.
     */
    private GetLoveGroupImListCallback loveGroupImListCallback;

    public GetLoveGroupImListImpl(GetLoveGroupImListCallback callback) {
        this.loveGroupImListCallback = callback;
    }

    public void getLiveGroupImList() {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getImGroupList(RequestUtil.getHeaders());
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The body is logged in full and forwarded unparsed.
                        Log.e("RxAndroid", " === getLiveGroupImList == onSuccess ===" + result);
                        if (loveGroupImListCallback != null) {
                            loveGroupImListCallback.getLoveGroupImListSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only the message reaches the callback; the code argument is not used.
                        Log.e("RxAndroid", " === getLiveGroupImList == onFailure ===" + msg);
                        if (loveGroupImListCallback != null) {
                            loveGroupImListCallback.getLoveGroupImListFail(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // complete() is called after the base onComplete.
                        super.onComplete();
                        if (loveGroupImListCallback != null) {
                            loveGroupImListCallback.complete();
                        }
                    }
                });
    }
}
