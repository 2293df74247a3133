/*
 * Saves edited details of a group. update puts id, imGroupId, lgGroupName and slogon into a map,
 * turns it into a JSON body, and posts it through the update call on Constant.newbaseUrl with the
 * shared headers. HttpManager subscribes to the Observable. The SimpleObserver logs each success
 * or failure, then passes the raw response, the error message or completion to the callback from
 * the constructor.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.LoveGroupUpdateCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoveGroupUpdateImpl {
    private LoveGroupUpdateCallback updateCallback;
    public LoveGroupUpdateImpl(LoveGroupUpdateCallback updateCallback){
        this.updateCallback = updateCallback;
    }

    public void update(String id,String imGroupId,String lgGroupName,String slogon){
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("id", id);
        parameters.put("imGroupId", imGroupId);
        parameters.put("lgGroupName", lgGroupName);
        parameters.put("slogon", slogon);
        // The map keys, slogon included, become the JSON field names exactly as written, and every
        // value is sent as a string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(parameters));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).update(RequestUtil.getHeaders(),body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // Logging comes before the null check, so the response is logged even when no
                // callback was given.
                Log.e("RxAndroid", " === update == onSuccess ===" + s);
                if (updateCallback!=null){
                    updateCallback.updateSuccess(s);
                }
            }
            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("RxAndroid", " === update == onFailure ===" + errorMsg);
                // Only the message is passed on. The numeric code is dropped.
                if (updateCallback!=null){
                    updateCallback.updatetFail(errorMsg);
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                if (updateCallback!=null){
                    updateCallback.complete();
                }
            }
        });
    }
}
