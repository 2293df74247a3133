/*
 * Presenter that changes a video's state. modifyVideoState sends the map as a JSON body to
 * ApiService.modifyVideoState on Constant.baseUrl. It passes the StatusBean, or the failure
 * message, to the VideoStateView.
 */
package com.video.yx.mine.present.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.ipresenter.VideoStatePresent;
import com.video.yx.mine.present.ipresenter.VideoStateView;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoStatePresentImpl implements VideoStatePresent {

    /**
     * Private, unlike the package-visible view fields of the other presenters. It is set only by
     * the constructor.
     */
    private VideoStateView view;
    public VideoStatePresentImpl(VideoStateView videoStateView) {
        view = videoStateView;
    }

    @Override
    public void modifyVideoState(Map map, Context context) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).modifyVideoState(body);
        // A ProgressObserver built from the caller's Context handles the result instead of a
        // SimpleObserver, so the Context argument is used here. A null Context reaches that
        // constructor without any check.
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(context) {
            @Override
            public void onSuccess(StatusBean statusBean) {
                Log.i("resultBean",statusBean.toString());
                view.modifyResult(statusBean);
            }
            @Override
            public void onFailure(int code, String message) {
                Log.i("fail", message);
                view.fail(message);
            }
        });
    }
}
