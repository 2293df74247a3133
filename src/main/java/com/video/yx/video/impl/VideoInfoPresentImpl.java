/*
 * Presenter that fetches one video's details. videoInfo posts the caller's map as JSON to the
 * video-info endpoint. It then hands the parsed Video to the view's videoInfo, or the failure
 * message to its fail.
 */
package com.video.yx.video.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.bean.Video;
import com.video.yx.video.present.VideoInfoPresent;
import com.video.yx.video.present.VideoInfoView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoInfoPresentImpl implements VideoInfoPresent {
    
    VideoInfoView videoInfoView;

    public VideoInfoPresentImpl(VideoInfoView videoInfoView) {
        this.videoInfoView = videoInfoView;
    }

    @Override
    public void videoInfo(Map map) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).getVideoInfo(requestBody);
        // Typed Video, so the view receives the parsed bean that was logged just before.
        HttpManager.get().subscriber(observable, new SimpleObserver<Video>() {
            @Override
            public void onSuccess(Video video) {
                Log.i("resultBean", video.toString());
                videoInfoView.videoInfo(video);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                // The failure code is dropped and the view is not null-checked, so videoInfoView
                // must still be set when the reply comes back.
                videoInfoView.fail(msg);
            }
        });
    }
}
