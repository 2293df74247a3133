/*
 * Presenter for the comment screen. Each of its three request methods turns the caller's map into
 * a JSON body, builds a call on the ApiService for Constant.baseUrl and subscribes through
 * HttpManager. Successes go through thumbResult, writeResult or success, and all failures go
 * through error. Each of these forwards to the single CommendView passed to the constructor, which
 * is never null-checked, so it must be non-null whenever a response arrives.
 */
package com.video.yx.video.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.present.CommendPresent;
import com.video.yx.video.present.CommendView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommendPresentImpl implements CommendPresent {
    
    /**
     * The one view that receives every result. It is fixed at construction and shared by all three
     * requests.
     */
    CommendView commendView;

    public CommendPresentImpl(CommendView commendView) {
        this.commendView = commendView;
    }

    @Override
    public void loadData(Map map) {
        // The whole map becomes the request body, so the caller decides which fields the server
        // sees. An empty map still sends an empty JSON object.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).getCommend(requestBody);
        
        // The observer is typed Commend, so onSuccess receives the reply already as that bean. It
        // is then handed on through success rather than directly to the view.
        HttpManager.get().subscriber(observable, new SimpleObserver<Commend>() {
            
            @Override
            public void onSuccess(Commend commend) {
                Log.i("resultBean", commend.toString());
                success(commend);
            }
            
            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                // Only the message reaches the view; the numeric failure code is dropped here and
                // in the other two requests.
                error(msg);
            }
        });
    }

    @Override
    public void commendStr(Map map) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).commendVideo(requestBody);

        // Posting a comment yields the reply as a plain String, which is passed on unparsed
        // through writeResult.
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String s) {
                Log.i("resultBean", s);
                writeResult(s);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                error(msg);
            }
        });
    }


    /**
     * Being synchronized, two threads cannot run this method on the same presenter at the same
     * time.
     */
    @Override
    public synchronized void thumbOrCancel(Map map) {//点赞和取消
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).commentLikeOrCancle(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                Log.i("resultBean", statusBean.toString());
                thumbResult(statusBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                error(msg);
            }
        });
    }

    /**
     * Called by the like observer above; it passes the StatusBean unchanged to the view's
     * thumbOrCancel.
     */
    @Override
    public void thumbResult(StatusBean statusBean) {
        commendView.thumbOrCancel(statusBean);
    }

    @Override
    public void writeResult(String result) {
        commendView.writeResult(result);
    }

    @Override
    public void success(Commend commend) {
        commendView.commend(commend);
    }

    @Override
    public void error(String msg) {
        commendView.onError(msg);
    }
}
