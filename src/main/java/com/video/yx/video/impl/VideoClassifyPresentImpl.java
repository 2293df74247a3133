package com.video.yx.video.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.bean.Classify;
import com.video.yx.video.present.VideoClassifyPresent;
import com.video.yx.video.present.VideoClassifyView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter that loads video categories. loadData posts the caller's map as JSON to the classify
 * endpoint. The observer routes the parsed Classify through success to the view's loadData, or the
 * message through error to its onError.
 */
public class VideoClassifyPresentImpl implements VideoClassifyPresent {
    VideoClassifyView classifyView;

    public VideoClassifyPresentImpl(VideoClassifyView classifyView) {
        this.classifyView = classifyView;
    }

    @Override
    public void loadData(Map map) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).getVideoClassify(requestBody);
        // Typed Classify, so the reply arrives already parsed into that bean.
        HttpManager.get().subscriber(observable, new SimpleObserver<Classify>() {
            @Override
            public void onSuccess(Classify s) {
                Log.i("success", s.toString());
                success(s);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                // Only the message is passed on; the failure code is dropped.
                error(msg);
            }
        });
    }

    /**
     * Forwards without a null check, so classifyView must be non-null when the reply arrives.
     */
    @Override
    public void success(Classify classify) {
        classifyView.loadData(classify);
    }

    @Override
    public void error(String msg) {
        classifyView.onError(msg);
    }
}
