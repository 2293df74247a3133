/*
 * Presenter that loads a user's video list. userVideoList logs the request map and sends it as a
 * JSON body to ApiService.getPersonVideoList on Constant.baseUrl. It routes the outcome through
 * its own onSuccessStr and onErrorStr, which pass the UserVideo or the error text to the
 * UserVideoView held from construction.
 */
package com.video.yx.mine.present.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.mine.model.bean.UserVideo;
import com.video.yx.mine.present.ipresenter.UserVideoPresent;
import com.video.yx.mine.present.ipresenter.UserVideoView;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserVideoImpl implements UserVideoPresent {
    UserVideoView userVideoView;

    public UserVideoImpl(UserVideoView userVideoView) {
        this.userVideoView = userVideoView;
    }

    @Override
    public void userVideoList(Map map) {
        // The map must be non-null, because toString is called on it before conversion.
        Log.i("my video map",map.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable<UserVideo> stringObservable =
                HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getPersonVideoList(body);
        HttpManager.get().subscriber(stringObservable, new SimpleObserver<UserVideo>() {
            @Override
            public void onSuccess(UserVideo userVideo) {
                Log.i("resultBean", userVideo.toString());
                // Success is relayed through the presenter's public onSuccessStr rather than
                // straight to the view, so calling onSuccessStr directly reaches the view the same
                // way.
                onSuccessStr(userVideo);
            }

            @Override
            public void onFailure(int code, String message) {
                Log.i("fail", message);
                // The failure message goes through onErrorStr, which forwards it unchanged to the
                // view's error method.
                onErrorStr(message);
            }
        });
    }

    @Override
    public void onSuccessStr(UserVideo userVideo) {
        userVideoView.UserVideo(userVideo);
    }

    @Override
    public void onErrorStr(String msg) {
        userVideoView.error(msg);
    }
}
