/*
 * Sends anchor requests about a viewer in a room: one applies a status change by type and one
 * removes it. Both post a JSON body with the same four fields. The first request logs both
 * outcomes and reports success, failure and completion to the callback. The removal uses the same
 * success method but only toasts failures and reports no completion. A caller waiting for
 * complete() therefore gets it only from jinYanOrTiChuOperationHttp.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.JinYanOrTiChuOperationHttpCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//禁言或者踢出 操作
public class JinYanOrTiChuOperationImpl {
    /**
     * Shared by both requests and may be null. When it is null, results are ignored, apart from
     * the removal's failure toast.
     */
    private JinYanOrTiChuOperationHttpCallback jinYanOrTiChuOperationHttpCallback;

    public JinYanOrTiChuOperationImpl(JinYanOrTiChuOperationHttpCallback jinYanOrTiChuOperationHttpCallback) {
        this.jinYanOrTiChuOperationHttpCallback = jinYanOrTiChuOperationHttpCallback;
    }

    public void jinYanOrTiChuOperationHttp(String roomId,String userId,String recordId,String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userId", userId);
        map.put("recordId", recordId);
        map.put("type", type);
        // HashMap keeps no insertion order, so the JSON fields follow iteration order. For
        // example, roomId "1", userId "2", recordId "3" and type "4" may be written in any
        // sequence.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).saveUserStatusByAnchor(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("liveLog","result---success-jinYanOrTiChuOperationHttp=="+result);
                if (jinYanOrTiChuOperationHttpCallback != null) {
                    // The response text is passed on unparsed, so reading any status inside it is
                    // left to the callback.
                    jinYanOrTiChuOperationHttpCallback.jinYanOrTiChuOperationHttpSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Log.e("liveLog","result---onFailure-jinYanOrTiChuOperationHttp=="+errorMessage);
                if (jinYanOrTiChuOperationHttpCallback != null) {
                    jinYanOrTiChuOperationHttpCallback.jinYanOrTiChuOperationHttpFail(errorMessage);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (jinYanOrTiChuOperationHttpCallback != null) {
                    jinYanOrTiChuOperationHttpCallback.complete();
                }
            }
        });
    }


    //取消禁言
    public void delViewerStatus(String recordId ,String roomId,String type,String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("recordId", recordId);
        map.put("roomId", roomId);
        map.put("type", type);
        map.put("userId", userId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        // Uses the same keys as the apply request but sends them to removeUserShutUp. A success
        // here reaches the same jinYanOrTiChuOperationHttpSuccess method, so the callback cannot
        // tell the two calls apart by method.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).removeUserShutUp(RequestUtil.getHeaders(),body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if (jinYanOrTiChuOperationHttpCallback != null) {
                    jinYanOrTiChuOperationHttpCallback.jinYanOrTiChuOperationHttpSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Failures show a toast only. The callback gets neither a fail notice nor a
                // complete notice.
                ToastUtils.showShort(errorMessage);
            }
        });
    }
}
