/*
 * Adds or removes a collection entry on the server and reports the outcome to a CollectView. Both
 * requests turn the map into a JSON body, target Constant.baseUrl through HttpManager, and
 * subscribe a ProgressObserver built with the caller's Context. collect goes to insertCollect and
 * reports through success to the view's loadData. cancle goes to cancleCollect and reports through
 * cancleResult to the view's cancel. A failure of either request goes through error to the view's
 * onError.
 */
package com.video.yx.news.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.news.present.CollectPresent;
import com.video.yx.news.present.CollectView;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CollectPresentImpl implements CollectPresent {
    /**
     * Set once in the constructor and never null-checked; every result callback writes to it.
     */
    CollectView collectView;

    public CollectPresentImpl(CollectView collectView) {
        this.collectView = collectView;
    }

    @Override
    public void collect(Map<String, Object> map , Context context) {
        // Same body format as cancle: the whole map is sent as one UTF-8 JSON object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .insertCollect(requestBody);

        // The observer is typed String, so the server reply reaches onSuccess as a string instead
        // of a bean.
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(context) {
            @Override
            public void onSuccess(String result) {
                Log.i("success", result.toString());
                CollectPresentImpl.this.success(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                CollectPresentImpl.this.error(msg);
            }
        });
    }

    @Override
    public void cancle(Map<String, Object> map , Context context) {
        // The map must hold whatever the cancel endpoint expects; it is serialized exactly as
        // collect does it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .cancleCollect(requestBody);

        // A second observer instance is needed so that a successful cancel takes its own path,
        // cancleResult, and the view can tell a removal from an add.
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(context) {
            @Override
            public void onSuccess(String result) {
                Log.i("success", result.toString());
                CollectPresentImpl.this.cancleResult(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                // Both requests share this error path, so onError alone cannot tell whether an add
                // or a removal failed.
                CollectPresentImpl.this.error(msg);
            }
        });
    }

    /**
     * Forwards the cancel reply unchanged to the view's cancel callback.
     */
    @Override
    public void cancleResult(String msg) {
        collectView.cancel(msg);
    }

    /**
     * Forwards the add reply unchanged to the view's loadData callback.
     */
    @Override
    public void success(String msg) {
        collectView.loadData(msg);
    }

    /**
     * Receives the failure message from either request; the HTTP code is dropped before this
     * point.
     */
    @Override
    public void error(String msg) {
        collectView.onError(msg);
    }
}
