/*
 * Sends a JSON request for the actor list and passes the parsed Actor, or the failure message, to
 * the ActorView given at construction. loadData turns the map into a JSON body, builds the call
 * against Constant.baseUrl through HttpManager, and subscribes a SimpleObserver. That observer's
 * callbacks go through this class's success and error, which are the only methods that touch the
 * view.
 */
package com.video.yx.news.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.news.bean.Actor;
import com.video.yx.news.present.ActorPresent;
import com.video.yx.news.present.ActorView;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ActorPresentImpl implements ActorPresent {
    /**
     * View that receives results; it is never null-checked, so it must be non-null whenever a
     * callback fires.
     */
    ActorView actorView;

    public ActorPresentImpl(ActorView actorView) {
        this.actorView = actorView;
    }

    @Override
    public void loadData(Map<String, Object> map) {
        // The whole map becomes one JSON object sent as the request body, with a UTF-8 JSON
        // content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .getActorList(requestBody);

        // HttpManager runs the subscription; the anonymous SimpleObserver expects the response
        // already converted to an Actor.
        HttpManager.get().subscriber(observable, new SimpleObserver<Actor>() {
            @Override
            public void onSuccess(Actor result) {
                Log.i("success", result.toString());
                // The outer instance is qualified because this code runs inside the anonymous
                // observer, and routing through success keeps it the single path to the view.
                ActorPresentImpl.this.success(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                // Only the message reaches the view; the numeric code is logged nowhere and
                // dropped.
                ActorPresentImpl.this.error(msg);
            }
        });
    }

    @Override
    public void success(Actor user) {
        actorView.loadData(user);
    }

    @Override
    public void error(String msg) {
        actorView.onError(msg);
    }
}
