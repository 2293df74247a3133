/*
 * Presenter that loads the gift list. getGiftList posts the caller's map as JSON to the gift-list
 * endpoint of the ApiService for Constant.baseUrl. It then hands the parsed Gift to the view's
 * giftList, or the failure message to its error.
 */
package com.video.yx.video.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.present.GiftPresent;
import com.video.yx.video.present.GiftView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GiftPresentImpl implements GiftPresent {

    GiftView giftView;

    public GiftPresentImpl(GiftView giftView) {
        this.giftView = giftView;
    }

    @Override
    public void getGiftList(Map<String,Object> map, Context context) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).getGiftList(requestBody);
        // Typed Gift, so the response arrives already parsed. The view gets the same object that
        // was logged.
        HttpManager.get().subscriber(observable, new SimpleObserver<Gift>() {
            @Override
            public void onSuccess(Gift gift) {
                Log.i("success", gift.toString());
                giftView.giftList(gift);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                // The failure code is dropped; the view sees only the message, with no retry here.
                giftView.error(msg);
            }
        });
    }
}
