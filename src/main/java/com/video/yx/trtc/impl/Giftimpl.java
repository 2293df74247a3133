/*
 * Loads gift categories, the gifts of one category, and the goods for a room, and passes the
 * parsed results to a GiftCallback. Each method builds a LiveService call with the shared headers
 * against Constant.newbaseUrl and subscribes through HttpManager with a typed observer. A response
 * counts as success only when its status field is 200. In that case its obj goes to the callback;
 * otherwise its msg is shown as an error toast. Transport failures are only toasted and never
 * reach the callback, and none of the methods report completion.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.GiftClassInfo;
import com.video.yx.trtc.bean.GiftListInfo;
import com.video.yx.trtc.callback.GiftCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Giftimpl {
    /**
     * Set once in the constructor and has no setter. If it is null, successful results are dropped
     * while error toasts still appear.
     */
    GiftCallback giftCallback;

    public Giftimpl(GiftCallback giftCallback) {
        this.giftCallback = giftCallback;
    }

    public void getGiftClass() {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getGiftClassifyList(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<GiftClassInfo>() {


            @Override
            public void onSuccess(GiftClassInfo giftClassInfo) {
                // Wraps the whole handler, so an exception thrown while reading the response or
                // inside giftClass() is printed rather than passed back to the observer.
                try {
                    if (giftClassInfo.getStatus() == 200) {
                        if (giftCallback != null) {
                            giftCallback.giftClass(giftClassInfo.getObj());
                        }
                    } else {
                        ToastUtils.showErrorCode(giftClassInfo.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    public void getGiftList(String kindId) {
        // Passes the fixed string "1" before kindId as extra call arguments, after the headers.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getGiftInfoList(RequestUtil.getHeaders(), "1", kindId);
        HttpManager.get().subscriber(observable, new SimpleObserver<GiftListInfo>() {


            @Override
            public void onSuccess(GiftListInfo giftListInfo) {
                if (giftListInfo.getStatus() == 200) {
                    if (giftCallback != null) {
                        giftCallback.giftList(giftListInfo.getObj());
                    }
                } else {
                    ToastUtils.showErrorCode(giftListInfo.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Log.i("fail", errorMessage);
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    public void getGoodsList(String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        // Builds a JSON body such as {"roomId":"42"} for roomId "42". A null roomId still adds the
        // key, and how it is written out depends on FireGsonUtil.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getGoodsList(RequestUtil.getHeaders(),body);
        HttpManager.get().subscriber(observable, new SimpleObserver<GiftListInfo>() {


            @Override
            public void onSuccess(GiftListInfo giftListInfo) {
                if (giftListInfo.getStatus() == 200) {
                    if (giftCallback != null) {
                        // Goods arrive through giftList() just as gifts do, so the callback cannot
                        // tell the two apart by method and must track which request it made.
                        giftCallback.giftList(giftListInfo.getObj());
                    }
                } else {
                    ToastUtils.showErrorCode(giftListInfo.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Log.i("fail", errorMessage);
                ToastUtils.showShort(errorMessage);
            }
        });
    }
}
