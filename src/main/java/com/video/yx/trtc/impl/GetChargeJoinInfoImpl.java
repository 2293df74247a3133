/*
 * Fetches the entry effects for charged live rooms through getSpecialEffectsByUserId and gives the
 * raw response string to a GetChargeJoinInfoCallback. No argument besides the headers is sent, and
 * nothing is parsed here. Success, failure and completion are logged and forwarded, and a null
 * callback is tolerated.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetChargeJoinInfoCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

/**
 * 获取 计费直播间 入场 动画
 */
public class GetChargeJoinInfoImpl  {

    /**
     * Set once in the constructor; when null, results are only logged.
     */
    private GetChargeJoinInfoCallback joinInfoCallback;

    public GetChargeJoinInfoImpl(GetChargeJoinInfoCallback joinInfoCallback) {
        this.joinInfoCallback = joinInfoCallback;
    }

    /**
     * The body reaches getChargeInfoSuccess unchanged; any status handling belongs to the
     * callback.
     */
    public void getChargeInfo(){
        Observable<String> chargeJoin = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getSpecialEffectsByUserId( RequestUtil.getHeaders());
        HttpManager.get().subscriber(chargeJoin, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("RxAndroid", " === getChargeInfo == onSuccess ===" + result);
                if (joinInfoCallback != null) {
                    joinInfoCallback.getChargeInfoSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("RxAndroid", " === getChargeInfo == onFailure ===" + msg);
                if (joinInfoCallback != null) {
                    joinInfoCallback.getChargeInfoFail(msg);
                }
            }

            // The superclass onComplete runs before the callback's complete().
            @Override
            public void onComplete() {
                super.onComplete();
                if (joinInfoCallback != null) {
                    joinInfoCallback.complete();
                }
            }
        });
    }
}
