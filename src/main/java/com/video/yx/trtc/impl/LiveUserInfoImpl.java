/*
 * Fetches a room member's profile. getRoomUserInfo passes userId and liveroomId as arguments of
 * the getRoomUserInfo call on Constant.newbaseUrl, with no request body, and HttpManager
 * subscribes to the result. On success the response is parsed with Gson into a LiveUserInfo before
 * it reaches the callback. Failure text and completion are passed on unchanged.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.LiveUserInfo;
import com.video.yx.trtc.callback.LiveUserInfoCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

public class LiveUserInfoImpl {
    private LiveUserInfoCallback userInfoCallback;
    public LiveUserInfoImpl(LiveUserInfoCallback userInfoCallback){
        this.userInfoCallback = userInfoCallback;
    }

    public void getRoomUserInfo(String userId,String liveroomId ){
        Log.e("roomId","--------------"+userId);
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getRoomUserInfo(RequestUtil.getHeaders(),userId,liveroomId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // Parsing and logging happen inside the null check, so with no callback the body
                // is discarded without being parsed.
                if (userInfoCallback!=null){
                    Log.e("RxAndroid", " === getRoomUserInfo == onSuccess ===" + s);
                    // Gson maps the whole response onto LiveUserInfo. An empty body yields null,
                    // which reaches the callback as is, and malformed JSON throws
                    // JsonSyntaxException out of onSuccess.
                    LiveUserInfo liveUserInfo = new Gson().fromJson(s, LiveUserInfo.class);
                    userInfoCallback.getUserInfoSuccess(liveUserInfo);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (userInfoCallback!=null){
                    Log.e("RxAndroid", " === getRoomUserInfo == onFailure ===" + errorMsg);
                    userInfoCallback.getUserInfoFail(errorMsg);
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                if (userInfoCallback!=null){
                    userInfoCallback.complete();
                }
            }
        });
    }
}
