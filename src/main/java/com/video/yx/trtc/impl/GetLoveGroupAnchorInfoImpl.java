/*
 * Looks up a user's love group by user id through the live service's getLivelgGroupByUserId
 * endpoint and passes the raw reply to a GetLoveGroupAnchorInfoCallback. getLoveGroupAnchorInfo
 * builds the request with the current headers and subscribes an observer. That observer logs under
 * the getLoveGroupInfo label and relays success, failure and completion to the callback stored by
 * the constructor.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetLoveGroupAnchorInfoCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//按用户获取住持群信息
public class GetLoveGroupAnchorInfoImpl {
    /**
     * May be null. Each handler checks it before calling, so results are dropped without error.
     */
    private GetLoveGroupAnchorInfoCallback anchorInfoCallback;

    public GetLoveGroupAnchorInfoImpl(GetLoveGroupAnchorInfoCallback anchorInfoCallback) {
        this.anchorInfoCallback = anchorInfoCallback;
    }

    /**
     * uid goes to the endpoint as given, and a new request is built and subscribed on every call.
     */
    public void getLoveGroupAnchorInfo(String uid) {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getLivelgGroupByUserId(RequestUtil.getHeaders(), uid);
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("RxAndroid", " === getLoveGroupInfo == onSuccess ===" + result);
                        if (anchorInfoCallback != null) {
                            anchorInfoCallback.GetLoveGroupAnchorInfoSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.e("RxAndroid", " === getLoveGroupInfo == onFailure ===" + msg);
                        if (anchorInfoCallback != null) {
                            anchorInfoCallback.GetLoveGroupAnchorInfoFail(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs the base completion handling first, then the callback's complete().
                        super.onComplete();
                        if(anchorInfoCallback != null){
                            anchorInfoCallback.complete();
                        }
                    }
                });
    }
}
