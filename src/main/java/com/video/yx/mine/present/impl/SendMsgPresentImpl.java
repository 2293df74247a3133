/*
 * Presenter that sends a message. sendMsg serializes the given map to a JSON body and passes it to
 * MineServiceApi.sendMsg on Constant.baseUrl. It then reports the StatusBean, or the failure text,
 * to the SendMsgView held from construction.
 */
package com.video.yx.mine.present.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.ipresenter.SendMsgPresent;
import com.video.yx.mine.present.ipresenter.SendMsgView;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SendMsgPresentImpl implements SendMsgPresent {

    SendMsgView sendMsgView;

    public SendMsgPresentImpl(SendMsgView sendMsgView) {
        this.sendMsgView = sendMsgView;
    }

    @Override
    public void sendMsg(Map map) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        // The request body and service call are built anew on every sendMsg, with the base URL set
        // on the manager before the service is obtained.
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).sendMsg(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                Log.i("resultBean", statusBean.toString());
                sendMsgView.sendMsgResult(statusBean);
            }

            @Override
            public void onFailure(int code, String message) {
                Log.i("fail", message);
                // Failures reach the view through failResult, carrying only their message; the
                // numeric code goes no further.
                sendMsgView.failResult(message);
            }
        });
    }
}
