/*
 * Sends follow, follow-check and unfollow requests and hands each reply to the FollowView given at
 * construction. Every call serialises the caller's map to JSON, asks HttpManager for a
 * MineServiceApi bound to Constant.baseUrl, and subscribes a SimpleObserver. Insert replies go
 * through success() to followView.insertFollow, follow-check replies go straight to
 * followView.isFocus as a string, and unfollow replies go to followView.cancelFollow; each failure
 * goes through error() to followView.error.
 */
package com.video.yx.mine.model.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowPresent;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FollowPresentImpl implements FollowPresent {
    /**
     * Set once in the constructor and read by every callback; a null view would make each callback
     * throw.
     */
    FollowView followView;
    public FollowPresentImpl(FollowView followView){
        this.followView=followView;
    }

    @Override
    public void insertFollow(Map map) {
        // The map becomes the JSON body as it is; nothing here adds token or device fields, unlike
        // the BaseModel request beans.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , GsonUtil.mapToJson(map));
        // A new API service is requested from HttpManager on each call instead of being kept in a
        // field.
        Observable subscriber = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).insertFollow(requestBody);
        HttpManager.get().subscriber(subscriber,new SimpleObserver<StatusBean>(){
            @Override
            public void onSuccess(StatusBean resultBean) {
                Log.i("resultBean", resultBean.toString());
             // Routed through success(), which forwards to followView.insertFollow; the other two
             // requests skip that step.
             FollowPresentImpl.this.success(resultBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                //错误码，错误信息
                Log.i("fail", msg);
                // The failure code is dropped; only the message reaches the view, through error().
                FollowPresentImpl.this.error(msg);
            }
        });
    }

    @Override
    public void isFocus(Map map) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , GsonUtil.mapToJson(map));
        Observable subscriber = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).isFocus(requestBody);
        // The follow-check reply is typed as a plain String and passed to the view unparsed.
        HttpManager.get().subscriber(subscriber,new SimpleObserver<String>(){
            @Override
            public void onSuccess(String resultBean) {
                Log.i("resultBean", resultBean);
                FollowPresentImpl.this.followView.isFocus(resultBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                //错误码，错误信息
                Log.i("fail", msg);
                FollowPresentImpl.this.error(msg);
            }
        });
    }

    @Override
    public void cancelFollow(Map map) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , GsonUtil.mapToJson(map));
        Observable subscriber = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).cancelFollow(requestBody);
        HttpManager.get().subscriber(subscriber,new SimpleObserver<StatusBean>(){
            @Override
            public void onSuccess(StatusBean resultBean) {
                Log.i("resultBean", resultBean.toString());
                // Unfollow replies go to followView.cancelFollow directly, not through success().
                FollowPresentImpl.this.followView.cancelFollow(resultBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                //错误码，错误信息
                Log.i("fail", msg);
                FollowPresentImpl.this.error(msg);
            }
        });
    }


    @Override
    public void success(StatusBean resultBean) {
        // Called only from insertFollow's success callback in this class, so it maps a StatusBean
        // to followView.insertFollow.
        followView.insertFollow(resultBean);
    }

    @Override
    public void error(String msg) {
        // Shared by the failure path of all three requests.
        followView.error(msg);
    }
}
