/*
 * Presenter for two report requests. report and reportComment build the same kind of JSON body
 * from the caller's map and differ only in the ApiService endpoint they call. Both send a
 * StatusBean to the view's success and any failure message to its fail. The callback alone
 * therefore does not tell the view which of the two requests finished.
 */
package com.video.yx.video.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.present.ReportPresent;
import com.video.yx.video.present.ReportView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReportPresentImpl implements ReportPresent {

    ReportView reportView;

    public ReportPresentImpl(ReportView reportView) {
        this.reportView = reportView;
    }

    @Override
    public void report(Map map, Context context) {
        // The map is sent whole as JSON, so the caller must fill in every field the report
        // endpoint expects.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).report(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                Log.i("success", statusBean.toString());
                reportView.success(statusBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                // Only the message text reaches the view; the failure code is discarded.
                reportView.fail(msg);
            }
        });
    }

    @Override
    public void reportComment(Map map, Context context) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        // Same flow as report but aimed at reportComment. If both are in flight, their replies
        // reach the same two view methods in whatever order they complete.
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).reportComment(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                Log.i("success", statusBean.toString());
                reportView.success(statusBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                reportView.fail(msg);
            }
        });
    }
}
