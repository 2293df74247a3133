/*
 * Fetches a value from the live service's getBarrageTypeValue endpoint at Constant.newbaseUrl and
 * passes the obj field of the JSON reply to a GetDanMuSendMoneyCallback. The callback is set once
 * in the constructor. Each getDanMuMoneyHttp call builds a fresh observable and hands it to
 * HttpManager's subscriber, and that subscriber's observer unwraps the reply.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetDanMuSendMoneyCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDanMuSendMoneyImpl {
    /**
     * May be null. onSuccess checks it before parsing, so with no callback the reply is ignored.
     */
    private GetDanMuSendMoneyCallback getDanMuSendMoneyCallback;

    public GetDanMuSendMoneyImpl(GetDanMuSendMoneyCallback getDanMuSendMoneyCallback){
        this.getDanMuSendMoneyCallback = getDanMuSendMoneyCallback;
    }

    public void getDanMuMoneyHttp(){
        // Request headers come from RequestUtil.getHeaders() at call time, sent with the fixed
        // second argument "12".
        Observable<String> danMuSendHttp = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getBarrageTypeValue(RequestUtil.getHeaders(), "12");
        HttpManager.get()
                .subscriber(danMuSendHttp, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (getDanMuSendMoneyCallback != null) {
                            try {
                                // A body that isn't a JSON object throws JSONException, which is
                                // printed, and then the callback is not called. optString returns
                                // a default instead of throwing when obj is absent, so only a
                                // malformed body reaches the catch.
                                JSONObject object = new JSONObject(result);
                                String obj = object.optString("obj");
                                getDanMuSendMoneyCallback.getDanMuMoney(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
