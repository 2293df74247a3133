/*
 * Presenter for the private message screen, with three independent requests: load the message
 * list, load message details, and change the read state of unread messages. Each method turns the
 * caller's map into a JSON request body and makes one call through HttpManager against
 * Constant.baseUrl. It then hands the typed result, or the failure message, to the PrivateMsgView
 * given at construction. The view is the only shared state, and the calls need no particular
 * order. Results arrive later through the observer callbacks, not as return values.
 */
package com.video.yx.mine.present.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.ChatMsg;
import com.video.yx.mine.model.bean.SystemMsg;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.ipresenter.PrivateMsgPresent;
import com.video.yx.mine.present.ipresenter.PrivateMsgView;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PrivateMsgPresentImpl implements PrivateMsgPresent {

    /**
     * Receives every success and failure callback. It is set once by the constructor and
     * dereferenced without a null check whenever a response arrives.
     */
    PrivateMsgView privateMsgView;

    public PrivateMsgPresentImpl(PrivateMsgView privateMsgView) {
        this.privateMsgView = privateMsgView;
    }

    @Override
    public void getMsgList(Map map) {
        // GsonUtil.mapToJson turns the map's entries into the JSON text of the body, sent with a
        // UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        // This is the same getSystemMsg call that SystemMsgPresentImpl.systemMsgList makes, so the
        // list comes back typed as SystemMsg.
        Observable<SystemMsg> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getSystemMsg(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<SystemMsg>() {
            @Override
            public void onSuccess(SystemMsg systemMsg) {
                Log.i("resultBean",systemMsg.toString());
                // The parsed response goes to the view as is; nothing is cached here.
                privateMsgView.getMsgList(systemMsg);
            }

            @Override
            public void onFailure(int code, String message) {
                Log.i("fail", message);
                // All three requests end in this single fail callback, so the view cannot tell
                // from the callback alone which call failed.
                privateMsgView.fail(message);
            }
        });
    }

    @Override
    public void getMsgListInfo(Map map) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        // Details come from the privateMsgInfo call and are typed as ChatMsg.
        Observable<ChatMsg> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).privateMsgInfo(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<ChatMsg>() {
            @Override
            public void onSuccess(ChatMsg resp) {
                Log.i("resultBean",resp.toString());
                privateMsgView.getMsgListInfo(resp);
            }

            @Override
            public void onFailure(int code, String message) {
                Log.i("fail", message);
                privateMsgView.fail(message);
            }
        });



    }

    @Override
    public void UnReadMsgChangeState(Map map, Context context) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        // Unlike the two fetches, this call goes through the app-wide ApiService rather than
        // MineServiceApi. Its StatusBean reaches unReadMsgChangeState.
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).changeMsgState(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                Log.i("resultBean",statusBean.toString());
                privateMsgView.unReadMsgChangeState(statusBean);
            }

            @Override
            public void onFailure(int code, String message) {
                Log.i("fail", message);
                privateMsgView.fail(message);
            }
        });
    }
}
