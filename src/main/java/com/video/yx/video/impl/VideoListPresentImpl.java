/*
 * Loads video lists for a VideoListView. The two near-video loaders share nearVideo and nearResult
 * and differ only in their observer, a ProgressObserver that needs a Context versus a
 * SimpleObserver. The classify loader uses its own endpoint and bean. All three check the reply
 * before handing over data, so a reply that arrives with a non-200 status or no data ends in
 * error(msg), just like a network failure.
 */
package com.video.yx.video.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.SearchTopVideoBean;
import com.video.yx.video.present.VideoListView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 视频列表：附近的视频（loadVideoList 带加载框，loadVideoListNoLoadDialog 不带）交给 loadVideoList；
 * 按分类或区域的视频（loadVideoListNoLoadDialog1）交给 loadVideoList1。
 */
public class VideoListPresentImpl {

    VideoListView videoListView;

    public VideoListPresentImpl(VideoListView videoListView) {
        this.videoListView = videoListView;
    }

    /**
     * The Context is needed only by ProgressObserver; the request itself is the same as in
     * loadVideoListNoLoadDialog.
     */
    public void loadVideoList(Map map, Context context) {
        HttpManager.get().subscriber(nearVideo(map), new ProgressObserver<HotVideo>(context) {
            @Override
            public void onSuccess(HotVideo hotVideo) {
                nearResult(hotVideo);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                videoListView.error(msg);
            }
        });
    }

    public void loadVideoListNoLoadDialog(Map map) {
        HttpManager.get().subscriber(nearVideo(map), new SimpleObserver<HotVideo>() {
            @Override
            public void onSuccess(HotVideo hotVideo) {
                nearResult(hotVideo);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                videoListView.error(msg);
            }
        });
    }

    /**
     * Results go to loadVideoList1, not loadVideoList, so the view can tell this list from the
     * near list.
     */
    public void loadVideoListNoLoadDialog1(Map map) {
        Observable<SearchTopVideoBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).getClassifyVideoList(body(map));
        HttpManager.get().subscriber(observable, new SimpleObserver<SearchTopVideoBean>() {
            @Override
            public void onSuccess(SearchTopVideoBean bean) {
                // The status is compared as the string "200"; a null status or a null list goes to
                // error with the reply's msg.
                if ("200".equals(bean.getStatus()) && bean.getList() != null) {
                    videoListView.loadVideoList1(bean.getList());
                } else {
                    videoListView.error(bean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                videoListView.error(msg);
            }
        });
    }

    /**
     * Builds the request only; nothing is sent until subscriber subscribes to it, and each call
     * makes a fresh request.
     */
    private Observable<HotVideo> nearVideo(Map map) {
        return HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).getNearVideoList(body(map));
    }

    private void nearResult(HotVideo hotVideo) {
        // Here the status is compared as a number with ==. Example: status 200 with null data
        // calls error(msg), not loadVideoList, and status 500 with data also calls error.
        if (hotVideo.getStatus() == 200 && hotVideo.getData() != null) {
            videoListView.loadVideoList(hotVideo.getData());
        } else {
            videoListView.error(hotVideo.getMsg());
        }
    }

    /**
     * Shared by both endpoints: the map becomes a JSON body with a UTF-8 JSON content type.
     */
    private static RequestBody body(Map map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
    }
}
