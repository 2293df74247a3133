/*
 * Presenter that sends an upload-video request. loadData posts the caller's map as JSON to the
 * upload endpoint. The reply is routed through success and error, and the view also gets a
 * complete call when the stream completes. Every call into the view first checks it for null, so
 * the view may be null without these callbacks throwing.
 */
package com.video.yx.video.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.present.UpLoadVideoPresent;
import com.video.yx.video.present.UpLoadVideoView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpLoadVideoPresentImpl implements UpLoadVideoPresent {
    UpLoadVideoView upLoadVideoView;

    public UpLoadVideoPresentImpl(UpLoadVideoView upLoadVideoView) {
        this.upLoadVideoView = upLoadVideoView;
    }

    @Override
    public void loadData(Map<String, Object> map) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).uploadVideo(requestBody);
        // Typed String, so the server's reply is passed on unparsed.
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("success", s);
                success(s);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                error(msg);
            }

            // Extends the base completion handling: super runs first, then the view is told the
            // request finished.
            @Override
            public void onComplete() {
                super.onComplete();
                // Like success and error, this skips the view when it is null, so a presenter
                // built with null does not throw here.
                if (upLoadVideoView != null) {
                    upLoadVideoView.complete();
                }
            }
        });
    }

    /**
     * Public and null-safe; the observer calls it with the raw reply string.
     */
    @Override
    public void success(String result) {
        if (upLoadVideoView != null) {
            upLoadVideoView.success(result);
        }
    }

    @Override
    public void error(String msg) {
        if (upLoadVideoView != null) {
            upLoadVideoView.error(msg);
        }
    }
}
