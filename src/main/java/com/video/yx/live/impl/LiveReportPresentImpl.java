/*
 * Sends a live-room report: it turns the given map into JSON, posts it through
 * LiveApiService.reportLiveRoom, and hands either the returned StatusBean or the error message to
 * the LivePresentView given at construction.
 */
package com.video.yx.live.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.present.LivePresentView;
import com.video.yx.live.present.LiveReportPresent;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 举报
 */
public class LiveReportPresentImpl implements LiveReportPresent {

    /**
     * Both result callbacks call into this without a null check, so it has to be non-null.
     */
    LivePresentView livePresentView;

    public LiveReportPresentImpl(LivePresentView livePresentView) {
        this.livePresentView = livePresentView;
    }

    @Override
    public void liveReport(Map map, Context context) {
        // The map goes in as the JSON request body, marked with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable<StatusBean> o =HttpManager.get().getApiService(LiveApiService.class).reportLiveRoom(requestBody);
        // Results reach the view only through these two callbacks. Success logs and forwards the
        // StatusBean; failure logs and forwards only the message, and errCode is not passed on.
        HttpManager.get().subscriber(o, new ProgressObserver<StatusBean>(context) {
            @Override
            public void onSuccess(StatusBean resultBean) {
                Log.i("resultBean", resultBean.toString());
                livePresentView.reportResult(resultBean);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                Log.i("fail", msg);
                livePresentView.fail(msg);
            }
        });


    }
}
