/*
 * Posts a play-count report: the map becomes a JSON body sent through videoPlayCount on
 * Constant.baseUrl, and the StatusBean reply or the failure message goes to the VideoPlayView. No
 * status check is made here, so the view receives the bean whatever status it carries.
 */
package com.video.yx.video.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.present.VideoPlayView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 视频播放次数统计：每播放一条视频上报一次（videoId、haveVideo）。
 */
public class VideoPlaIyImpl {

    VideoPlayView videoPlayView;

    public VideoPlaIyImpl(VideoPlayView videoPlayView) {
        this.videoPlayView = videoPlayView;
    }

    /**
     * Each call sends one report; calling it twice for the same video counts two plays.
     */
    public void videoPlayCount(Map map) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).videoPlayCount(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                videoPlayView.videoPlayCount(statusBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only msg reaches the view; the numeric code is dropped.
                Log.i("fail", msg);
                videoPlayView.fail(msg);
            }
        });
    }
}
