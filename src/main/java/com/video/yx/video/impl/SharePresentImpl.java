/*
 * Presenter that reports a share to the server. shareCount posts the caller's map as JSON to the
 * share-count endpoint. It then passes the StatusBean reply to the view's sucsess, or the failure
 * message to its error.
 */
package com.video.yx.video.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.present.SharePresent;
import com.video.yx.video.present.ShareView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SharePresentImpl implements SharePresent {

    ShareView shareView;

    public SharePresentImpl(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void shareCount(Map map) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).shareCount(requestBody);
        // Typed StatusBean, so the view receives the parsed status and must check it itself.
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                Log.i("success", statusBean.toString());
                shareView.sucsess(statusBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                // The failure code is dropped; the view gets only the message.
                shareView.error(msg);
            }
        });
    }
}
