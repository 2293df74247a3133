/*
 * Sends a like-toggle request: the caller's map is serialised to JSON, posted through thumbVideo
 * on Constant.baseUrl, and the reply or the failure message is passed to the ThumbView given at
 * construction.
 */
package com.video.yx.video.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.present.ThumbView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 视频点赞/取消点赞。服务端切换点赞状态，原样的回复（msg 为 Constant.THUMB_SUCCESS 表示点赞）交给 thumbView.thumb。
 */
public class ThumbPresentImpl {

    ThumbView thumbView;

    public ThumbPresentImpl(ThumbView thumbView) {
        this.thumbView = thumbView;
    }

    /**
     * The map supplies every request field; nothing is added or checked here, so callers must put
     * in what the endpoint expects.
     */
    public void loadData(Map map) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        // The Observable is raw; the reply type comes from SimpleObserver<String>, so thumb
        // receives the body as an unparsed string.
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).thumbVideo(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("resultBean", s);
                // No status check is made here; the view decides from the string whether the video
                // is now liked.
                thumbView.thumb(s);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                // Only msg reaches the view; the numeric code is dropped.
                thumbView.onError(msg);
            }
        });
    }
}
