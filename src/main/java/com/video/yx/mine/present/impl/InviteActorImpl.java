/*
 * Backs the invite-actor flow with three requests: the user's published activities, the
 * recommended artist list and the invitation itself. Each method serializes its map to JSON, gets
 * MineServiceApi from HttpManager with Constant.baseUrl and subscribes through HttpManager. Each
 * success goes to a per-request view callback, and every failure goes to the shared fail callback.
 */
package com.video.yx.mine.present.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.help.bean.InviteActor;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;
import com.video.yx.mine.model.bean.respond.MyPublishActiveResultBean;
import com.video.yx.mine.present.ipresenter.InviteActorPresent;
import com.video.yx.mine.present.ipresenter.InviteActorView;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InviteActorImpl implements InviteActorPresent {

    /**
     * Set once in the constructor and used without null checks, so it must stay valid while
     * requests are in flight.
     */
    InviteActorView actorView;

    public InviteActorImpl(InviteActorView actorView) {
        this.actorView = actorView;
    }

    @Override
    public void getActiveList(Map map, Context context) {
        // The map is sent as JSON unchanged, so its keys must match the endpoint's fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable getActive = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getMyPublishActive(body);
        // ProgressObserver is bound to the given context for this request.
        HttpManager.get().subscriber(getActive, new ProgressObserver<MyPublishActiveResultBean>(context) {

            @Override
            public void onSuccess(MyPublishActiveResultBean result) {
                Log.i("resultBean", result.toString());
                actorView.getActiveList(result);
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                Log.i("fail", errorMsg);
                actorView.fail(errorMsg);
            }
        });
    }

    @Override
    public void queryRecomActorList(Map map, Context context) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable getRecomActor = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).queryArtistRecommendList(body);
        // Uses SimpleObserver rather than ProgressObserver, so this request is not bound to the
        // context.
        HttpManager.get().subscriber(getRecomActor, new SimpleObserver<ArtistRecommendResult>() {

            @Override
            public void onSuccess(ArtistRecommendResult result) {
                Log.i("resultBean", result.toString());
                // The whole recommendation result goes to the view's queryRecomAdtor callback.
                actorView.queryRecomAdtor(result);
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                Log.i("fail", errorMsg);
                actorView.fail(errorMsg);
            }
        });
    }

    @Override
    public void Invitations(Map map, Context context) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        // Posts to the InviteActor endpoint; the local name getRecomActor is shared with the
        // recommendation request, but it holds a separate call.
        Observable getRecomActor = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).InviteActor(body);
        HttpManager.get().subscriber(getRecomActor, new ProgressObserver<InviteActor>(context) {

            @Override
            public void onSuccess(InviteActor result) {
                Log.i("resultBean", result.toString());
                // The InviteActor bean from help.bean is passed to the view as received.
                actorView.InviteActor(result);
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                Log.i("fail", errorMsg);
                actorView.fail(errorMsg);
            }
        });
    }
}
