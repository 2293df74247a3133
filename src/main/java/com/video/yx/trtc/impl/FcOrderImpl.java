/*
 * Creates an order for a gift pack and forwards the server's raw reply to a FcOrderCallback. The
 * gift pack id is posted as JSON to saveSysBookMain under Constant.newbaseUrl together with the
 * request headers. generateOrderSuccess gets the unparsed body, generateOrderFail gets the failure
 * message, and complete() follows onComplete. All outcomes are logged, and a null callback is
 * tolerated.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.FcOrderCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//生成订单 接口  获取  订单 号
public class FcOrderImpl {

    /**
     * Set once in the constructor and shared by every order request made through this object.
     */
    private FcOrderCallback orderCallback;

    public FcOrderImpl(FcOrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }


    /**
     * giftid is sent as the single JSON field giftPackId. No status is checked, so extracting the
     * order number from the response is up to the callback.
     */
    public void  orderInfo(String giftid){

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("giftPackId", giftid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(paramsMap));
        Observable<String> orderinfo = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).saveSysBookMain( RequestUtil.getHeaders(),body);
        HttpManager.get().subscriber(orderinfo, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("RxAndroid", " === orderInfo == onSuccess ===" + result);
                if (orderCallback != null) {
                    orderCallback.generateOrderSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("RxAndroid", " === orderInfo == onFailure ===" + msg);
                if (orderCallback != null) {
                    orderCallback.generateOrderFail(msg);
                }
            }

            // The superclass onComplete runs before the callback's complete().
            @Override
            public void onComplete() {
                super.onComplete();
                if (orderCallback != null) {
                    orderCallback.complete();
                }
            }
        });

    }
}
