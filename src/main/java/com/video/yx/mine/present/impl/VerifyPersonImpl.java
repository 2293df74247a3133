/*
 * Presenter for a person verification request. verifyPerson turns the caller's map into a JSON
 * body and sends it through MineServiceApi.verifyPerson on Constant.baseUrl. It hands the
 * StatusBean result, or the failure message, to the VerifyPersonView held from construction.
 */
package com.video.yx.mine.present.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.ipresenter.VerifyPersonPresent;
import com.video.yx.mine.present.ipresenter.VerifyPersonView;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VerifyPersonImpl implements VerifyPersonPresent {
    VerifyPersonView verifyPersonView;

    public VerifyPersonImpl(VerifyPersonView verifyPersonView) {
        this.verifyPersonView = verifyPersonView;
    }

    @Override
    public void verifyPerson(Map map) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        // The response is typed as StatusBean, the same status wrapper the send and state-change
        // presenters use.
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).verifyPerson(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                Log.i("resultBean",statusBean.toString());
                verifyPersonView.verifyPerson(statusBean);
            }
            @Override
            public void onFailure(int code, String message) {
                Log.i("fail", message);
                // Failure goes to the view's error method with only the message text.
                verifyPersonView.error(message);
            }
        });
    }
}
